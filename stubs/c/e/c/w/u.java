package c.e.c.w;

import java.util.TreeMap;

/**
 * Stand-in for Firestore's QueryDocumentSnapshot: a document of a query's result.
 */
public class u extends e_2 {
    u(String id, TreeMap<String, Object> fields) {
        super(id, fields);
    }
}
