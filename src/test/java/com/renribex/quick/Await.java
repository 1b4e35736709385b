package com.renribex.quick;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the main looper, its clock moving on, until the condition holds: server replies come on other threads. */
public final class Await {
    public static void until(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 10 ms real sleep and 100 ms of looper time, which is about 5 s by
        // the wall clock and 50 s by the looper.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Checks once more, so a condition that came true in the last round still passes.
        assertTrue("condition not met in time", condition.getAsBoolean());
    }
}
