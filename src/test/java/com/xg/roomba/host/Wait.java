/*
 * Polls the condition in 10 ms steps. Each step moves the paused main looper's clock forward and
 * sleeps so real background threads can run. After 20 seconds of wall-clock time it fails with an
 * AssertionError that names what was awaited.
 */
package com.xg.roomba.host;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Turns the app's main looper, with time for the background threads, until a condition holds. */
public final class Wait {
    private Wait() {
    }

    public static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            // idleFor moves the looper clock forward, so delayed posts come due; the sleep after
            // it gives real threads time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // Runs what the last step left due, so the caller sees the app settled.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
