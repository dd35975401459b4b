// Replacement of the clean SDK, written for this project.
package com.qihoo.cleandroid.sdk.impl;

import com.qihoo.cleandroid.sdk.i.repeatfileclear.ICallbackRepeatFileClear;
import com.qihoo.cleandroid.sdk.i.repeatfileclear.ICallbackRepeatFileScan;
import com.qihoo.cleandroid.sdk.i.repeatfileclear.IRepeatFileClear;
import com.qihoo.cleandroid.sdk.i.repeatfileclear.RepeatFileGroup;
import com.qihoo.cleandroid.sdk.i.repeatfileclear.RepeatFileInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RepeatFileClearImpl implements IRepeatFileClear {
    private final AtomicBoolean cancel = new AtomicBoolean();
    private volatile boolean scanning;
    private volatile boolean clearing;
    private volatile List<RepeatFileGroup> groups = new ArrayList<>();

    @Override
    public void scan(final ICallbackRepeatFileScan callback) {
        cancel.set(false);
        scanning = true;
        Sdk.onMain(new Runnable() {
            @Override
            public void run() {
                callback.onStart();
            }
        });
        Sdk.execute(new Runnable() {
            @Override
            public void run() {
                groups = find(callback);
                scanning = false;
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

    private List<RepeatFileGroup> find(final ICallbackRepeatFileScan callback) {
        final Map<Long, List<File>> bySize = new HashMap<>();
        Sdk.walkUserFiles(Sdk.root(), new Sdk.Visitor() {
            @Override
            public void onFile(File file) {
                long size = file.length();
                if (size <= 0) {
                    return;
                }
                List<File> same = bySize.get(size);
                if (same == null) {
                    same = new ArrayList<>();
                    bySize.put(size, same);
                }
                same.add(file);
            }
        }, cancel);
        int max = 0;
        for (List<File> same : bySize.values()) {
            if (same.size() > 1) {
                max += same.size();
            }
        }
        List<RepeatFileGroup> result = new ArrayList<>();
        int progress = 0;
        for (List<File> same : bySize.values()) {
            if (same.size() < 2) {
                continue;
            }
            Map<String, List<File>> byDigest = new LinkedHashMap<>();
            for (File file : same) {
                if (cancel.get()) {
                    return result;
                }
                final int p = ++progress;
                final int m = max;
                final String path = file.getAbsolutePath();
                Sdk.onMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.onProgress(p, m, path);
                    }
                });
                String digest = digest(file);
                if (digest == null) {
                    continue;
                }
                List<File> equal = byDigest.get(digest);
                if (equal == null) {
                    equal = new ArrayList<>();
                    byDigest.put(digest, equal);
                }
                equal.add(file);
            }
            for (List<File> equal : byDigest.values()) {
                if (equal.size() > 1) {
                    result.add(group(equal));
                }
            }
        }
        return result;
    }

    private static RepeatFileGroup group(List<File> files) {
        RepeatFileGroup group = new RepeatFileGroup();
        RepeatFileInfo newest = null;
        for (File file : files) {
            RepeatFileInfo info = new RepeatFileInfo();
            info.path = file.getParent();
            info.filename = file.getName();
            info.size = file.length();
            info.modifyTime = file.lastModified();
            info.isSelected = true;
            if (newest == null || info.modifyTime > newest.modifyTime) {
                newest = info;
            }
            group.repeatFileList.add(info);
            group.totalSize += info.size;
            group.totalCount++;
        }
        // one copy, the newest, is kept
        newest.isSelected = false;
        return group;
    }

    private static String digest(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) > 0) {
                md.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : md.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }

    @Override
    public List<RepeatFileGroup> getRepeatFileList() {
        return groups;
    }

    @Override
    public void clear(List<RepeatFileInfo> files, final ICallbackRepeatFileClear callback) {
        final List<RepeatFileInfo> targets = new ArrayList<>(files);
        cancel.set(false);
        clearing = true;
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
                for (int i = 0; i < targets.size() && !cancel.get(); i++) {
                    final RepeatFileInfo info = targets.get(i);
                    if (Sdk.delete(new File(info.path, info.filename))) {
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
                clearing = false;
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

    /** Takes a deleted file out of its group; a group left with one file is no longer a group. */
    private void forget(RepeatFileInfo info) {
        Iterator<RepeatFileGroup> it = groups.iterator();
        while (it.hasNext()) {
            RepeatFileGroup group = it.next();
            if (group.repeatFileList.remove(info)) {
                group.totalSize -= info.size;
                group.totalCount--;
                if (group.totalCount < 2) {
                    it.remove();
                }
            }
        }
    }

    @Override
    public boolean isScanning() {
        return scanning;
    }

    @Override
    public boolean isClearing() {
        return clearing;
    }

    @Override
    public void destroy() {
        cancel.set(true);
    }
}
