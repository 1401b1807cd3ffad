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
 * Stand-in for Firestore's DocumentReference.
 */
public class d_2 {
    private final FirebaseFirestore firestore;
    private final List<String> path;

    d_2(FirebaseFirestore firestore, List<String> path) {
        this.firestore = firestore;
        this.path = path;
    }

    /** Reads the document (get). */
    @SuppressWarnings("unchecked")
    public Task<e_2> b() {
        synchronized (firestore) {
            Map<String, Object> fields = document(false);
            return Tasks.forResult(new e_2(id(), fields == null ? null : (TreeMap<String, Object>) ServerData.copy(fields)));
        }
    }

    /** Replaces the document's fields, making it when absent (set); a model is stored by its public fields. */
    @SuppressWarnings("unchecked")
    public Task<Void> e(Object data) {
        synchronized (firestore) {
            TreeMap<String, Object> fields = document(true);
            fields.keySet().removeIf(key -> !key.startsWith("/"));
            fields.putAll((Map<String, Object>) ServerData.plain(data));
        }
        return Tasks.forResult(null);
    }

    /**
     * Updates fields of an existing document (update): field, value, then more pairs. A missing
     * document fails the task, as on the server.
     */
    public Task<Void> d(String field, Object value, Object... more) {
        synchronized (firestore) {
            TreeMap<String, Object> fields = document(false);
            if (fields == null) {
                return Tasks.forException(new IllegalStateException("NOT_FOUND: No document to update: " + String.join("/", path)));
            }
            // The field name is stored as one literal key here, while Firestore's update reads a
            // dotted name such as "a.b" as a path into nested fields.
            fields.put(field, ServerData.plain(value));
            // An odd trailing argument is dropped here, while Firestore's update throws
            // IllegalArgumentException when the extra arguments don't come in pairs.
            for (int i = 0; i + 1 < more.length; i += 2) {
                fields.put(String.valueOf(more[i]), ServerData.plain(more[i + 1]));
            }
        }
        return Tasks.forResult(null);
    }

    /** A sub-collection of the document (collection). */
    public b_2 a(String name) {
        List<String> collectionPath = new ArrayList<>(path);
        collectionPath.add(name);
        return new b_2(firestore, collectionPath);
    }

    private String id() {
        return path.get(path.size() - 1);
    }

    @SuppressWarnings("unchecked")
    private TreeMap<String, Object> document(boolean create) {
        TreeMap<String, Object> collection = firestore.collection(path.subList(0, path.size() - 1), create);
        Object fields = collection == null ? null : collection.get(id());
        if (fields == null && create) {
            fields = new TreeMap<String, Object>();
            collection.put(id(), fields);
        }
        return (TreeMap<String, Object>) fields;
    }
}
