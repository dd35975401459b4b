/*
 * A TimerTask that does its work only when today's day of year differs from the day of a timestamp
 * kept in FileStore. It stores the new timestamp first, then builds today's date string and passes
 * it to every event it sends. One record is added to StatisticsManager's shared event list unless
 * one with the same type, action and date is already there, and the list is saved. Three Analytics
 * events then report whether storage permission, notifications and usage access are granted.
 */
package com.lemon.cleaner.app.tool;

import android.text.TextUtils;

import app.notification.PermissionDialogManager;

import app.adjust.Analytics;
import app.adjust.StatisticsManager;
import app.adjust.StatisticsRecord;

import com.lemon.cleaner.app.StringDecoder;
import com.lemon.cleaner.lib.log.Logger;
import com.lemon.cleaner.lib.utils.DeviceUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

import storage.FileStore;

class DailyStatisticsTask extends TimerTask {
    @Override
    public final void run() {
        // With nothing stored the default 0 is read, so the first run compares today against the
        // epoch's day.
        long oldTime = FileStore.getLong(StringDecoder.decode("", ""), null, 0L);
        Calendar now = Calendar.getInstance();
        Calendar last = Calendar.getInstance();
        last.setTimeInMillis(oldTime);
        boolean need = now.get(Calendar.DAY_OF_YEAR) != last.get(Calendar.DAY_OF_YEAR);
        if (need) {
            // The timestamp is written before any event is sent, so if a later step throws, the
            // next run sees today's day and does not try again.
            FileStore.putLong(StringDecoder.decode("", ""), null, System.currentTimeMillis());
            Date cutoff = new Date();
            Calendar clearTime = Calendar.getInstance();
            clearTime.setTime(cutoff);
            clearTime.set(Calendar.HOUR, 0);
            clearTime.set(Calendar.MINUTE, 0);
            clearTime.set(Calendar.SECOND, 0);
            Date todayDate = clearTime.getTime();
            // Only year, month and day are formatted, so the time fields set above do not change
            // the string; the default locale is used.
            String todayStr = new SimpleDateFormat("yyyy-MM-dd").format(todayDate);

            StatisticsManager manager = StatisticsManager.getInstance();
            String eventType = StringDecoder.decode("", "");
            String eventAction = StringDecoder.decode("", "");
            // The labelled block lets the success path jump past the error log with break
            // sendOnce.
            sendOnce:
            {
                if (!TextUtils.isEmpty(eventType) && !TextUtils.isEmpty(eventAction) && !TextUtils.isEmpty(todayStr)) {
                    // Records are added to StatisticsManager's own list and then persisted by
                    // saveEvents.
                    CopyOnWriteArrayList<StatisticsRecord> events = manager.events;
                    // The event is stored only when today's record for this type and action is missing
                    boolean alreadyStored = false;
                    for (int i = 0; i < events.size(); i++) {
                        StatisticsRecord record = events.get(i);
                        // todayStr is the receiver here, so a record with a null date simply does
                        // not match.
                        if (record.action.equals(eventAction) && record.type.equals(eventType)
                                && todayStr.equals(record.date)) {
                            alreadyStored = true;
                            break;
                        }
                    }
                    if (!alreadyStored) {
                        Logger.debug("Statistics", "send type"
                                + android.support.v4.media.h_2.C(eventType, " action :", eventAction));
                        events.add(new StatisticsRecord(eventAction, eventType, todayStr, true));
                        manager.saveEvents();
                        break sendOnce;
                    }
                }
                // Reached when any of the three strings is empty or a matching record already
                // exists; the list is saved in both cases.
                Logger.error("Statistics",
                        android.support.v4.media.h_2.l("sendNormalStatistics error!!, type:", eventType, " action:", eventAction));
                manager.saveEvents();
            }

            {
                // Each of the three blocks picks one of two names from a permission or setting
                // check and logs it with todayStr as the extra.
                String eventCName = DeviceUtils.hasStoragePermission() ? StringDecoder.decode("", "") : StringDecoder.decode("", "");
                Analytics.getInstance().logEvent(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""), eventCName, todayStr);
            }

            {
                String eventDName = PermissionDialogManager.isNotificationEnabled()
                        ? StringDecoder.decode("", "") : StringDecoder.decode("", "");

                Analytics.getInstance().logEvent(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""), eventDName, todayStr);
            }

            {
                String eventEName = DeviceUtils.hasUsageAccess() ? StringDecoder.decode("", "") : StringDecoder.decode("", "");

                Analytics.getInstance().logEvent(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""), eventEName, todayStr);
            }
        }
    }

    public DailyStatisticsTask() {
    }
}
