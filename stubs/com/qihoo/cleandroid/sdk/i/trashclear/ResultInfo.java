// Replacement of the clean SDK, written for this project.
package com.qihoo.cleandroid.sdk.i.trashclear;

/** Totals over the categories of a clear helper. */
public class ResultInfo {
    public long size;
    public long selectedSize;
    public long count;
}
