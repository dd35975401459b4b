// Replacement of the clean SDK, written for this project.
package com.qihoo.cleandroid.sdk.utils;

import android.content.Context;
import android.os.Bundle;

import com.qihoo.cleandroid.sdk.ClearSDKException;
import com.qihoo.cleandroid.sdk.i.IClearModule;
import com.qihoo.cleandroid.sdk.i.IUpdate;
import com.qihoo.cleandroid.sdk.i.professionalclear.IProfessionalClear;
import com.qihoo.cleandroid.sdk.i.repeatfileclear.IRepeatFileClear;
import com.qihoo.cleandroid.sdk.i.videoclear.IVideoClear;
import com.qihoo.cleandroid.sdk.impl.ClearModuleImpl;
import com.qihoo.cleandroid.sdk.impl.ProfessionalClearImpl;
import com.qihoo.cleandroid.sdk.impl.RepeatFileClearImpl;
import com.qihoo.cleandroid.sdk.impl.Sdk;
import com.qihoo.cleandroid.sdk.impl.VideoClearImpl;

/** Set-up of the SDK and the entry to its cleaners. */
public final class ClearSDKUtils {
    /** The SDK's built-in module (its options and version), for the app to install with setClearModule. */
    public static final IClearModule sFunctionManager = new ClearModuleImpl();
    public static String sSDKAuthorizationCode = "";

    private static volatile String sEnv;
    private static volatile Bundle sEnvExtras;
    private static volatile IClearModule sModule;

    private ClearSDKUtils() {
    }

    public static void setClearSDKEnv(String env, Bundle extras) {
        sEnv = env;
        sEnvExtras = extras;
    }

    public static void setClearModule(Context context, IClearModule module) {
        sModule = module;
    }

    /** The module installed by setClearModule. */
    public static IClearModule getClearModulel(Context context) throws ClearSDKException {
        IClearModule module = sModule;
        if (module == null) {
            throw new ClearSDKException("no clear module set");
        }
        return module;
    }

    public static IVideoClear getVideoClearImpl(Context context) {
        return new VideoClearImpl(app(context));
    }

    public static IProfessionalClear getProfessionalClearImpl(Context context) {
        return new ProfessionalClearImpl(app(context));
    }

    public static IRepeatFileClear getRepeatFileClearImpl(Context context) {
        return new RepeatFileClearImpl();
    }

    public static IUpdate getUpdateImpl(Context context) {
        final Context app = app(context);
        return new IUpdate() {
            @Override
            public int doUpdate() {
                return Sdk.rebuildAppIndex(app) ? 1 : 0;
            }
        };
    }

    private static Context app(Context context) {
        if (context == null) {
            return null;
        }
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }
}
