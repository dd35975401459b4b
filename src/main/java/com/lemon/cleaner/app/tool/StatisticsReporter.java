/*
 * Static helpers that send Analytics events, mostly through logEvent with a fixed string as the
 * second argument. Some of the helpers take the page key, source and extra from a
 * BaseFunctionActivity. Others take raw values, or choose a call path based on an empty name or a
 * flag. One helper logs only events whose names appear in eventNames.
 */
package com.lemon.cleaner.app.tool;

import android.text.TextUtils;

import androidx.media3.common.v0_2;

import app.adjust.Analytics;

import com.lemon.cleaner.app.StringDecoder;
import com.lemon.cleaner.app.clean.ui.BaseFunctionActivity;

import java.util.ArrayList;

public class StatisticsReporter {
    /**
     * The capacity of 6 is only an initial size; the static block adds nine entries.
     */
    public static final ArrayList<String> eventNames = new ArrayList<String>(6);

    static {
        eventNames.add(StringDecoder.decode("", ""));
        eventNames.add(StringDecoder.decode("", ""));
        eventNames.add(StringDecoder.decode("", ""));
        eventNames.add(StringDecoder.decode("", ""));
        eventNames.add(StringDecoder.decode("", ""));
        eventNames.add(StringDecoder.decode("", ""));
        eventNames.add(StringDecoder.decode("", ""));
        eventNames.add(StringDecoder.decode("", ""));
        eventNames.add(StringDecoder.decode("", ""));
    }

    /**
     * An empty or null name takes the other call, which gets the Analytics instance and the value
     * but no name.
     */
    public static void sendEvent(String value, String name) {
        if (TextUtils.isEmpty(name)) {
            com.applovin.mediation.adapters.a_2.v("", "", Analytics.getInstance(),
                    StringDecoder.decode("", ""), value);
        } else {
            Analytics.getInstance().logEvent(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), value, name);
        }
    }

    /**
     * A false flag sends without the value; a true flag goes through the same call as the
     * empty-name branch of sendEvent.
     */
    public static void sendFlaggedEvent(String value, boolean flag) {
        if (!flag) {
            v0_2.B("", "", Analytics.getInstance(), StringDecoder.decode("", ""));
        } else {
            com.applovin.mediation.adapters.a_2.v("", "", Analytics.getInstance(),
                    StringDecoder.decode("", ""), value);
        }
    }

    /**
     * TextUtils.equals accepts null, so a null str matches neither decoded string and is returned
     * unchanged.
     */
    public static String normalizeName(String str) {
        if (TextUtils.equals(str, StringDecoder.decode("", "")) ||
                TextUtils.equals(str, StringDecoder.decode("", ""))) {
            return StringDecoder.decode("", "");
        } else {
            return str;
        }
    }

    /**
     * This method and the eight reportEvent methods after it share one pattern: each logs the
     * activity's page key, source and extra with its own fixed second argument.
     */
    public static void reportEventC(BaseFunctionActivity activity) {
        Analytics.getInstance().logEvent(activity.getPageKey(),
                StringDecoder.decode("", ""), activity.source, activity.extra);
    }

    public static void reportEventD(BaseFunctionActivity activity) {
        Analytics.getInstance().logEvent(activity.getPageKey(),
                StringDecoder.decode("", ""), activity.source, activity.extra);
    }

    public static void reportEventE(BaseFunctionActivity activity) {
        Analytics.getInstance().logEvent(activity.getPageKey(),
                StringDecoder.decode("", ""), activity.source, activity.extra);
    }

    public static void reportEventF(BaseFunctionActivity activity) {
        Analytics.getInstance().logEvent(activity.getPageKey(),
                StringDecoder.decode("", ""), activity.source, activity.extra);
    }

    public static void reportEventG(BaseFunctionActivity activity) {
        Analytics.getInstance().logEvent(activity.getPageKey(),
                StringDecoder.decode("", ""), activity.source, activity.extra);
    }

    public static void reportEventH(BaseFunctionActivity activity) {
        Analytics.getInstance().logEvent(activity.getPageKey(),
                StringDecoder.decode("", ""), activity.source, activity.extra);
    }

    public static void reportEventI(BaseFunctionActivity activity) {
        Analytics.getInstance().logEvent(activity.getPageKey(),
                StringDecoder.decode("", ""), activity.source, activity.extra);
    }

    public static void reportEventJ(BaseFunctionActivity activity) {
        Analytics.getInstance().logEvent(activity.getPageKey(),
                StringDecoder.decode("", ""), activity.source, activity.extra);
    }

    public static void reportEventK(BaseFunctionActivity activity) {
        Analytics.getInstance().logEvent(activity.getPageKey(),
                StringDecoder.decode("", ""), activity.source, activity.extra);
    }

    /**
     * The event is dropped unless eventName equals one of the names in eventNames; a null
     * eventName matches only if the list holds null.
     */
    public static void sendIfTracked(String name, String eventName, String extra) {
        if (!eventNames.contains(eventName)) {
            return;
        }

        Analytics.getInstance().logEvent(eventName, StringDecoder.decode("", ""), name, extra);
    }

    /**
     * Same call as sendIfTracked, but without the eventNames check.
     */
    public static void sendUntracked(String name, String eventName, String extra) {
        Analytics.getInstance().logEvent(eventName, StringDecoder.decode("", ""), name, extra);
    }
}
