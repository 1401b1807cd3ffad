package c.e.a.c.a.i;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Play Core's Task: done when made, successful, with its result.
 */
public class r {
    private final Object result;

    public r(Object result) {
        this.result = result;
    }

    /** getResult */
    public Object c() {
        return result;
    }

    /** isSuccessful */
    public boolean d() {
        return true;
    }

    /** addOnCompleteListener: the listener hears the task on the main thread. */
    public r a(a_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(this));
        return this;
    }
}
