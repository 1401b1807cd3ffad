package app.profile;

/**
 * Simple/empty completion listener.
 */
public final class NoOpReviewListener implements c.e.a.c.a.i.a_2 {

    /**
     * The static instance of this class.
     */
    public static final NoOpReviewListener INSTANCE = new NoOpReviewListener();

    /**
     * Ignores the task; holding no state, INSTANCE can be shared by every caller.
     */
    @Override
    public final void a(final c.e.a.c.a.i.r task) {
        // Noop
    }

}
