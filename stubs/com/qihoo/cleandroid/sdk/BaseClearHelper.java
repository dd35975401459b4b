// Replacement of the clean SDK, written for this project.
package com.qihoo.cleandroid.sdk;

import android.content.Context;
import android.os.Handler;

import com.qihoo.cleandroid.sdk.i.IClear;
import com.qihoo.cleandroid.sdk.i.trashclear.ResultInfo;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashCategory;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;
import com.qihoo.cleandroid.sdk.impl.Sdk;
import com.qihoo.cleandroid.sdk.impl.TrashScanner;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Junk scan and clean over the device's storage. A subclass names the categories to scan in init()
 * (setScanParams) and the categories it shows and cleans in getCategoryList().
 */
public abstract class BaseClearHelper {
    protected final Context mContext;
    protected final String TAG;

    private final List<Callbacks> callbacks = new CopyOnWriteArrayList<>();
    private final Map<String, String> options = new HashMap<>();
    private final AtomicBoolean scanCancel = new AtomicBoolean();
    private final AtomicBoolean clearCancel = new AtomicBoolean();
    private volatile Map<Integer, TrashCategory> categories = new LinkedHashMap<>();
    private int scanType;
    private int[] scanCategories = new int[0];

    public BaseClearHelper(Context context, String tag) {
        Context app = context.getApplicationContext();
        mContext = app != null ? app : context;
        TAG = tag;
    }

    /** Called before each scan: the subclass sets its scan parameters here. */
    public abstract void init();

    /** Whether the helper asks for running apps too; this SDK scans files only. */
    public abstract boolean isContainProcess();

    protected void setScanParams(int type, int[] categoryIds) {
        scanType = type;
        scanCategories = categoryIds == null ? new int[0] : categoryIds.clone();
    }

    public void setOption(String key, String value) {
        synchronized (options) {
            options.put(key, value);
        }
    }

    public void registerCallback(IClear.ICallbackScan scan, IClear.ICallbackClear clear, Handler handler) {
        callbacks.add(new Callbacks(scan, clear, handler));
    }

    public void unregisterCallback(IClear.ICallbackScan scan, IClear.ICallbackClear clear) {
        for (Callbacks c : callbacks) {
            if (c.scan == scan && c.clear == clear) {
                callbacks.remove(c);
            }
        }
    }

    /** The category of the last scan, or null when it was not scanned with that type. */
    public TrashCategory getTrashCategory(int type, int categoryId) {
        return type == scanType ? categories.get(categoryId) : null;
    }

    /** The categories this helper shows and cleans: by default all that were scanned. */
    public List<TrashCategory> getCategoryList() {
        return new ArrayList<>(categories.values());
    }

    public ResultInfo getResultInfo() {
        ResultInfo result = new ResultInfo();
        for (TrashCategory category : getCategoryList()) {
            if (category == null) {
                continue;
            }
            result.size += category.size;
            result.count += category.count;
            for (TrashInfo info : category.trashInfoList) {
                result.selectedSize += selectedSize(info);
            }
        }
        return result;
    }

    public void scan() {
        init();
        final int[] ids = scanCategories.clone();
        scanCancel.set(false);
        Sdk.execute(new Runnable() {
            @Override
            public void run() {
                runScan(ids);
            }
        });
    }

    private void runScan(int[] ids) {
        each(new Call() {
            @Override
            public void to(Callbacks c) {
                if (c.scan != null) c.scan.onStart();
            }
        });
        final long[] total = new long[2];
        TrashScanner scanner = new TrashScanner(mContext, ids, scanCancel, new TrashScanner.Listener() {
            @Override
            public void onProgress(final int progress, final int max, final String path) {
                each(new Call() {
                    @Override
                    public void to(Callbacks c) {
                        if (c.scan != null) c.scan.onProgressUpdate(progress, max, path);
                    }
                });
            }

            @Override
            public void onFound(final TrashCategory category, final TrashInfo info) {
                total[0] += info.size;
                total[1]++;
                final long categorySize = category.size;
                final long categoryCount = category.count;
                final long size = total[0];
                final long count = total[1];
                each(new Call() {
                    @Override
                    public void to(Callbacks c) {
                        if (c.scan != null) {
                            c.scan.onFoundJunk(category.type, categorySize, categoryCount, info);
                            c.scan.onFoundJunk(size, count, info);
                        }
                    }
                });
            }
        });
        final Map<Integer, TrashCategory> found = scanner.scan();
        for (TrashCategory category : found.values()) {
            category.isSelectedAll = allSelected(category);
        }
        categories = found;
        for (final TrashCategory category : found.values()) {
            long selected = 0;
            for (TrashInfo info : category.trashInfoList) {
                selected += selectedSize(info);
            }
            final long selectedSize = selected;
            each(new Call() {
                @Override
                public void to(Callbacks c) {
                    if (c.scan != null) c.scan.onSingleTaskEnd(category.type, category.size, selectedSize);
                }
            });
        }
        final boolean canceled = scanCancel.get();
        each(new Call() {
            @Override
            public void to(Callbacks c) {
                if (c.scan != null) c.scan.onAllTaskEnd(canceled);
            }
        });
    }

    /** Cleans what is selected in the categories of getCategoryList(). */
    public void clear() {
        List<TrashInfo> infos = new ArrayList<>();
        for (TrashCategory category : getCategoryList()) {
            if (category != null) {
                infos.addAll(category.trashInfoList);
            }
        }
        clear(infos);
    }

    /** Cleans what is selected in these entries: a selected entry as a whole, else its selected sub-entries. */
    public void clear(List<TrashInfo> infos) {
        final List<TrashInfo> targets = new ArrayList<>(infos);
        clearCancel.set(false);
        Sdk.execute(new Runnable() {
            @Override
            public void run() {
                runClear(targets);
            }
        });
    }

    private void runClear(List<TrashInfo> targets) {
        each(new Call() {
            @Override
            public void to(Callbacks c) {
                if (c.clear != null) c.clear.onStart();
            }
        });
        Set<TrashInfo> removed = new HashSet<>();
        for (int i = 0; i < targets.size() && !clearCancel.get(); i++) {
            final TrashInfo info = targets.get(i);
            if (clearSelected(info)) {
                removed.add(info);
            }
            final int progress = i + 1;
            final int max = targets.size();
            each(new Call() {
                @Override
                public void to(Callbacks c) {
                    if (c.clear != null) c.clear.onProgressUpdate(progress, max, info);
                }
            });
        }
        for (TrashCategory category : categories.values()) {
            Iterator<TrashInfo> it = category.trashInfoList.iterator();
            while (it.hasNext()) {
                TrashInfo info = it.next();
                if (removed.contains(info)) {
                    it.remove();
                    category.size -= info.size;
                    category.count -= info.type == TrashInfo.TYPE_EMPTY_FOLDERS ? paths(info).size() : 1;
                }
            }
            category.isSelectedAll = allSelected(category);
        }
        final boolean canceled = clearCancel.get();
        each(new Call() {
            @Override
            public void to(Callbacks c) {
                if (c.clear != null) c.clear.onFinish(canceled);
            }
        });
    }

    /** @return whether the whole entry was cleaned */
    private boolean clearSelected(TrashInfo info) {
        if (info.isSelected) {
            delete(info);
            return true;
        }
        ArrayList<TrashInfo> children = children(info);
        if (children != null) {
            Iterator<TrashInfo> it = children.iterator();
            while (it.hasNext()) {
                TrashInfo child = it.next();
                if (clearSelected(child)) {
                    it.remove();
                    info.size -= child.size;
                }
            }
        }
        return false;
    }

    private void delete(TrashInfo info) {
        if (info.type == TrashInfo.TYPE_EMPTY_FOLDERS) {
            for (String path : paths(info)) {
                Sdk.deleteTree(new File(path));
            }
            return;
        }
        ArrayList<TrashInfo> children = children(info);
        if (children == null) {
            if (info.path != null) {
                Sdk.deleteTree(new File(info.path));
            }
            return;
        }
        // an entry made of sub-entries: they go, then the folders holding them if left empty
        for (TrashInfo child : children) {
            delete(child);
            File parent = new File(child.path).getParentFile();
            if (parent != null) {
                parent.delete();
            }
        }
        if (info.path != null) {
            new File(info.path).delete();
        }
    }

    public void cancelScan() {
        scanCancel.set(true);
    }

    public void cancelClear() {
        clearCancel.set(true);
    }

    /** Stops the work in progress and drops the callbacks. */
    public boolean destroy(String tag) {
        cancelScan();
        cancelClear();
        callbacks.clear();
        return true;
    }

    /** Selects the whole category, or unselects it when it is all selected. */
    public void onCheckedChanged(TrashCategory category) {
        boolean select = !category.isSelectedAll;
        for (TrashInfo info : category.trashInfoList) {
            setSelected(info, select);
        }
        category.isSelectedAll = select;
    }

    /** Flips an entry's selection, with its sub-entries. */
    public void onCheckedChanged(TrashInfo info) {
        setSelected(info, !info.isSelected);
        for (TrashCategory category : categories.values()) {
            if (category.trashInfoList.contains(info)) {
                category.isSelectedAll = allSelected(category);
            }
        }
    }

    private static void setSelected(TrashInfo info, boolean selected) {
        info.isSelected = selected;
        ArrayList<TrashInfo> children = children(info);
        if (children != null) {
            for (TrashInfo child : children) {
                setSelected(child, selected);
            }
        }
    }

    private static boolean allSelected(TrashCategory category) {
        for (TrashInfo info : category.trashInfoList) {
            if (!info.isSelected) {
                return false;
            }
        }
        return !category.trashInfoList.isEmpty();
    }

    private static long selectedSize(TrashInfo info) {
        if (info.isSelected) {
            return info.size;
        }
        long size = 0;
        ArrayList<TrashInfo> children = children(info);
        if (children != null) {
            for (TrashInfo child : children) {
                size += selectedSize(child);
            }
        }
        return size;
    }

    private static ArrayList<TrashInfo> children(TrashInfo info) {
        if (info.bundle == null || info.type == TrashInfo.TYPE_EMPTY_FOLDERS) {
            return null;
        }
        return info.bundle.getParcelableArrayList(TrashInfo.KEY_LIST);
    }

    private static List<String> paths(TrashInfo info) {
        ArrayList<String> paths = info.bundle == null ? null : info.bundle.getStringArrayList(TrashInfo.KEY_LIST);
        return paths == null ? new ArrayList<String>() : paths;
    }

    private void each(final Call call) {
        for (final Callbacks c : callbacks) {
            Sdk.post(c.handler, new Runnable() {
                @Override
                public void run() {
                    call.to(c);
                }
            });
        }
    }

    private interface Call {
        void to(Callbacks c);
    }

    private static final class Callbacks {
        final IClear.ICallbackScan scan;
        final IClear.ICallbackClear clear;
        final Handler handler;

        Callbacks(IClear.ICallbackScan scan, IClear.ICallbackClear clear, Handler handler) {
            this.scan = scan;
            this.clear = clear;
            this.handler = handler;
        }
    }
}
