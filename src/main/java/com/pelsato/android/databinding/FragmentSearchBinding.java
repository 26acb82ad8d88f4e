/*
 * Gives typed access to the search layout: the search button, the results list, the empty-state
 * text and the search field, plus a bindable theme. The subclass implements setTheme and applies
 * the colors. Callers create an instance through inflate or bind, then set the theme so the
 * colored views refresh on the next rebind.
 */
package com.pelsato.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritec.magicicon.IconButton;
import com.pelsato.android.R;
import com.pelsato.android.utils.Theme;

@SuppressWarnings("unchecked")
public abstract class FragmentSearchBinding extends ViewDataBinding {
  /**
   * The four views below are handed in by the subclass, which looks the button and the list up by
   * id and fills the other two from their array slots.
   */
  @NonNull
  public final IconButton btnSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textNoContent;

  @NonNull
  public final EditText textSearch;

  /**
   * Null until setTheme runs; getTheme returns whatever was last set, including null.
   */
  @Bindable
  protected Theme mTheme;

  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconButton btnSearch, RecyclerView recyclerView, TextView textNoContent, EditText textSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearch = btnSearch;
    this.recyclerView = recyclerView;
    this.textNoContent = textNoContent;
    this.textSearch = textSearch;
  }

  /**
   * In the subclass this stores the theme and schedules a rebind; it does not recolor the views at
   * once.
   */
  public abstract void setTheme(@Nullable Theme theme);

  @Nullable
  public Theme getTheme() {
    return mTheme;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  /**
   * Builds the layout with no parent, so the caller must add the root to a container.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  /**
   * Meant for a view already inflated from the search layout; the component overload casts the
   * result to this type.
   */
  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
