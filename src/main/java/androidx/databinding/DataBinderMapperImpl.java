/*
 * Turns a layout resource id and an inflated root view into the matching ViewDataBinding subclass.
 * getDataBinder picks the class with a switch over the layout ids. Before building it, checkTag
 * confirms that the view's tag names that same layout, so a view inflated from one layout is never
 * bound with another layout's class. A missing or wrong tag throws instead of returning, and an id
 * not in the switch yields null. Each call builds a new binding object over the given view and
 * component.
 */
package androidx.databinding;

import android.view.View;

import com.pelsato.android.R;
import com.pelsato.android.databinding.ActivityDetailsBindingImpl;
import com.pelsato.android.databinding.ActivityDownloadBindingImpl;
import com.pelsato.android.databinding.ActivityInfoBindingImpl;
import com.pelsato.android.databinding.ActivityMainBindingImpl;
import com.pelsato.android.databinding.ActivityUserDetailsBindingImpl;
import com.pelsato.android.databinding.ContentMainBindingImpl;
import com.pelsato.android.databinding.FragmentDetailsBindingImpl;
import com.pelsato.android.databinding.FragmentDownloadFragmentBindingImpl;
import com.pelsato.android.databinding.FragmentFavoriteBindingImpl;
import com.pelsato.android.databinding.FragmentHomeBindingImpl;
import com.pelsato.android.databinding.FragmentPhotoSizeBottomSheetBindingImpl;
import com.pelsato.android.databinding.FragmentProgressDialogBindingImpl;
import com.pelsato.android.databinding.FragmentSearchBindingImpl;
import com.pelsato.android.databinding.RowInfoItemBindingImpl;
import com.pelsato.android.databinding.RowPhotoItemBindingImpl;
import com.pelsato.android.databinding.RowPhotoSizeItemViewBindingImpl;
import com.pelsato.android.databinding.RowWallpaperItemBindingImpl;

/**
 * The app's layout-to-binding mapper, which the data-binding compiler would generate: for each
 * data-binding layout, the Impl class that binds it. Other layouts give null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Each case does the same two steps in the same order: the tag check, then the
        // constructor. Adding a layout means adding a case with its resource id, its name string
        // and its Impl class. The name passed to checkTag must be the layout's file name, or every
        // inflate of that layout fails the check.
        switch (layoutId) {
            case R.layout.activity_main:
                checkTag(view, "activity_main");
                return new ActivityMainBindingImpl(bindingComponent, view);
            case R.layout.content_main:
                checkTag(view, "content_main");
                return new ContentMainBindingImpl(bindingComponent, view);
            case R.layout.activity_details:
                checkTag(view, "activity_details");
                return new ActivityDetailsBindingImpl(bindingComponent, view);
            case R.layout.activity_user_details:
                checkTag(view, "activity_user_details");
                return new ActivityUserDetailsBindingImpl(bindingComponent, view);
            case R.layout.activity_info:
                checkTag(view, "activity_info");
                return new ActivityInfoBindingImpl(bindingComponent, view);
            case R.layout.activity_download:
                checkTag(view, "activity_download");
                return new ActivityDownloadBindingImpl(bindingComponent, view);
            case R.layout.fragment_home:
                checkTag(view, "fragment_home");
                return new FragmentHomeBindingImpl(bindingComponent, view);
            case R.layout.fragment_search:
                checkTag(view, "fragment_search");
                return new FragmentSearchBindingImpl(bindingComponent, view);
            case R.layout.fragment_favorite:
                checkTag(view, "fragment_favorite");
                return new FragmentFavoriteBindingImpl(bindingComponent, view);
            case R.layout.fragment_details:
                checkTag(view, "fragment_details");
                return new FragmentDetailsBindingImpl(bindingComponent, view);
            case R.layout.fragment_download_fragment:
                checkTag(view, "fragment_download_fragment");
                return new FragmentDownloadFragmentBindingImpl(bindingComponent, view);
            case R.layout.fragment_progress_dialog:
                checkTag(view, "fragment_progress_dialog");
                return new FragmentProgressDialogBindingImpl(bindingComponent, view);
            case R.layout.fragment_photo_size_bottom_sheet:
                checkTag(view, "fragment_photo_size_bottom_sheet");
                return new FragmentPhotoSizeBottomSheetBindingImpl(bindingComponent, view);
            case R.layout.row_info_item:
                checkTag(view, "row_info_item");
                return new RowInfoItemBindingImpl(bindingComponent, view);
            case R.layout.row_photo_item:
                checkTag(view, "row_photo_item");
                return new RowPhotoItemBindingImpl(bindingComponent, view);
            case R.layout.row_wallpaper_item:
                checkTag(view, "row_wallpaper_item");
                return new RowWallpaperItemBindingImpl(bindingComponent, view);
            case R.layout.row_photo_size_item_view:
                checkTag(view, "row_photo_size_item_view");
                return new RowPhotoSizeItemViewBindingImpl(bindingComponent, view);
        }
        // Reached for any layout id without a case, including ordinary layouts that have no
        // binding, so callers must cope with a null binding.
        return null;
    }

    /**
     * The root of a data-binding layout carries the tag "layout/NAME_0".
     */
    private static void checkTag(View view, String name) {
        // A view with no tag at all is told apart from one with a wrong tag: the first throws a
        // plain RuntimeException, the second an IllegalArgumentException naming the layout and the
        // tag found.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The tag must equal the built string exactly. For name "row_photo_item" only
        // "layout/row_photo_item_0" passes, while "layout/row_photo_item_1", another layout's tag,
        // or a tag that is not a String all fail.
        if (!("layout/" + name + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
    }
}
