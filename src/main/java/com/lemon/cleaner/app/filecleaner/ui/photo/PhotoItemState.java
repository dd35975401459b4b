package com.lemon.cleaner.app.filecleaner.ui.photo;

public final class PhotoItemState {
    public final boolean isPartialUpdate;
    public final int selectedCount;
    public final boolean isAllSelected;

    public PhotoItemState(int selectedCount, boolean isAllSelected, boolean isPartialUpdate) {
        this.selectedCount = selectedCount;
        this.isAllSelected = isAllSelected;
        this.isPartialUpdate = isPartialUpdate;
    }
}
