/*
 * Callback for an action on a tree node at a position; the item may be null.
 */
package com.lemon.cleaner.app.main.adapter;

public abstract interface OnItemActionListener {

    public abstract void onItemAction(int position, @androidx.annotation.Nullable
    com.lemon.cleaner.app.cusview.TreeViewHelper.Node item);
}
