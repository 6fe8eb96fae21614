/*
 * Polls a test condition: each round idles Robolectric's main looper so that posted callbacks run,
 * then returns the first result that is neither null nor false, and fails after ten seconds.
 */
package lk.pattaapps.pattapost;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/** Runs the main looper until the app's other threads have given what the caller waits for. */
public final class Wait {
    public static <T> T until(Callable<T> check) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = check.call();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting");
            }
            // Sleeps between rounds so worker threads get time to post their results.
            Thread.sleep(20);
        }
    }
}
