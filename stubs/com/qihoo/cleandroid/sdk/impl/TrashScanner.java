// Replacement of the clean SDK, written for this project.
package com.qihoo.cleandroid.sdk.impl;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Environment;

import com.qihoo.cleandroid.sdk.i.trashclear.TrashCategory;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The junk scan over the device's storage. Categories: 32 log files, 323 temporary files, 33 app caches
 * (Android/data/package/cache of installed apps), 34 APK files, 35 leftovers of uninstalled apps (their
 * folders in Android/data, media and obb), 36 empty folders (one entry of type 365 listing them). Hidden
 * folders at the storage's root are not scanned.
 */
public final class TrashScanner {
    public static final int LOG = 32;
    public static final int TEMP = 323;
    public static final int APP_CACHE = 33;
    public static final int APK = 34;
    public static final int LEFTOVER = 35;
    public static final int EMPTY_FOLDER = 36;

    private static final int MAX_DEPTH = 32;
    private static final Set<String> TEMP_EXTENSIONS = new HashSet<>(Arrays.asList("tmp", "temp"));
    private static final Set<String> TEMP_FOLDERS = new HashSet<>(Arrays.asList("tmp", "temp", ".tmp", ".temp"));

    /** Told of each directory scanned and of each entry found. */
    public interface Listener {
        void onProgress(int progress, int max, String path);

        void onFound(TrashCategory category, TrashInfo info);
    }

    private final Context context;
    private final Map<Integer, TrashCategory> categories = new LinkedHashMap<>();
    private final AtomicBoolean cancel;
    private final Listener listener;
    private final Set<String> standardFolders = new HashSet<>();
    private Map<String, String> apps;

    public TrashScanner(Context context, int[] ids, AtomicBoolean cancel, Listener listener) {
        this.context = context;
        this.cancel = cancel;
        this.listener = listener;
        for (int id : ids) {
            categories.put(id, new TrashCategory(id));
        }
        for (String name : new String[]{Environment.DIRECTORY_MUSIC, Environment.DIRECTORY_PODCASTS,
                Environment.DIRECTORY_RINGTONES, Environment.DIRECTORY_ALARMS, Environment.DIRECTORY_NOTIFICATIONS,
                Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_MOVIES, Environment.DIRECTORY_DOWNLOADS,
                Environment.DIRECTORY_DCIM, Environment.DIRECTORY_DOCUMENTS}) {
            standardFolders.add(name);
        }
    }

    /** Scans and returns the categories asked for, each with what it found. */
    public Map<Integer, TrashCategory> scan() {
        Sdk.rebuildAppIndex(context);
        apps = Sdk.apps(context);
        File root = Sdk.root();
        File[] top = Sdk.list(root);
        List<String> empty = new ArrayList<>();
        for (int i = 0; i < top.length && !cancel.get(); i++) {
            File file = top[i];
            listener.onProgress(i, top.length, file.getAbsolutePath());
            if (file.getName().equals("Android") && file.isDirectory()) {
                scanAppFolders();
            } else if (file.isDirectory() && file.getName().startsWith(".")) {
                // hidden folders at the root are the apps' own stores, a recycle bin among them: left alone
            } else if (file.isDirectory()) {
                if (!walk(file, 1, true, empty) && removable(file)) {
                    empty.add(file.getAbsolutePath());
                }
            } else {
                onFile(file);
            }
        }
        TrashCategory folders = categories.get(EMPTY_FOLDER);
        if (folders != null && !empty.isEmpty()) {
            TrashInfo info = new TrashInfo();
            info.type = TrashInfo.TYPE_EMPTY_FOLDERS;
            info.path = root.getAbsolutePath();
            info.isSelected = true;
            for (String path : empty) {
                info.size += new File(path).length();
            }
            info.bundle.putStringArrayList(TrashInfo.KEY_LIST, new ArrayList<>(empty));
            add(folders, info, empty.size());
        }
        return categories;
    }

    /**
     * Walks a folder, sorting its files into the categories.
     *
     * @return whether the folder holds a file anywhere below it
     */
    private boolean walk(File dir, int depth, boolean collectEmpty, List<String> empty) {
        if (depth > MAX_DEPTH) {
            return true;
        }
        boolean hasFiles = false;
        List<String> emptyChildren = new ArrayList<>();
        for (File file : Sdk.list(dir)) {
            if (cancel.get()) {
                return true;
            }
            if (file.isDirectory()) {
                // nothing inside hidden folders is listed as empty
                boolean collect = collectEmpty && !file.getName().startsWith(".");
                if (walk(file, depth + 1, collect, empty)) {
                    hasFiles = true;
                } else if (collect && removable(file)) {
                    emptyChildren.add(file.getAbsolutePath());
                } else {
                    hasFiles = true;
                }
            } else {
                hasFiles = true;
                onFile(file);
            }
        }
        // A folder that is empty as a whole is listed by its parent in place of its sub-folders
        if (hasFiles || !removable(dir)) {
            empty.addAll(emptyChildren);
        }
        return hasFiles || !removable(dir) && !emptyChildren.isEmpty();
    }

    /** Empty folders that may go: not hidden, and not one of the storage's standard folders. */
    private boolean removable(File dir) {
        if (dir.getName().startsWith(".")) {
            return false;
        }
        return !(dir.getParentFile() != null && dir.getParentFile().equals(Sdk.root())
                && standardFolders.contains(dir.getName()));
    }

    private void onFile(File file) {
        String name = file.getName();
        String ext = Sdk.extension(name);
        File parent = file.getParentFile();
        int id;
        if (ext.equals("log")) {
            id = LOG;
        } else if (TEMP_EXTENSIONS.contains(ext) || parent != null && TEMP_FOLDERS.contains(parent.getName().toLowerCase())) {
            id = TEMP;
        } else if (ext.equals("apk")) {
            id = APK;
        } else {
            return;
        }
        TrashCategory category = categories.get(id);
        if (category == null) {
            return;
        }
        TrashInfo info = new TrashInfo();
        info.type = id;
        info.path = file.getAbsolutePath();
        info.desc = name;
        info.size = file.length();
        info.isSelected = true;
        if (id == APK) {
            PackageInfo archive = archiveInfo(file);
            info.packageName = archive == null ? null : archive.packageName;
            // an APK is picked only when its app is installed already
            info.isSelected = info.packageName != null && apps.containsKey(info.packageName);
        }
        add(category, info, 1);
    }

    private PackageInfo archiveInfo(File apk) {
        try {
            return context.getPackageManager().getPackageArchiveInfo(apk.getAbsolutePath(), 0);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Android/data, media and obb: caches of installed apps, leftovers of the others, and the files in them. */
    private void scanAppFolders() {
        Map<String, List<File>> leftovers = new LinkedHashMap<>();
        List<File> roots = Sdk.appRoots();
        for (File appRoot : roots) {
            for (File pkgDir : Sdk.list(appRoot)) {
                if (cancel.get()) {
                    return;
                }
                String pkg = pkgDir.getName();
                if (!pkgDir.isDirectory() || pkg.startsWith(".") || !pkg.contains(".")) {
                    continue;
                }
                if (!apps.containsKey(pkg)) {
                    List<File> dirs = leftovers.get(pkg);
                    if (dirs == null) {
                        dirs = new ArrayList<>();
                        leftovers.put(pkg, dirs);
                    }
                    dirs.add(pkgDir);
                    continue;
                }
                File cache = new File(pkgDir, "cache");
                boolean cacheCounted = appRoot.equals(roots.get(0)) && cache.isDirectory()
                        && categories.containsKey(APP_CACHE);
                for (File file : Sdk.list(pkgDir)) {
                    if (cacheCounted && file.equals(cache)) {
                        addAppCache(pkg, cache);
                    } else if (file.isDirectory()) {
                        walk(file, 2, false, new ArrayList<String>());
                    } else {
                        onFile(file);
                    }
                }
            }
        }
        TrashCategory category = categories.get(LEFTOVER);
        if (category == null) {
            return;
        }
        for (Map.Entry<String, List<File>> entry : leftovers.entrySet()) {
            TrashInfo info = new TrashInfo();
            info.type = LEFTOVER;
            info.packageName = entry.getKey();
            info.desc = "";
            info.path = entry.getValue().get(0).getAbsolutePath();
            info.isSelected = true;
            ArrayList<TrashInfo> children = new ArrayList<>();
            for (File dir : entry.getValue()) {
                for (File file : Sdk.list(dir)) {
                    TrashInfo child = new TrashInfo();
                    child.type = LEFTOVER;
                    child.packageName = entry.getKey();
                    child.path = file.getAbsolutePath();
                    child.desc = file.getName();
                    child.size = Sdk.size(file);
                    child.isSelected = true;
                    children.add(child);
                    info.size += child.size;
                }
            }
            info.bundle.putParcelableArrayList(TrashInfo.KEY_LIST, children);
            add(category, info, 1);
        }
    }

    private void addAppCache(String pkg, File cache) {
        long size = Sdk.size(cache);
        if (size <= 0) {
            return;
        }
        TrashInfo info = new TrashInfo();
        info.type = APP_CACHE;
        info.packageName = pkg;
        info.desc = apps.get(pkg);
        info.path = cache.getAbsolutePath();
        info.size = size;
        info.isSelected = true;
        add(categories.get(APP_CACHE), info, 1);
    }

    private void add(TrashCategory category, TrashInfo info, long count) {
        category.trashInfoList.add(info);
        category.size += info.size;
        category.count += count;
        listener.onFound(category, info);
    }
}
