// Replacement of the clean SDK, written for this project.
package com.qihoo.cleandroid.sdk.impl;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.qihoo.cleandroid.sdk.i.IDeleteFunc;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/** What the parts of the SDK share: settings, worker threads, storage walks, deletion and the app index. */
public final class Sdk {
    public static volatile IDeleteFunc deleteFunc;
    public static volatile String authorCode = "";
    public static volatile String tagName = "ClearSDK";
    public static volatile int debugLevel;
    public static volatile boolean photoSimilarUseCache;
    public static volatile String uniqueId = "";

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final int MAX_DEPTH = 32;

    private static final Set<String> VIDEO = set("mp4", "3gp", "mkv", "webm", "avi", "mov", "flv", "wmv", "m4v", "ts", "mpg", "mpeg", "rmvb");
    private static final Set<String> IMAGE = set("jpg", "jpeg", "png", "webp", "bmp", "gif", "heic");
    private static final Set<String> AUDIO = set("mp3", "m4a", "aac", "amr", "ogg", "opus", "wav", "flac", "3ga");
    private static final Set<String> DOCUMENT = set("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "csv", "rtf", "odt", "zip", "rar", "7z");

    private static Map<String, String> sApps;

    private Sdk() {
    }

    /** A file or folder met by a walk over the storage. */
    public interface Visitor {
        void onFile(File file);
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }

    /** Runs the task on the main thread: at once when already there. */
    public static void onMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }

    /** Runs the task through the handler, or at once when there is none. */
    public static void post(Handler handler, Runnable task) {
        if (handler == null) {
            task.run();
        } else {
            handler.post(task);
        }
    }

    public static void log(String message) {
        if (debugLevel > 0) {
            Log.d(tagName, message);
        }
    }

    public static File root() {
        return Environment.getExternalStorageDirectory();
    }

    public static String extension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    public static boolean isVideo(String name) {
        return VIDEO.contains(extension(name));
    }

    public static boolean isImage(String name) {
        return IMAGE.contains(extension(name));
    }

    public static boolean isAudio(String name) {
        return AUDIO.contains(extension(name));
    }

    public static boolean isDocument(String name) {
        return DOCUMENT.contains(extension(name));
    }

    public static boolean isJpeg(String name) {
        String ext = extension(name);
        return ext.equals("jpg") || ext.equals("jpeg");
    }

    public static File[] list(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return new File[0];
        }
        Arrays.sort(files);
        return files;
    }

    /** The app folders of the storage (Android/data, Android/media, Android/obb), which hold one folder per package. */
    public static List<File> appRoots() {
        File android = new File(root(), "Android");
        return Arrays.asList(new File(android, "data"), new File(android, "media"), new File(android, "obb"));
    }

    /**
     * Walks the user's files under dir: hidden files and folders are skipped, and so are Android/data
     * and Android/obb, which hold the apps' private files.
     */
    public static void walkUserFiles(File dir, Visitor visitor, AtomicBoolean cancel) {
        walkUserFiles(dir, visitor, cancel, 0);
    }

    private static void walkUserFiles(File dir, Visitor visitor, AtomicBoolean cancel, int depth) {
        if (depth > MAX_DEPTH) {
            return;
        }
        for (File file : list(dir)) {
            if (cancel != null && cancel.get()) {
                return;
            }
            if (file.getName().startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                if (isPrivateAppRoot(file)) {
                    continue;
                }
                walkUserFiles(file, visitor, cancel, depth + 1);
            } else {
                visitor.onFile(file);
            }
        }
    }

    private static boolean isPrivateAppRoot(File dir) {
        File android = new File(root(), "Android");
        return dir.equals(new File(android, "data")) || dir.equals(new File(android, "obb"));
    }

    /** Bytes held by a file, or by all the files under a folder. */
    public static long size(File file) {
        return size(file, 0);
    }

    private static long size(File file, int depth) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long total = 0;
        if (depth <= MAX_DEPTH) {
            for (File child : list(file)) {
                total += size(child, depth + 1);
            }
        }
        return total;
    }

    /**
     * Deletes one file through the app's delete function, or directly when the app set none. A delete
     * function that throws stops neither the clean nor its callbacks: the file counts as deleted when
     * it is gone from its place.
     */
    public static boolean delete(File file) {
        IDeleteFunc func = deleteFunc;
        if (func == null) {
            return file.delete();
        }
        try {
            return func.deleteFile(file);
        } catch (RuntimeException e) {
            Log.w(tagName, "delete function failed: " + file, e);
            return !file.exists();
        }
    }

    /**
     * Deletes a file, or a folder with all it holds: the files go through delete(File), the folders
     * that are left empty are removed.
     */
    public static boolean deleteTree(File file) {
        return deleteTree(file, 0);
    }

    private static boolean deleteTree(File file, int depth) {
        if (!file.isDirectory()) {
            return !file.exists() || delete(file);
        }
        boolean done = depth <= MAX_DEPTH;
        if (done) {
            for (File child : list(file)) {
                done &= deleteTree(child, depth + 1);
            }
        }
        return file.delete() && done;
    }

    /** Decodes an image file (its bounds only when the options say so); null when it can't be read. */
    public static Bitmap decode(File file, BitmapFactory.Options options) {
        try (InputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    /** Installed packages and their labels; built on first use and by rebuildAppIndex. */
    public static synchronized Map<String, String> apps(Context context) {
        if (sApps == null) {
            rebuildAppIndex(context);
        }
        return sApps != null ? sApps : Collections.<String, String>emptyMap();
    }

    public static synchronized boolean rebuildAppIndex(Context context) {
        if (context == null) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        Map<String, String> apps = new HashMap<>();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            CharSequence label = info.loadLabel(pm);
            apps.put(info.packageName, label == null ? info.packageName : label.toString());
        }
        sApps = apps;
        return true;
    }

    private static Set<String> set(String... values) {
        return new HashSet<>(Arrays.asList(values));
    }
}
