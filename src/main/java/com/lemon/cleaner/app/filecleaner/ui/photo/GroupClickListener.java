package com.lemon.cleaner.app.filecleaner.ui.photo;

import android.view.View;
import android.widget.ExpandableListView;


public final class GroupClickListener implements ExpandableListView.OnGroupClickListener {
    public final int action;

    public GroupClickListener(int action) {
        this.action = action;
    }

    @Override
    public final boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
        switch (this.action) {
            case 0:
                return true;
            default:
                return true;
        }
    }
}
