package c.e.c.t;

import java.util.Map;

/**
 * Stand-in for the Realtime Database's DataSnapshot: the value at a path when it was read.
 */
public class b_2 {
    /** The node read; a.n.getValue() is its value. */
    public final c.e.c.t.s.z0.i a;
    private final String key;

    b_2(String key, Object value) {
        this.key = key;
        this.a = new c.e.c.t.s.z0.i(value);
    }

    /** The child's snapshot. */
    public b_2 a(String child) {
        Object value = a.n.getValue();
        // Only a single key is looked up here, so "a/b" is read as one literal key, while
        // Firebase's child walks the slash path.
        return new b_2(child, value instanceof Map ? ((Map<?, ?>) value).get(child) : null);
    }

    /** Whether there is a value. */
    public boolean b() {
        return a.n.getValue() != null;
    }

    /** The children, in key order. */
    public Iterable<b_2> c() {
        return new b_2$a(this);
    }

    /** The number of children. */
    public long d() {
        Object value = a.n.getValue();
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    /** The key: the last part of the path. */
    public String e() {
        return key;
    }

    /** The value: a text, a number, a boolean, or a map of the children's values; null when absent. */
    public Object f() {
        return a.n.getValue();
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + a.n.getValue() + " }";
    }
}
