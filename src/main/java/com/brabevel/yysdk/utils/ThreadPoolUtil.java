/*
 * Runs tasks after a delay given in seconds on one shared pool of six scheduled threads; only the
 * latest cancelableSchedule task can be cancelled.
 */
package com.brabevel.yysdk.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class ThreadPoolUtil {

    private static final ScheduledExecutorService SCHEDULED_EXECUTOR_SERVICE = Executors.newScheduledThreadPool(6);

    private static ScheduledFuture scheduledFuture;

    public static void schedule(Runnable runnable, long delayTime) {
        SCHEDULED_EXECUTOR_SERVICE.schedule(runnable, delayTime, TimeUnit.SECONDS);
    }

    public static void cancelableSchedule(Runnable runnable, long delayTime) {
        // Overwrites the stored future, so an earlier cancelable task loses its handle and can no
        // longer be cancelled through cancelable.
        scheduledFuture = SCHEDULED_EXECUTOR_SERVICE.schedule(runnable, delayTime, TimeUnit.SECONDS);
    }

    public static void cancelable() {
        if (scheduledFuture != null) {
            // cancel(true) also interrupts the task if it has already started running.
            scheduledFuture.cancel(true);

        }
    }
}
