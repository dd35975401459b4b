/*
 * Wraps the cleaning SDK's BaseClearHelper as one shared, reference-counted instance that scans a
 * fixed set of trash category ids and reports the non-empty ones with localized descriptions.
 * getInstance and destroy must be called in pairs: each getInstance adds a reference, and only the
 * destroy that brings the count to zero tears the SDK helper down. init sets a module option and
 * then the scan parameters from getCategoryIds. A subclass that overrides getCategoryIds therefore
 * narrows both the scan and the reported list.
 */
package com.lemon.cleaner.app.fc.helper;

import android.content.Context;

import com.lemon.clean.antivirus.luckygo.R;
import com.lemon.cleaner.app.StringDecoder;
import com.lemon.cleaner.lib.log.Logger;
import com.qihoo.cleandroid.sdk.BaseClearHelper;
import com.qihoo.cleandroid.sdk.ClearSDKException;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashCategory;
import com.qihoo.cleandroid.sdk.utils.ClearSDKUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoryClearHelper extends BaseClearHelper {
    /**
     * Default category ids. getCategoryList and init read them through getCategoryIds rather than
     * directly.
     */
    public final int[] scanCategories;
    public static CategoryClearHelper instance;
    public static int refCount = 0;

    public CategoryClearHelper(Context context, String tag) {
        super(context, tag);
        scanCategories = new int[]{36, 32, 323, 33, 34};
        // These SDK options are set in the constructor, before init or any scan can run.
        setOption(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        setOption(StringDecoder.decode("", ""), String.valueOf(300000));
        setOption(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

    }

    /**
     * The context only matters on the first call, and the tag is only written to the log. Later
     * calls return the existing instance, which is always built with the class's simple name
     * rather than the caller's tag.
     */
    public static CategoryClearHelper getInstance(Context context, String tag) {
        synchronized (CategoryClearHelper.class) {
            if (instance == null) {
                instance = new CategoryClearHelper(context, CategoryClearHelper.class.getSimpleName());
            }
            refCount++;
            Logger.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + refCount + " " + tag);
            return instance;
        }
    }

    @Override
    public final boolean destroy(String tag) {
        synchronized (CategoryClearHelper.class) {
            refCount--;
            Logger.log(TAG, StringDecoder.decode("", "") + refCount + " " + tag);
            // While other holders remain, nothing is torn down and false is returned.
            if (refCount != 0) {
                return false;
            }
            boolean result = super.destroy(tag);
            // If the SDK destroy fails, the instance is kept although the count is now zero, so
            // the next getInstance hands it out again with a count of 1.
            if (result) {
                instance = null;
            }
            return result;
        }
    }

    @Override
    public final List<TrashCategory> getCategoryList() {
        ArrayList<TrashCategory> result = new ArrayList<TrashCategory>(scanCategories.length);
        for (int category : getCategoryIds()) {
            String categoryDesc = "";
            // An id with no case here keeps an empty description.
            switch (category) {
                case 36:
                    categoryDesc = mContext.getString(R.string.kq);
                    break;
                case 32:
                    categoryDesc = mContext.getString(R.string.kp);
                    break;
                case 323:
                    categoryDesc = mContext.getString(R.string.kn);
                    break;
                case 34:
                    categoryDesc = mContext.getString(R.string.ko);
                    break;
                case 33:
                    categoryDesc = mContext.getString(R.string.kr);
                    break;
            }
            // None of the default ids is 31, so each of them is looked up with type 11.
            TrashCategory trashCategory = getTrashCategory(31 == category ? 12 : 11, category);
            // A category the SDK cannot return is logged and skipped rather than failing the whole
            // list.
            if (trashCategory == null) {
                Logger.error(TAG, StringDecoder.decode("",
                        "") + category);
                continue;
            }
            // Categories with a count of zero are dropped, so a scan that finds nothing yields an
            // empty list.
            if (trashCategory.count > 0) {
                 trashCategory.desc = categoryDesc;
                result.add(trashCategory);
            }
        }
        return result;
    }

    @Override
    public final void init() {
        // A ClearSDKException from setting the module option is swallowed, so the scan parameters
        // below are still applied.
        try {
            ClearSDKUtils.getClearModulel(mContext).setOption(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
        } catch (ClearSDKException e) {
            // ignored
        }
        setScanParams(11, getCategoryIds());
    }

    @Override
    public final boolean isContainProcess() {
        return false;
    }

    public int[] getCategoryIds() {
        return scanCategories;
    }
}
