// Replacement of the clean SDK, written for this project.
package com.qihoo.cleandroid.sdk.impl;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import com.qihoo.cleandroid.sdk.i.videoclear.ICallbackVideoClear;
import com.qihoo.cleandroid.sdk.i.videoclear.ICallbackVideoScan;
import com.qihoo.cleandroid.sdk.i.videoclear.IVideoClear;
import com.qihoo.cleandroid.sdk.i.videoclear.VideoCategory;
import com.qihoo.cleandroid.sdk.i.videoclear.VideoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class VideoClearImpl implements IVideoClear {
    private final Context context;
    private final AtomicBoolean cancel = new AtomicBoolean();
    private volatile List<VideoCategory> categories = new ArrayList<>();

    public VideoClearImpl(Context context) {
        this.context = context;
    }

    @Override
    public void scan(final ICallbackVideoScan callback) {
        cancel.set(false);
        Sdk.onMain(new Runnable() {
            @Override
            public void run() {
                callback.onStart();
            }
        });
        Sdk.execute(new Runnable() {
            @Override
            public void run() {
                Sdk.rebuildAppIndex(context);
                final Owners owners = new Owners(Sdk.apps(context));
                final Map<String, VideoCategory> byOwner = new LinkedHashMap<>();
                final int[] count = new int[1];
                Sdk.walkUserFiles(Sdk.root(), new Sdk.Visitor() {
                    @Override
                    public void onFile(File file) {
                        if (!Sdk.isVideo(file.getName())) {
                            return;
                        }
                        String owner = owners.ownerOf(file);
                        VideoCategory category = byOwner.get(owner);
                        if (category == null) {
                            category = new VideoCategory();
                            category.id = byOwner.size() + 1;
                            category.name = owner;
                            byOwner.put(owner, category);
                        }
                        VideoInfo info = new VideoInfo();
                        info.title = file.getName();
                        info.path = file.getAbsolutePath();
                        info.playPath = info.path;
                        info.iconPath = info.path;
                        info.size = file.length();
                        info.duration = duration(info.path);
                        category.videoList.add(info);
                        category.totalSize += info.size;
                        final int found = ++count[0];
                        final String folder = file.getParent();
                        Sdk.onMain(new Runnable() {
                            @Override
                            public void run() {
                                callback.onProgress(found, byOwner.size(), folder);
                            }
                        });
                    }
                }, cancel);
                categories = new ArrayList<>(byOwner.values());
                final int result = cancel.get() ? 0 : 1;
                Sdk.onMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFinished(result);
                    }
                });
            }
        });
    }

    private static long duration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Long.parseLong(value);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to release
            }
        }
    }

    @Override
    public List<VideoCategory> getAppVideoList() {
        return categories;
    }

    @Override
    public void clear(final List<VideoInfo> videos, final ICallbackVideoClear callback) {
        final List<VideoInfo> targets = new ArrayList<>(videos);
        Sdk.onMain(new Runnable() {
            @Override
            public void run() {
                callback.onStart();
            }
        });
        Sdk.execute(new Runnable() {
            @Override
            public void run() {
                int cleared = 0;
                for (int i = 0; i < targets.size(); i++) {
                    final VideoInfo info = targets.get(i);
                    if (Sdk.delete(new File(info.path))) {
                        cleared++;
                        forget(info);
                    }
                    final int progress = i + 1;
                    Sdk.onMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.onProgress(progress, targets.size(), info);
                        }
                    });
                }
                final int result = cleared;
                Sdk.onMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFinished(result);
                    }
                });
            }
        });
    }

    /** Takes a deleted video out of the last scan's result. */
    private void forget(VideoInfo info) {
        for (VideoCategory category : categories) {
            if (category.videoList.remove(info)) {
                category.totalSize -= info.size;
                if (info.isSelected) {
                    category.selectedCount = Math.max(0, category.selectedCount - 1);
                }
            }
        }
    }
}
