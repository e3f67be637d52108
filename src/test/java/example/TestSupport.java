/*
 * Helpers for tests whose results arrive through the main looper. idleUntil polls a condition
 * between looper runs, and logged searches the log that Robolectric captures.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.shadows.ShadowLog;

import java.util.function.BooleanSupplier;

/**
 * Waits for answers that a background thread posts to the main looper, and reads the log.
 */
public final class TestSupport {

    /**
     * Runs the main looper until the condition holds; false after ten seconds.
     */
    public static boolean idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // The looper runs before each check, so work posted from a background thread gets
            // delivered. The 20 ms sleep gives that thread time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Whether a line under the tag holds the text.
     */
    public static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }
}
