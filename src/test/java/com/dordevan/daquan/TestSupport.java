/*
 * Each pass idles the main looper before testing the condition, so work that background threads
 * posted there has run first; after 20 seconds the AssertionError names what was awaited.
 */
package com.dordevan.daquan;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper until a condition holds that background threads bring about. */
public final class TestSupport {
    private TestSupport() {
    }

    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // Pauses 20 ms between passes.
            Thread.sleep(20);
        }
    }
}
