package co.galvozo.buckleup.tools;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

/**
 * The app's answers arrive on io threads and are handed to the main looper: tests idle it until
 * what they wait for shows.
 */
public final class MainLooper {

    /** What a test waits for; it may read views or the backend. */
    public interface Condition {
        boolean holds() throws Exception;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for about ten seconds at most. */
    public static void waitFor(Condition condition) {
        waitFor(condition, 10);
    }

    /** Idles the main looper until the condition holds; fails after about this many seconds. */
    public static void waitFor(Condition condition, int seconds) {
        try {
            for (int i = 0; ; i++) {
                idle();
                if (condition.holds()) {
                    return;
                }
                assertTrue("not seen within " + seconds + " s", i < seconds * 50);
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
