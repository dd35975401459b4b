/*
 * Lays items out in a fixed grid of four columns and refuses scrolling in both directions, so the
 * RecyclerView never scrolls its items itself.
 */
package com.lemon.cleaner.app.fc.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public final class NonScrollGridLayoutManager extends GridLayoutManager {
    public NonScrollGridLayoutManager(Context context) {
        super(context, 4);
    }

    @Override
    public final boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }
}
