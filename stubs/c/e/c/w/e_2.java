package c.e.c.w;

import java.util.TreeMap;

/**
 * Stand-in for Firestore's DocumentSnapshot: a document's fields when it was read.
 */
public class e_2 {
    final String id;
    final TreeMap<String, Object> fields;

    e_2(String id, TreeMap<String, Object> fields) {
        this.id = id;
        if (fields != null) {
            fields.keySet().removeIf(key -> key.startsWith("/"));
        }
        this.fields = fields;
    }

    /** Whether the document exists (exists). */
    public boolean a() {
        return fields != null;
    }

    /** The fields put onto a new model (toObject); null when the document doesn't exist. */
    public <T> T b(Class<T> type) {
        return c.e.c.t.s.z0.p.a_2.b(fields, type);
    }
}
