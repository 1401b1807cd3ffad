package c.e.c.x;

/**
 * Stand-in for HttpsCallableResult: a callable function's answer.
 */
public class t {
    /** The answer's data. */
    public final Object a;

    t(Object data) {
        this.a = data;
    }
}
