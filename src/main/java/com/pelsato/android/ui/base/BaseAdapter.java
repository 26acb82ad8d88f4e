/*
 * Generic RecyclerView adapter that holds a list of items and inflates one data-binding layout,
 * chosen by the subclass, for every row. It also wires optional click and long-click listeners
 * that report the row position. Subclasses supply getLayoutResId and bind their own data after
 * calling the super onBindViewHolder. Callers replace the list with setItems or extend it with
 * addItems, and both refresh the whole list.
 */
package com.pelsato.android.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    public final String TAG = getClass().getSimpleName();
    /**
     * Starts empty; setItems assigns the caller's list reference rather than copying it, so later
     * changes to that list show up here.
     */
    List<T> list = new ArrayList<>();
    Context context;
    protected OnItemClickListener onItemClickListener;
    protected OnItemLongClickListener onItemLongClickListener;

    public void setItems(List<T> items) {
        this.list = items;
        notifyDataSetChanged();
    }

    public void addItems(List<T> items) {
        // Appends to whichever list is current, which after setItems is the caller's own list.
        this.list.addAll(items);
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Captured from the parent when a row is created, so it stays null until the first row
        // exists.
        context = parent.getContext();
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutResId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (onItemClickListener != null) {
            // Listeners are attached only if already set when a row is bound; rows bound earlier
            // pick up a later listener only when rebound.
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(position));
        }
        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                onItemLongClickListener.OnItemLongClickListener(position);
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list, as left by setItems(null), makes size() throw; the catch then reports 0
        // rows.
        try {
            return this.list.size();
        } catch (Exception e) {
            return 0;
        }
    }

    public T getItem(int position) {
        return list.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        void OnItemLongClickListener(int position);
    }

    public abstract int getLayoutResId();

}
