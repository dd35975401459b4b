// Replacement of the clean SDK, written for this project.
package com.qihoo.cleandroid.sdk.i.repeatfileclear;

/** One copy of a duplicated file. */
public class RepeatFileInfo {
    /** The folder holding the file. */
    public String path;
    public String filename;
    public long size;
    /** Last modification, in milliseconds. */
    public long modifyTime;
    public boolean isSelected;
}
