package c.e.c;

/**
 * Stand-in for the Firebase app (FirebaseApp): its options and the components that WalletFragment
 * reaches the Functions instance through.
 */
public class h_2 {

    private static h_2 instance;

    /** The app's components (the component runtime). */
    public final k d = new k(this);
    /** The app's options. */
    public final l c_4 = new l("happy-quiz-show");

    /** The default app (getInstance). */
    public static synchronized h_2 c() {
        if (instance == null) {
            instance = new h_2();
        }
        return instance;
    }

    /** Checks that the app is not deleted; the stand-in's app never is. */
    public void a() {
    }
}
