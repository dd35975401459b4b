package app.base;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Metadata;

import annotations.NonNull2;
import annotations.Nullable2;

@Metadata
public final class BindingViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
    @Nullable2
    public final B binding;

    public BindingViewHolder(@NonNull2 View view) {
        super(view);
        this.binding = androidx.databinding.DataBindingUtil.bind(view);
    }
}
