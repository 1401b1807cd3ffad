package c.e.c.t.s.z0;

/**
 * Stand-in for the Realtime Database's indexed node, the node a snapshot wraps.
 */
public class i {
    public final n n;

    public i(Object value) {
        this.n = new n(value);
    }
}
