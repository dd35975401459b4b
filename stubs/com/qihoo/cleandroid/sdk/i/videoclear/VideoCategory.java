// Replacement of the clean SDK, written for this project.
package com.qihoo.cleandroid.sdk.i.videoclear;

import java.util.ArrayList;
import java.util.List;

/** The videos of one app or folder. */
public class VideoCategory {
    public int id;
    /** The app's label when the folder belongs to an installed app, else the folder's name. */
    public String name;
    public boolean isAllSelected;
    public long totalSize;
    public int selectedCount;
    public List<VideoInfo> videoList = new ArrayList<>();
}
