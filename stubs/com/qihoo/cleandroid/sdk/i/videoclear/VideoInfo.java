// Replacement of the clean SDK, written for this project.
package com.qihoo.cleandroid.sdk.i.videoclear;

/** One video file. */
public class VideoInfo {
    public String title;
    public String path;
    public String playPath;
    public String iconPath;
    public long size;
    /** Milliseconds; 0 when it could not be read. */
    public long duration;
    public boolean isSelected;
}
