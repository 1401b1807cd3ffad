package c.e.c.w;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import c.e.c.ServerData;

/**
 * Stand-in for Firestore's Query: a collection's documents, ordered by a field and limited.
 * Ordering compares the stored values as they are: by type first (booleans, numbers, texts), then
 * by value, so texts compare as texts. Documents without the field are left out, as on the server.
 */
public class t {

    /** Stand-in for Query.Direction. */
    public enum a_2 {
        ASCENDING, DESCENDING
    }

    final FirebaseFirestore firestore;
    final List<String> path;
    private final String orderField;
    private final a_2 direction;
    private final long limit;

    t(FirebaseFirestore firestore, List<String> path, String orderField, a_2 direction, long limit) {
        this.firestore = firestore;
        this.path = path;
        this.orderField = orderField;
        this.direction = direction;
        this.limit = limit;
    }

    /** Ordered by field (orderBy). */
    public t c(String field, a_2 direction) {
        // A second call replaces the ordering here, while Firestore adds it after the first as a
        // tie-breaker.
        return new t(firestore, path, field, direction, limit);
    }

    /** At most n documents (limit). */
    public t b(long n) {
        // Zero or a negative n is accepted here, while Firestore's limit throws
        // IllegalArgumentException when n is not positive.
        return new t(firestore, path, orderField, direction, n);
    }

    /** Runs the query (get). */
    @SuppressWarnings("unchecked")
    public Task<v> a() {
        List<u> documents = new ArrayList<>();
        synchronized (firestore) {
            TreeMap<String, Object> collection = firestore.collection(path, false);
            if (collection != null) {
                for (Map.Entry<String, Object> entry : collection.entrySet()) {
                    Map<String, Object> fields = (Map<String, Object>) entry.getValue();
                    if (orderField == null || fields.get(orderField) != null) {
                        documents.add(new u(entry.getKey(), (TreeMap<String, Object>) ServerData.copy(fields)));
                    }
                }
            }
        }
        if (orderField != null) {
            documents.sort((x, y) -> {
                int order = compare(x.fields.get(orderField), y.fields.get(orderField));
                // Ties stay in ascending id order even when descending, while Firestore breaks
                // ties by document id in the direction of the last ordering.
                return direction == a_2.DESCENDING ? -order : order;
            });
        }
        if (documents.size() > limit) {
            documents = new ArrayList<>(documents.subList(0, (int) limit));
        }
        return Tasks.forResult(new v(documents));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object x, Object y) {
        int byType = Integer.compare(rank(x), rank(y));
        if (byType != 0) {
            return byType;
        }
        if (x instanceof Number) {
            return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
        }
        return x instanceof Comparable ? ((Comparable) x).compareTo(y) : 0;
    }

    private static int rank(Object value) {
        if (value instanceof Boolean) return 0;
        if (value instanceof Number) return 1;
        if (value instanceof String) return 2;
        return 3;
    }
}
