/*
 * ViewHolder that keeps a data binding and uses the binding's root as its item view.
 */
package com.lemon.cleaner.app.tool;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BindingViewHolder<T extends androidx.viewbinding.ViewBinding> extends RecyclerView.ViewHolder {
    public final T binding;

    public BindingViewHolder(@NonNull ViewDataBinding binding) {
        super(binding.getRoot());
        // The cast to T is unchecked because of erasure, so callers must pass a binding whose
        // class matches T.
        this.binding = (T) binding;
    }
}
