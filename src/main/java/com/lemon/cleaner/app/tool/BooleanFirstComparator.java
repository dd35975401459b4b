/*
 * Orders GridItems so that those with known set come first; items with equal flags compare as
 * equal, so a stable sort keeps their order.
 */
package com.lemon.cleaner.app.tool;

import java.util.Comparator;

import app.model.GridItem;

class BooleanFirstComparator implements Comparator<GridItem> {

    @Override
    public final int compare(GridItem lhs, GridItem rhs) {
        if (lhs.known != rhs.known) {
            return lhs.known ? -1 : 1;
        }
        return 0;
    }

    public BooleanFirstComparator() {
    }
}
