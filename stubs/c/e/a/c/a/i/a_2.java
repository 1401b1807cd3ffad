package c.e.a.c.a.i;

/**
 * Stand-in for Play Core's OnCompleteListener.
 */
public interface a_2 {
    void a(r task);
}
