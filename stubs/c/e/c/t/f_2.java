package c.e.c.t;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

/**
 * Stand-in for the Realtime Database's DatabaseReference: a path that can be written.
 */
public class f_2 extends l {

    f_2(h_2 database, List<String> path) {
        super(database, path);
    }

    /** The child reference (child). */
    public f_2 f(String child) {
        return new f_2(database, h_2.parts(path, child));
    }

    /** The last part of the path (getKey); null for the root. */
    public String g() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** A child with a new unique key (push). */
    public f_2 h() {
        return f(database.pushKey());
    }

    /**
     * Sets the value (setValue): a text, a number, a boolean, a map, or a model stored by its
     * public fields; null removes it.
     */
    public Task<Void> i(Object value) {
        // The write is done before the task is returned, so the task has always already succeeded;
        // Firebase's task completes only once the server accepts the write.
        database.write(path, value);
        return Tasks.forResult(null);
    }
}
