package c.e.c.t;

import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for the iterator over a DataSnapshot's children, in key order.
 */
public class b_2$a$a implements Iterator<b_2> {
    private final b_2 parent;
    private final Iterator<?> keys;

    public b_2$a$a(b_2$a children) {
        parent = children.parent;
        Object value = parent.f();
        keys = value instanceof Map ? ((Map<?, ?>) value).keySet().iterator() : java.util.Collections.emptyIterator();
    }

    @Override
    public boolean hasNext() {
        return keys.hasNext();
    }

    @Override
    public b_2 next() {
        return parent.a(String.valueOf(keys.next()));
    }
}
