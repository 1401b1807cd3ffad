package c.e.c.t;

import java.util.Iterator;

/**
 * Stand-in for the iterable of a DataSnapshot's children.
 */
public class b_2$a implements Iterable<b_2> {
    final b_2 parent;

    b_2$a(b_2 parent) {
        this.parent = parent;
    }

    @Override
    public Iterator<b_2> iterator() {
        return new b_2$a$a(this);
    }
}
