/*
 * Caches the latest battery broadcast intent in static state and fans it out to registered
 * listeners. getBatteryIntent registers the shared receiver while no intent is cached, and each
 * later broadcast updates lastIntent and calls every transformer in listeners.
 * getBatteryLevelPercent turns two integer extras of that intent into a percentage, and
 * readBatteryVoltage reads a double through reflection, falling back to 0.0.
 */
package com.lemon.cleaner.app.fc.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.lemon.cleaner.app.StringDecoder;
import com.lemon.cleaner.lib.log.Logger;
import com.lemon.cleaner.lib.utils.AppContext;
import com.lemon.cleaner.lib.utils.Transformer;

import java.util.concurrent.CopyOnWriteArrayList;

public class BatteryReceiverHelper {

    public static Intent lastIntent;
    public static final IntentFilter batteryFilter = new IntentFilter(StringDecoder.decode("", ""));
    public static final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(final Context context, final Intent intent) {
            Logger.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            BatteryReceiverHelper.lastIntent = intent;
            // The copy-on-write list lets listeners be added or removed while this loop runs,
            // without a concurrent modification error.
            for (final Transformer<Intent, Void> transformer : BatteryReceiverHelper.listeners) {
                transformer.apply(intent);
            }
        }
    };
    public static final CopyOnWriteArrayList<Transformer<Intent, Void>> listeners = new CopyOnWriteArrayList<>();

    public static Intent getBatteryIntent() {
        // Until onReceive first sets lastIntent, a call here registers the receiver; if
        // registration throws, the still-null cached value is returned.
        if (BatteryReceiverHelper.lastIntent == null) {
            try {
                // the sticky intent is returned directly; lastIntent is set once the receiver fires
                return AppContext.get().registerReceiver(BatteryReceiverHelper.batteryReceiver, BatteryReceiverHelper.batteryFilter);
            } catch (Throwable t) {}
        }
        return BatteryReceiverHelper.lastIntent;
    }

    public static double readBatteryVoltage() {
        double doubleValue;
        try {
            final Object instance = Class.forName(StringDecoder.decode("", "")).getConstructor(Context.class).newInstance(AppContext.get());
            doubleValue = (Double) Class.forName(StringDecoder.decode("", "")).getMethod(StringDecoder.decode("", "")).invoke(instance);
        } catch (Exception ex) {
            ex.printStackTrace();
            doubleValue = 0.0;
        }
        return doubleValue;
    }

    public static int getBatteryLevelPercent() {
        final Intent batteryIntent = getBatteryIntent();
        final int n = 0;
        int percent;
        if (batteryIntent != null) {
            final int scale = batteryIntent.getIntExtra(StringDecoder.decode("", ""), 0);
            final int level = batteryIntent.getIntExtra(StringDecoder.decode("", ""), 0);
            percent = n;
            // A zero or negative scale yields 0 instead of dividing; level 45 with scale 50 gives
            // 45*100/50 = 90, with integer division truncating.
            if (scale > 0) {
                percent = level * 100 / scale;
            }
        } else {
            percent = n;
        }
        return percent;
    }
}
