package com.lemon.cleaner.app.filecleaner.ui.photo;

import kotlin.Metadata;

@Metadata
public final class PhotoItemState {
    public final boolean expanded;
    public final int index;
    public final boolean selected;

    public PhotoItemState(int index, boolean selected, boolean expanded) {
        this.index = index;
        this.selected = selected;
        this.expanded = expanded;
    }
}
