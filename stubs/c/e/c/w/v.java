package c.e.c.w;

import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for Firestore's QuerySnapshot: a query's documents, in order.
 */
public class v implements Iterable<u> {
    private final List<u> documents;

    v(List<u> documents) {
        this.documents = documents;
    }

    @Override
    public Iterator<u> iterator() {
        return documents.iterator();
    }

    /** The number of documents (size). */
    public int e() {
        return documents.size();
    }
}
