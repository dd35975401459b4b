// Replacement of the clean SDK, written for this project.
package com.qihoo.cleandroid.sdk.i.videoclear;

import java.util.List;

/** The video files of the storage, grouped by the app or folder they belong to. */
public interface IVideoClear {
    void scan(ICallbackVideoScan callback);

    /** The result of the last scan. */
    List<VideoCategory> getAppVideoList();

    void clear(List<VideoInfo> videos, ICallbackVideoClear callback);
}
