package c.e.a.a.h.j;

import android.util.Log;

/**
 * Stand-in for Play Billing's logger.
 */
public final class a_2 {
    private a_2() {
    }

    /** Logs a message. */
    public static void e(String tag, String message) {
        Log.v(tag, message);
    }

    /** Logs a warning. */
    public static void f(String tag, String message) {
        Log.w(tag, message);
    }
}
