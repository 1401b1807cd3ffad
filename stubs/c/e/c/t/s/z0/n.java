package c.e.c.t.s.z0;

/**
 * Stand-in for the Realtime Database's node: holds a stored value.
 */
public class n {
    private final Object value;

    public n(Object value) {
        this.value = value;
    }

    /** The stored value: a text, a number, a boolean, or a map of the children's values. */
    public Object getValue() {
        return value;
    }
}
