/*
 * Gates the five-star rating prompt using flags and a counter persisted in FileStore. The method
 * returns false if com.android.vending is missing, Constants.enabled is off, or the user has
 * already scored. Otherwise it counts calls and returns true once the count reaches the stored
 * interval, resetting the count to 0.
 */
package com.lemon.cleaner.app.fc.helper;

import com.lemon.cleaner.app.Constants;
import com.lemon.cleaner.app.StringDecoder;
import com.lemon.cleaner.lib.log.Logger;
import com.lemon.cleaner.lib.utils.AdsUtils;

import storage.FileStore;

public class RatingHelper {

    public static final String TAG = StringDecoder.decode("", "");

    /**
     * Decides whether the five-star rating prompt should be shown this time.
     */
    public static boolean shouldShowRating() {
        // Each failed check logs and returns false without touching the show counter.
        boolean supportInAppReview = AdsUtils.isPackageInstalled("com.android.vending");
        if (!supportInAppReview) {
            Logger.log(TAG, StringDecoder.decode("",
                    ""));
            return false;
        }
        if (!Constants.enabled) {
            Logger.log(TAG, StringDecoder.decode("", ""));
            return false;
        }
        if (FileStore.getBoolean("user_already_scored", null, false)) {
            Logger.log(TAG, StringDecoder.decode("", ""));
            return false;
        }
        int currentTime = FileStore.getInt(0, "five_star_show_count", null);
        int frequency = FileStore.getInt(5, "five_star_server_interval_count", null);
        // Example with a stored interval of 5: five calls move the counter from 0 up to 5, each
        // returning false. The sixth call reads 5, resets it to 0 and returns true, so the prompt
        // comes on every sixth eligible call. An interval of 0 or less makes every eligible call
        // return true.
        if (currentTime < frequency) {
            Logger.log(TAG, StringDecoder.decode("", "") + (++currentTime));
            FileStore.putInt(currentTime, "five_star_show_count", null);

            return false;
        }

        Logger.log(TAG, StringDecoder.decode("", ""));
        FileStore.putInt(0, "five_star_show_count", null);
        return true;
    }
}
