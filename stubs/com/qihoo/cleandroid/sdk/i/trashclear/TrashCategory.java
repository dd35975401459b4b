// Replacement of the clean SDK, written for this project.
package com.qihoo.cleandroid.sdk.i.trashclear;

import java.util.ArrayList;

/** The entries of one junk category found by a scan. */
public class TrashCategory {
    /** Category id, as passed to BaseClearHelper.setScanParams. */
    public int type;
    public String desc;
    public long size;
    public long count;
    public boolean isSelectedAll;
    public ArrayList<TrashInfo> trashInfoList = new ArrayList<>();

    public TrashCategory(int type) {
        this.type = type;
    }
}
