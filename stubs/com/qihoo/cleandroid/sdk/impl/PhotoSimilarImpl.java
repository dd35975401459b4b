// Replacement of the clean SDK, written for this project.
package com.qihoo.cleandroid.sdk.impl;

import com.qihoo.cleandroid.sdk.i.IPhotoSimilar;
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarCategory;
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarGroupInfo;
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarItemInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Similar photos by a difference hash of their pixels (grouped when at most SIMILAR bits apart), bursts
 * by time and hash, retouched copies by hash and colour, and single photos by grey-level measures.
 */
public final class PhotoSimilarImpl implements IPhotoSimilar {
    private static final int SIMILAR = 10;
    private static final int BURST_SIMILAR = 20;
    private static final long BURST_GAP = 2000;
    private static final double RETOUCH_COLOUR = 24;
    private static final double SIMPLE_DEVIATION = 10;
    private static final double DARK = 40;
    private static final double BRIGHT = 220;
    private static final double BLURRED = 50;

    private static final Map<String, PhotoFeatures> CACHE = new ConcurrentHashMap<>();

    private final List<UiCallback> callbacks = new CopyOnWriteArrayList<>();
    private final AtomicBoolean cancel = new AtomicBoolean();
    private volatile boolean scanning;
    private volatile PhotoSimilarOption option = new PhotoSimilarOption();
    private volatile boolean useCache = Sdk.photoSimilarUseCache;
    private volatile long cacheExpireTime = Long.MAX_VALUE;
    private volatile long cacheOccurTime;
    private volatile Map<EnumPhotoSimilarType, PhotoSimilarCategory> categories = empty();

    /** A photo met by the scan. */
    private static final class Photo {
        final File file;
        final PhotoFeatures features;

        Photo(File file, PhotoFeatures features) {
            this.file = file;
            this.features = features;
        }
    }

    @Override
    public void setOption(PhotoSimilarOption option) {
        this.option = option == null ? new PhotoSimilarOption() : option;
    }

    @Override
    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    @Override
    public void setCacheExpireTime(long millis) {
        cacheExpireTime = millis;
    }

    @Override
    public void setCacheOccurTime(long millis) {
        cacheOccurTime = millis;
    }

    @Override
    public void registerUiCallback(UiCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    @Override
    public void unregisterUiCallback(UiCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    public synchronized void startForceScan() {
        if (scanning) {
            return;
        }
        scanning = true;
        cancel.set(false);
        final Set<EnumPhotoSimilarType> types = new LinkedHashSet<>(option.getScanTypes());
        if (types.isEmpty()) {
            Collections.addAll(types, EnumPhotoSimilarType.values());
        }
        each(new Call() {
            @Override
            public void to(UiCallback c) {
                c.onScanStart();
            }
        });
        Sdk.execute(new Runnable() {
            @Override
            public void run() {
                final Map<EnumPhotoSimilarType, PhotoSimilarCategory> result = scan(types);
                Sdk.onMain(new Runnable() {
                    @Override
                    public void run() {
                        categories = result;
                        scanning = false;
                        for (final PhotoSimilarCategory category : result.values()) {
                            updateCounts(category);
                            for (int i = 0; i < category.mGroupList.size(); i++) {
                                for (UiCallback c : callbacks) {
                                    c.onScanFoundOneGroup(category.similarType);
                                }
                            }
                        }
                        for (UiCallback c : callbacks) {
                            c.onScanFinishedAll();
                        }
                    }
                });
            }
        });
    }

    private Map<EnumPhotoSimilarType, PhotoSimilarCategory> scan(Set<EnumPhotoSimilarType> types) {
        final long start = System.currentTimeMillis();
        final List<File> files = new ArrayList<>();
        Sdk.walkUserFiles(Sdk.root(), new Sdk.Visitor() {
            @Override
            public void onFile(File file) {
                if (Sdk.isImage(file.getName())) {
                    files.add(file);
                }
            }
        }, cancel);
        List<Photo> photos = new ArrayList<>();
        for (int i = 0; i < files.size() && !cancel.get(); i++) {
            File file = files.get(i);
            PhotoFeatures features = features(file);
            if (features != null) {
                photos.add(new Photo(file, features));
            }
            final int index = i + 1;
            final int total = files.size();
            final int found = photos.size();
            final long elapsed = System.currentTimeMillis() - start;
            each(new Call() {
                @Override
                public void to(UiCallback c) {
                    c.onScanProgress(index, total, found, elapsed);
                }
            });
        }
        Map<EnumPhotoSimilarType, PhotoSimilarCategory> result = empty();
        if (cancel.get()) {
            return result;
        }
        Set<Photo> used = new HashSet<>();
        if (types.contains(EnumPhotoSimilarType.SNAPSHOT)) {
            List<Photo> shots = new ArrayList<>();
            for (Photo photo : photos) {
                if (isScreenshot(photo.file)) {
                    shots.add(photo);
                }
            }
            addSingles(result.get(EnumPhotoSimilarType.SNAPSHOT), shots, used);
        }
        if (types.contains(EnumPhotoSimilarType.CONTINUOUS_SHOOTING)) {
            for (List<Photo> burst : bursts(free(photos, used))) {
                addGroup(result.get(EnumPhotoSimilarType.CONTINUOUS_SHOOTING), burst, used);
            }
        }
        boolean similar = types.contains(EnumPhotoSimilarType.MORE_SHOOTING);
        boolean retouched = types.contains(EnumPhotoSimilarType.BEAUTIFY_PHOTO);
        if (similar || retouched) {
            for (List<Photo> cluster : clusters(free(photos, used))) {
                boolean isRetouched = colourSpread(cluster) >= RETOUCH_COLOUR;
                if (isRetouched && retouched) {
                    addGroup(result.get(EnumPhotoSimilarType.BEAUTIFY_PHOTO), cluster, used);
                } else if (!isRetouched && similar) {
                    addGroup(result.get(EnumPhotoSimilarType.MORE_SHOOTING), cluster, used);
                }
            }
        }
        List<Photo> simple = new ArrayList<>();
        List<Photo> darkBright = new ArrayList<>();
        List<Photo> blurred = new ArrayList<>();
        for (Photo photo : free(photos, used)) {
            PhotoFeatures f = photo.features;
            if (f.deviation < SIMPLE_DEVIATION) {
                if (types.contains(EnumPhotoSimilarType.SIMPLE)) {
                    simple.add(photo);
                }
            } else if (f.mean < DARK || f.mean > BRIGHT) {
                if (types.contains(EnumPhotoSimilarType.DARK_BRIGHT)) {
                    darkBright.add(photo);
                }
            } else if (f.sharpness < BLURRED) {
                if (types.contains(EnumPhotoSimilarType.BLUR)) {
                    blurred.add(photo);
                }
            }
        }
        addSingles(result.get(EnumPhotoSimilarType.SIMPLE), simple, used);
        addSingles(result.get(EnumPhotoSimilarType.DARK_BRIGHT), darkBright, used);
        addSingles(result.get(EnumPhotoSimilarType.BLUR), blurred, used);
        if (types.contains(EnumPhotoSimilarType.OTHER)) {
            addSingles(result.get(EnumPhotoSimilarType.OTHER), free(photos, used), used);
        }
        return result;
    }

    private PhotoFeatures features(File file) {
        String path = file.getAbsolutePath();
        long now = System.currentTimeMillis();
        PhotoFeatures cached = CACHE.get(path);
        if (useCache && cached != null && cached.lastModified == file.lastModified()
                && cached.length == file.length() && now - cached.measuredAt <= cacheExpireTime) {
            return cached;
        }
        PhotoFeatures features;
        try {
            features = PhotoFeatures.measure(file);
        } catch (RuntimeException | OutOfMemoryError e) {
            Sdk.log("photo not measured: " + path + " " + e);
            features = null;
        }
        if (features != null) {
            features.lastModified = file.lastModified();
            features.length = file.length();
            features.measuredAt = now;
            CACHE.put(path, features);
        }
        return features;
    }

    private static boolean isScreenshot(File file) {
        for (File f = file; f != null; f = f.getParentFile()) {
            if (f.getName().toLowerCase(Locale.ROOT).startsWith("screenshot")) {
                return true;
            }
        }
        return false;
    }

    private static List<Photo> free(List<Photo> photos, Set<Photo> used) {
        List<Photo> free = new ArrayList<>();
        for (Photo photo : photos) {
            if (!used.contains(photo)) {
                free.add(photo);
            }
        }
        return free;
    }

    /** Runs of alike photos in one folder, each taken within BURST_GAP of the one before. */
    private static List<List<Photo>> bursts(List<Photo> photos) {
        List<Photo> sorted = new ArrayList<>(photos);
        Collections.sort(sorted, new Comparator<Photo>() {
            @Override
            public int compare(Photo a, Photo b) {
                int byFolder = String.valueOf(a.file.getParent()).compareTo(String.valueOf(b.file.getParent()));
                return byFolder != 0 ? byFolder : Long.compare(a.file.lastModified(), b.file.lastModified());
            }
        });
        List<List<Photo>> bursts = new ArrayList<>();
        List<Photo> run = new ArrayList<>();
        Photo last = null;
        for (Photo photo : sorted) {
            boolean joins = last != null
                    && String.valueOf(last.file.getParent()).equals(String.valueOf(photo.file.getParent()))
                    && photo.file.lastModified() - last.file.lastModified() <= BURST_GAP
                    && photo.features.distance(last.features) <= BURST_SIMILAR;
            if (!joins) {
                if (run.size() > 1) {
                    bursts.add(run);
                }
                run = new ArrayList<>();
            }
            run.add(photo);
            last = photo;
        }
        if (run.size() > 1) {
            bursts.add(run);
        }
        return bursts;
    }

    /** Photos linked by hashes at most SIMILAR bits apart, in groups of two or more. */
    private static List<List<Photo>> clusters(List<Photo> photos) {
        int n = photos.size();
        int[] parent = new int[n];
        for (int i = 0; i < n; i++) {
            parent[i] = i;
        }
        for (int i = 0; i < n; i++) {
            for (int j = i + 1; j < n; j++) {
                if (photos.get(i).features.distance(photos.get(j).features) <= SIMILAR) {
                    parent[find(parent, i)] = find(parent, j);
                }
            }
        }
        Map<Integer, List<Photo>> byRoot = new HashMap<>();
        for (int i = 0; i < n; i++) {
            int root = find(parent, i);
            List<Photo> cluster = byRoot.get(root);
            if (cluster == null) {
                cluster = new ArrayList<>();
                byRoot.put(root, cluster);
            }
            cluster.add(photos.get(i));
        }
        List<List<Photo>> clusters = new ArrayList<>();
        for (List<Photo> cluster : byRoot.values()) {
            if (cluster.size() > 1) {
                clusters.add(cluster);
            }
        }
        return clusters;
    }

    private static int find(int[] parent, int i) {
        while (parent[i] != i) {
            parent[i] = parent[parent[i]];
            i = parent[i];
        }
        return i;
    }

    private static double colourSpread(List<Photo> cluster) {
        double spread = 0;
        for (int i = 0; i < cluster.size(); i++) {
            for (int j = i + 1; j < cluster.size(); j++) {
                spread = Math.max(spread, cluster.get(i).features.colourDifference(cluster.get(j).features));
            }
        }
        return spread;
    }

    /** A group: its photos by time, the sharpest one marked best and the others selected. */
    private static void addGroup(PhotoSimilarCategory category, List<Photo> photos, Set<Photo> used) {
        List<Photo> sorted = new ArrayList<>(photos);
        Collections.sort(sorted, new Comparator<Photo>() {
            @Override
            public int compare(Photo a, Photo b) {
                return Long.compare(a.file.lastModified(), b.file.lastModified());
            }
        });
        Photo best = sorted.get(0);
        for (Photo photo : sorted) {
            if (photo.features.sharpness > best.features.sharpness) {
                best = photo;
            }
        }
        PhotoSimilarGroupInfo group = new PhotoSimilarGroupInfo();
        group.time = sorted.get(0).file.lastModified() / 1000;
        for (Photo photo : sorted) {
            PhotoSimilarItemInfo item = item(category, photo);
            item.isBest = photo == best;
            item.isSelected = !item.isBest;
            group.mItemList.add(item);
            category.getSingleList().add(item);
            used.add(photo);
        }
        category.mGroupList.add(group);
    }

    /** A kind without groups of its own: all its photos in one group, none selected. */
    private static void addSingles(PhotoSimilarCategory category, List<Photo> photos, Set<Photo> used) {
        if (photos.isEmpty()) {
            return;
        }
        PhotoSimilarGroupInfo group = new PhotoSimilarGroupInfo();
        for (Photo photo : photos) {
            PhotoSimilarItemInfo item = item(category, photo);
            group.mItemList.add(item);
            category.getSingleList().add(item);
            used.add(photo);
        }
        category.mGroupList.add(group);
    }

    private static PhotoSimilarItemInfo item(PhotoSimilarCategory category, Photo photo) {
        PhotoSimilarItemInfo item = new PhotoSimilarItemInfo();
        item.imagePath = photo.file.getAbsolutePath();
        item.fileSize = photo.file.length();
        item.similarType = category.similarType;
        return item;
    }

    private static boolean isGroupKind(EnumPhotoSimilarType type) {
        return type == EnumPhotoSimilarType.MORE_SHOOTING || type == EnumPhotoSimilarType.CONTINUOUS_SHOOTING
                || type == EnumPhotoSimilarType.BEAUTIFY_PHOTO;
    }

    private static Map<EnumPhotoSimilarType, PhotoSimilarCategory> empty() {
        Map<EnumPhotoSimilarType, PhotoSimilarCategory> map = new EnumMap<>(EnumPhotoSimilarType.class);
        for (EnumPhotoSimilarType type : EnumPhotoSimilarType.values()) {
            map.put(type, new PhotoSimilarCategory(type));
        }
        return map;
    }

    private static void updateCounts(PhotoSimilarCategory category) {
        int selected = 0;
        int notBest = 0;
        int notBestSelected = 0;
        long size = 0;
        List<PhotoSimilarItemInfo> items = category.getSingleList();
        for (PhotoSimilarItemInfo item : items) {
            size += item.fileSize;
            if (item.isSelected) {
                selected++;
            }
            if (!item.isBest) {
                notBest++;
                if (item.isSelected) {
                    notBestSelected++;
                }
            }
        }
        category.count = items.size();
        category.totalSize = size;
        category.selectedCount = selected;
        category.isSelectAll = !items.isEmpty() && selected == items.size();
        category.isSelectAllDirty = notBest > 0 && notBestSelected == notBest;
    }

    @Override
    public boolean isScanning() {
        return scanning;
    }

    @Override
    public void stop() {
        cancel.set(true);
    }

    @Override
    public void destroy() {
        stop();
    }

    @Override
    public void clearAll() {
        categories = empty();
    }

    @Override
    public PhotoSimilarCategory getCategory(EnumPhotoSimilarType type) {
        return type == null ? null : categories.get(type);
    }

    @Override
    public void selectItem(PhotoSimilarItemInfo item, boolean selected) {
        if (item == null) {
            return;
        }
        item.isSelected = selected;
        PhotoSimilarCategory category = categories.get(item.similarType);
        if (category != null) {
            updateCounts(category);
        }
        selectionChanged();
    }

    @Override
    public void selectAll(PhotoSimilarCategory category, boolean selected) {
        if (category == null) {
            return;
        }
        for (PhotoSimilarItemInfo item : category.getSingleList()) {
            if (!selected) {
                item.isSelected = false;
            } else if (!item.isBest) {
                item.isSelected = true;
            }
        }
        updateCounts(category);
        selectionChanged();
    }

    private void selectionChanged() {
        each(new Call() {
            @Override
            public void to(UiCallback c) {
                c.onSelectStateChanged();
            }
        });
    }

    @Override
    public void deleteItems(final PhotoSimilarCategory category) {
        if (category == null) {
            return;
        }
        final List<PhotoSimilarItemInfo> targets = new ArrayList<>();
        for (PhotoSimilarItemInfo item : category.getSingleList()) {
            if (item.isSelected) {
                targets.add(item);
            }
        }
        Sdk.execute(new Runnable() {
            @Override
            public void run() {
                final Set<PhotoSimilarItemInfo> deleted = new HashSet<>();
                for (PhotoSimilarItemInfo item : targets) {
                    if (Sdk.delete(new File(item.imagePath))) {
                        deleted.add(item);
                        CACHE.remove(item.imagePath);
                    }
                }
                final boolean success = deleted.size() == targets.size();
                Sdk.onMain(new Runnable() {
                    @Override
                    public void run() {
                        category.getSingleList().removeAll(deleted);
                        // a group of alike photos left with one photo is no longer a group
                        int least = isGroupKind(category.similarType) ? 2 : 1;
                        for (PhotoSimilarGroupInfo group : category.mGroupList) {
                            group.mItemList.removeAll(deleted);
                            if (group.mItemList.size() < least) {
                                category.mGroupList.remove(group);
                                category.getSingleList().removeAll(group.mItemList);
                            }
                        }
                        updateCounts(category);
                        for (UiCallback c : callbacks) {
                            c.onDeleteCompleted(success);
                        }
                    }
                });
            }
        });
    }

    private void each(final Call call) {
        Sdk.onMain(new Runnable() {
            @Override
            public void run() {
                for (UiCallback c : callbacks) {
                    call.to(c);
                }
            }
        });
    }

    private interface Call {
        void to(UiCallback c);
    }
}
