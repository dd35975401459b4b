package com.lemon.cleaner.app.filecleaner.ui.photo;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ConcatAdapter;

import com.lemon.cleaner.app.tool.RecyclerViewUtilsKtKt;

import app.adapters.PhotoSimilarAdapter;

import kotlin.Pair;

public final class PhotoSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final ConcatAdapter adapter;

    public PhotoSpanSizeLookup(ConcatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public final int getSpanSize(int position) {
        Pair pair = RecyclerViewUtilsKtKt.findAdapterAndPosition(this.adapter, position);
        Object first = pair != null ? pair.getFirst() : null;
        return first instanceof PhotoSimilarAdapter ? 1 : 3;
    }
}
