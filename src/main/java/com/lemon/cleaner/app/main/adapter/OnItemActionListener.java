package com.lemon.cleaner.app.main.adapter;

@kotlin.Metadata
public abstract interface OnItemActionListener {

    public abstract void onItemAction(int position, @annotations.Nullable2
    com.lemon.cleaner.app.cusview.TreeViewHelper.Node item);
}
