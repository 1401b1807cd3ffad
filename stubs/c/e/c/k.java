package c.e.c;

/**
 * Stand-in for the Firebase app's component runtime: hands out the Functions component.
 */
public class k {
    private final c.e.c.x.q functions;

    k(h_2 app) {
        functions = new c.e.c.x.q(app);
    }

    /** The component of type (get); null for a component the app doesn't have. */
    public <T> T a(Class<T> type) {
        return type.isInstance(functions) ? type.cast(functions) : null;
    }
}
