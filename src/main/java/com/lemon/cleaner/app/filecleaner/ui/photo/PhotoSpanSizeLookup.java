package com.lemon.cleaner.app.filecleaner.ui.photo;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.i_2;

import com.lemon.cleaner.app.tool.RecyclerViewUtilsKt;

import app.adapters.PhotoSimilarAdapter;

import kotlin.Metadata;
import kotlin.x0_2;

@Metadata
public final class PhotoSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final i_2 adapter;

    public PhotoSpanSizeLookup(i_2 adapter) {
        this.adapter = adapter;
    }

    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public final int getSpanSize(int position) {
        x0_2 pair = RecyclerViewUtilsKt.findAdapterAndPosition(this.adapter, position);
        Object first = pair != null ? pair.a : null;
        return first instanceof PhotoSimilarAdapter ? 1 : 3;
    }
}
