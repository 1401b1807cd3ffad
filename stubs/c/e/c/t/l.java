package c.e.c.t;

import java.util.List;

/**
 * Stand-in for the Realtime Database's Query: reads and listens to the value at a path.
 */
public class l {
    final h_2 database;
    final List<String> path;

    l(h_2 database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    /** Reads the value once (addListenerForSingleValueEvent). */
    public void b(o listener) {
        database.listen(path, listener, true);
    }

    /** Listens to the value until e removes the listener (addValueEventListener). */
    public o c(o listener) {
        database.listen(path, listener, false);
        return listener;
    }

    /** Stops a listener added at this path (removeEventListener). */
    public void e(o listener) {
        database.stopListening(path, listener);
    }
}
