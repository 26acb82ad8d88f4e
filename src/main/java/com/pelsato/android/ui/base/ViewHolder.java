package com.pelsato.android.ui.base;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder made from the row's binding; its item view is the binding's root.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    private final ViewDataBinding binding;

    public ViewHolder(@NonNull ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Sets the binding variable and runs the pending bindings at once, so the row shows the value
     * before it is drawn.
     */
    public void bind(int variableId, Object value) {
        binding.setVariable(variableId, value);
        binding.executePendingBindings();
    }
}
