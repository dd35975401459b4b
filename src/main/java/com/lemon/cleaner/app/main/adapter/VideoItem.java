/*
 * Pairs a VideoInfo with the modification time of its playPath file, read once at construction.
 */
package com.lemon.cleaner.app.main.adapter;

public final class VideoItem {
    public final long lastModified;

    @androidx.annotation.NonNull
    public final com.qihoo.cleandroid.sdk.i.videoclear.VideoInfo info;


    public VideoItem(@androidx.annotation.NonNull
    com.qihoo.cleandroid.sdk.i.videoclear.VideoInfo info) {
        this.info = info;
        // File.lastModified gives 0 when the file is missing or can't be read.
        this.lastModified = new java.io.File(info.playPath).lastModified();
    }
}
