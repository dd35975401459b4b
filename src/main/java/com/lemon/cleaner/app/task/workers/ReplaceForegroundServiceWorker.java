/*
 * A WorkManager worker that reads one string from its input data under INPUT_KEY, writes it to the
 * debug log, and then asks ToolbarNotificationHelper to refresh the toolbar notification.
 */
package com.lemon.cleaner.app.task.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.notification.ToolbarNotificationHelper;

import com.lemon.cleaner.app.StringDecoder;
import com.lemon.cleaner.lib.log.Logger;

public class ReplaceForegroundServiceWorker extends Worker {
    public static final String LOG_TAG = StringDecoder.decode("", "");
    public static final String INPUT_KEY = StringDecoder.decode("", "");

    public ReplaceForegroundServiceWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public final ListenableWorker.Result doWork() {
        // getString returns null when the key is absent, so the log line then shows "null" rather
        // than failing.
        final String process = getInputData().getString(INPUT_KEY);

        Logger.debug(LOG_TAG, StringDecoder.decode("", "") + process);

        ToolbarNotificationHelper.refreshNotification();

        // Success is returned on every run, so WorkManager never retries this work.
        return new ListenableWorker.Result.Success();
    }
}
