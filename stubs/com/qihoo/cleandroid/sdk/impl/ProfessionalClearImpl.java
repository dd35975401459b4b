// Replacement of the clean SDK, written for this project.
package com.qihoo.cleandroid.sdk.impl;

import android.content.Context;

import com.qihoo.cleandroid.sdk.i.professionalclear.ICallbackProfessionalClear;
import com.qihoo.cleandroid.sdk.i.professionalclear.ICallbackProfessionalScan;
import com.qihoo.cleandroid.sdk.i.professionalclear.IProfessionalClear;
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalApp;
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalCategory;
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ProfessionalClearImpl implements IProfessionalClear {
    private static final int MAX_DEPTH = 32;

    private final Context context;
    private final AtomicBoolean cancel = new AtomicBoolean();
    private volatile List<ProfessionalCategory> categories = new ArrayList<>();

    public ProfessionalClearImpl(Context context) {
        this.context = context;
    }

    @Override
    public List<ProfessionalApp> getAppList() {
        List<ProfessionalApp> list = new ArrayList<>();
        Sdk.rebuildAppIndex(context);
        for (Map.Entry<String, String> app : new TreeMap<>(Sdk.apps(context)).entrySet()) {
            if (!roots(app.getKey(), app.getValue()).isEmpty()) {
                list.add(new ProfessionalApp(app.getKey()));
            }
        }
        return list;
    }

    /** The app's folders on the storage. */
    private static List<File> roots(String packageName, String label) {
        List<File> roots = new ArrayList<>();
        List<File> appRoots = Sdk.appRoots();
        for (File dir : new File[]{new File(appRoots.get(0), packageName), new File(appRoots.get(1), packageName)}) {
            if (dir.isDirectory()) {
                roots.add(dir);
            }
        }
        if (label != null) {
            for (File dir : Sdk.list(Sdk.root())) {
                if (dir.isDirectory() && dir.getName().equalsIgnoreCase(label)) {
                    roots.add(dir);
                }
            }
        }
        return roots;
    }

    @Override
    public void scan(final String packageName, final ICallbackProfessionalScan callback) {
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
                Map<Integer, ProfessionalCategory> byType = new LinkedHashMap<>();
                Map<Integer, Map<String, Integer>> folders = new HashMap<>();
                int[] types = {ProfessionalCategory.TYPE_IMAGE, ProfessionalCategory.TYPE_VIDEO,
                        ProfessionalCategory.TYPE_VOICE, ProfessionalCategory.TYPE_DOCUMENT, ProfessionalCategory.TYPE_CACHE};
                for (int type : types) {
                    byType.put(type, new ProfessionalCategory(type));
                    folders.put(type, new HashMap<String, Integer>());
                }
                int[] found = new int[1];
                for (File root : roots(packageName, Sdk.apps(context).get(packageName))) {
                    walk(root, false, 0, byType, folders, found, callback);
                }
                List<ProfessionalCategory> result = new ArrayList<>();
                for (ProfessionalCategory category : byType.values()) {
                    if (category.professionalInfoList.isEmpty()) {
                        continue;
                    }
                    String desc = null;
                    int most = 0;
                    for (Map.Entry<String, Integer> folder : folders.get(category.type).entrySet()) {
                        if (folder.getValue() > most) {
                            most = folder.getValue();
                            desc = folder.getKey();
                        }
                    }
                    category.desc = desc;
                    result.add(category);
                }
                categories = result;
                final int status = cancel.get() ? 0 : 1;
                Sdk.onMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFinished(status);
                    }
                });
            }
        });
    }

    private void walk(File dir, boolean inCache, int depth, Map<Integer, ProfessionalCategory> byType,
                      Map<Integer, Map<String, Integer>> folders, int[] found, final ICallbackProfessionalScan callback) {
        if (depth > MAX_DEPTH || cancel.get()) {
            return;
        }
        boolean cache = inCache || isCacheFolder(dir.getName());
        for (File file : Sdk.list(dir)) {
            if (file.isDirectory()) {
                walk(file, cache, depth + 1, byType, folders, found, callback);
                continue;
            }
            int type = cache ? ProfessionalCategory.TYPE_CACHE : typeOf(file.getName());
            if (type == 0) {
                continue;
            }
            ProfessionalInfo info = new ProfessionalInfo();
            info.path = file.getAbsolutePath();
            info.size = file.length();
            ProfessionalCategory category = byType.get(type);
            category.professionalInfoList.add(info);
            category.size += info.size;
            Map<String, Integer> counts = folders.get(type);
            Integer count = counts.get(dir.getName());
            counts.put(dir.getName(), count == null ? 1 : count + 1);
            final int n = ++found[0];
            final String path = dir.getAbsolutePath();
            Sdk.onMain(new Runnable() {
                @Override
                public void run() {
                    callback.onProgress(n, path);
                }
            });
        }
    }

    private static boolean isCacheFolder(String name) {
        String lower = name.toLowerCase();
        return lower.equals("cache") || lower.equals(".cache") || lower.equals("caches");
    }

    /** Media and documents by their extension; other files are left alone. */
    private static int typeOf(String name) {
        if (Sdk.isImage(name)) {
            return ProfessionalCategory.TYPE_IMAGE;
        }
        if (Sdk.isVideo(name)) {
            return ProfessionalCategory.TYPE_VIDEO;
        }
        if (Sdk.isAudio(name)) {
            return ProfessionalCategory.TYPE_VOICE;
        }
        if (Sdk.isDocument(name)) {
            return ProfessionalCategory.TYPE_DOCUMENT;
        }
        return 0;
    }

    @Override
    public List<ProfessionalCategory> getCategoryList() {
        return categories;
    }

    @Override
    public void clear(List<ProfessionalCategory> list, final ICallbackProfessionalClear callback) {
        final List<ProfessionalInfo> targets = new ArrayList<>();
        final Map<ProfessionalInfo, ProfessionalCategory> owner = new HashMap<>();
        for (ProfessionalCategory category : list) {
            for (ProfessionalInfo info : category.professionalInfoList) {
                if (info.isSelected) {
                    targets.add(info);
                    owner.put(info, category);
                }
            }
        }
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
                int cleared = 0;
                for (int i = 0; i < targets.size() && !cancel.get(); i++) {
                    final ProfessionalInfo info = targets.get(i);
                    if (Sdk.delete(new File(info.path))) {
                        cleared++;
                        ProfessionalCategory category = owner.get(info);
                        category.professionalInfoList.remove(info);
                        category.size -= info.size;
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

    @Override
    public void destroy() {
        cancel.set(true);
    }
}
