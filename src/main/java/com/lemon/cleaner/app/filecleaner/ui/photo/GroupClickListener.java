package com.lemon.cleaner.app.filecleaner.ui.photo;

import android.view.View;
import android.widget.ExpandableListView;

import com.lemon.cleaner.app.fc.ui.photo.PhotoListActivity;
import com.lemon.cleaner.app.fc.ui.photo.PhotoRecyclerActivity;

public final class GroupClickListener implements ExpandableListView.OnGroupClickListener {
    public final int action;

    public GroupClickListener(int action) {
        this.action = action;
    }

    @Override
    public final boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
        switch (this.action) {
            case 0:
                PhotoListActivity.Companion companion = PhotoListActivity.Companion;
                return true;
            default:
                PhotoRecyclerActivity.Launcher launcher = PhotoRecyclerActivity.Launcher;
                return true;
        }
    }
}
