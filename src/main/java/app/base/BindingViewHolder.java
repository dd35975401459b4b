/*
 * Wraps a RecyclerView item view and binds it with DataBindingUtil at construction, so adapters
 * can reach the generated binding through the holder.
 */
package app.base;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BindingViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
    @Nullable
    public final B binding;

    public BindingViewHolder(@NonNull View view) {
        super(view);
        this.binding = androidx.databinding.DataBindingUtil.bind(view);
    }
}
