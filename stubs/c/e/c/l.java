package c.e.c;

/**
 * Stand-in for FirebaseOptions.
 */
public class l {
    /** The project id. */
    public final String g;

    l(String projectId) {
        this.g = projectId;
    }
}
