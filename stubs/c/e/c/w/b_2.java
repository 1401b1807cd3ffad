package c.e.c.w;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firestore's CollectionReference.
 */
public class b_2 extends t {

    public b_2(FirebaseFirestore firestore, List<String> path) {
        super(firestore, path, null, a_2.ASCENDING, Long.MAX_VALUE);
    }

    /** A document of the collection (document). */
    public d_2 g(String id) {
        // Unlike Firestore, no null check or slash splitting.
        List<String> documentPath = new ArrayList<>(path);
        documentPath.add(id);
        return new d_2(firestore, documentPath);
    }
}
