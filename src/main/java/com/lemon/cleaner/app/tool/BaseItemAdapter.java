/*
 * Base RecyclerView adapter whose item count follows the public items list, with a null list
 * counted as zero items.
 */
package com.lemon.cleaner.app.tool;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseItemAdapter<T, H extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<H> {
    public List<T> items;

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Binds nothing by default, so subclasses override this to fill their holders.
     */
    @Override
    public void onBindViewHolder(@NonNull H holder, int position) {
    }
}
