/*
 * Shares one reference-counted cleaning SDK helper that scans six trash categories and forwards
 * scan and clear start and finish events to optional callbacks. The constructor registers both SDK
 * listeners on a main-looper Handler, so the callbacks run on the main thread. Each getInstance
 * must be matched by one release. The last release unregisters the listeners and destroys the
 * helper, clearing the singleton only if destroy succeeds.
 */
package com.lemon.cleaner.app.fc.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lemon.cleaner.app.StringDecoder;
import com.qihoo.cleandroid.sdk.BaseClearHelper;
import com.qihoo.cleandroid.sdk.i.IClear;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashCategory;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;

import java.util.Collections;
import java.util.List;

public class TrashClearHelper extends BaseClearHelper {
    public static final String TAG = StringDecoder.decode("", "");
    public static int refCount = 0;
    public static volatile TrashClearHelper instance;

    /**
     * Set by the caller; while it is null, clear events are dropped. It can be replaced at any
     * time, and the current value receives the next event.
     */
    public ClearCallback clearCallback;

    /**
     * Follows the same rules as clearCallback, for scan events.
     */
    public ScanCallback scanCallback;

    public final IClear.ICallbackScan scanListener = new IClear.ICallbackScan() {
        @Override
        public void onFoundJunk(int category, long size, long count, TrashInfo detail) {
            // not used
        }

        @Override
        public void onFoundJunk(long size, long count, TrashInfo detail) {
            // not used
        }

        @Override
        public void onSingleTaskEnd(int category, long size, long count) {
            // not used
        }

        @Override
        public void onAllTaskEnd(boolean cancelled) {
            // Reading the field once into a local keeps the null check and the call on the same
            // object, even if the field is changed in between.
            final ScanCallback callback = scanCallback;
            if (callback != null) {
                callback.onScanFinish(cancelled);
            }
        }

        @Override
        public void onStart() {
            final ScanCallback callback = scanCallback;
            if (callback != null) {
                callback.onScanStart();
            }
        }

        @Override
        public void onProgressUpdate(int progress, int type, String description) {
            // not used
        }
    };

    public final IClear.ICallbackClear clearListener = new IClear.ICallbackClear() {
        @Override
        public void onProgressUpdate(int progress, int count, TrashInfo detail) {
            // not used
        }

        @Override
        public void onFinish(boolean cancelled) {
            final ClearCallback callback = clearCallback;
            if (callback != null) {
                callback.onClearFinish(cancelled);
            }
        }

        @Override
        public void onStart() {
            // Uses the same single read of the field as the scan listener.
            final ClearCallback callback = clearCallback;
            if (callback != null) {
                callback.onClearStart();
            }
        }
    };

    /**
     * The context is used only to build the first instance. Later calls return that instance and
     * add a reference.
     */
    public static TrashClearHelper getInstance(Context context) {
        synchronized (TrashClearHelper.class) {
            if (instance == null) {
                instance = new TrashClearHelper(context);
            }
            refCount++;
            return instance;
        }
    }

    public TrashClearHelper(Context context) {
        super(context, StringDecoder.decode("", ""));
        // Registration happens in the constructor, so every instance delivers events through the
        // main looper from the start.
        registerCallback(scanListener, clearListener, new Handler(Looper.getMainLooper()));
    }

    @Override
    public final void init() {
        // Scans the same ids as CategoryClearHelper plus 35, all with type 11.
        setScanParams(11, new int[] {36, 32, 323, 33, 34, 35});
    }

    @Override
    public final boolean isContainProcess() {
        return false;
    }

    public final void release() {
        synchronized (TrashClearHelper.class) {
            refCount--;
            // While other holders remain, the listeners stay registered and nothing is torn down.
            if (refCount != 0) {
                return;
            }
            unregisterCallback(scanListener, clearListener);
            // The listeners are unregistered before destroy. If destroy fails, the instance stays
            // and the next getInstance hands it out with a count of 1.
            if (super.destroy(TAG)) {
                instance = null;
            }
        }
    }

    @Override
    public final List<TrashCategory> getCategoryList() {
        // Reads the static instance rather than this. The list always has exactly one element:
        // whatever getTrashCategory returns for type 11 and id 35, null included.
        return Collections.singletonList(instance.getTrashCategory(11, 35));
    }

    /**
     * Events for this callback arrive on the main thread through the Handler given at
     * registration.
     */
    public interface ScanCallback {
        void onScanFinish(boolean cancelled);
        void onScanStart();
    }

    public interface ClearCallback {
        void onClearStart();
        void onClearFinish(boolean cancelled);
    }
}
