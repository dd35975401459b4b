package com.lemon.cleaner.app.tool;

import java.util.Timer;

public class StatisticsScheduler {
    /**
     * Each call creates a new Timer that runs DailyStatisticsTask after 5 seconds and then every 5
     * minutes.
     */
    public static void start() {
        Timer timer = new Timer();
        timer.schedule(new DailyStatisticsTask(), 5 * 1000, 5 * 60 * 1000);
    }
}
