package com.lemon.cleaner.app.tool;

import java.util.Comparator;

import grid.GridItem;

class BooleanFirstComparator implements Comparator<GridItem> {

    @Override
    public final int compare(GridItem lhs, GridItem rhs) {
        if (lhs.selected != rhs.selected) {
            return lhs.selected ? -1 : 1;
        }
        return 0;
    }

    public BooleanFirstComparator() {
    }
}
