package c.e.c.t;

/**
 * Stand-in for the Realtime Database's ValueEventListener: b hears a value, a an error.
 */
public interface o {
    void b(b_2 snapshot);

    void a(c_2 error);
}
