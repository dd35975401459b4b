// Replacement of the clean SDK, written for this project.
package com.qihoo.cleandroid.sdk;

import android.content.Context;

import com.qihoo.cleandroid.sdk.i.IDeleteFunc;
import com.qihoo.cleandroid.sdk.i.IPhotoCompress;
import com.qihoo.cleandroid.sdk.i.IPhotoCompressBase;
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar;
import com.qihoo.cleandroid.sdk.impl.PhotoCompressImpl;
import com.qihoo.cleandroid.sdk.impl.PhotoSimilarImpl;
import com.qihoo.cleandroid.sdk.impl.Sdk;

/** Settings of the SDK, and the entry to its photo functions. */
public final class MobileSmart {
    private static MobileSmart sInstance;

    private final Context context;
    private IPhotoSimilar photoSimilar;
    private IPhotoCompress photoCompress;

    private MobileSmart(Context context) {
        this.context = context;
    }

    public static synchronized MobileSmart getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (app == null) {
            app = context;
        }
        // one instance per application object
        if (sInstance == null || sInstance.context != app) {
            sInstance = new MobileSmart(app);
        }
        return sInstance;
    }

    /** The photo function of that interface (IPhotoSimilar, IPhotoCompress), one per process; null for any other. */
    public synchronized Object queryInterface(Class<?> type) {
        if (type == IPhotoSimilar.class) {
            if (photoSimilar == null) {
                photoSimilar = new PhotoSimilarImpl();
            }
            return photoSimilar;
        }
        if (type == IPhotoCompress.class || type == IPhotoCompressBase.class) {
            if (photoCompress == null) {
                photoCompress = new PhotoCompressImpl(context);
            }
            return photoCompress;
        }
        return null;
    }

    public static void setAuthorCode(String code) {
        Sdk.authorCode = code;
    }

    /** Tag of the SDK's log. */
    public static void setTagName(String tag) {
        Sdk.tagName = tag == null || tag.isEmpty() ? Sdk.tagName : tag;
    }

    /** 0: no log; above: the SDK logs what it skips. */
    public static void setDebugLevel(int level) {
        Sdk.debugLevel = level;
    }

    /** The app's delete function, through which every delete of the SDK goes. */
    public static void setDeleteFunc(IDeleteFunc func) {
        Sdk.deleteFunc = func;
    }

    /** Default of IPhotoSimilar.setUseCache. */
    public static void setPhotoSimilarUseCache(boolean useCache) {
        Sdk.photoSimilarUseCache = useCache;
    }

    public static void setUniqueId(String id) {
        Sdk.uniqueId = id;
    }
}
