package c.e.c.e0;

/**
 * Stand-in for FirebaseRemoteConfigSettings.
 */
public class o {
    public final long minimumFetchIntervalInSeconds;

    o(long minimumFetchIntervalInSeconds) {
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
    }

    /** Stand-in for the settings' Builder. */
    public static class b_2 {
        private long minimumFetchIntervalInSeconds = 43200L;

        /** setMinimumFetchIntervalInSeconds */
        public b_2 b(long seconds) {
            // A negative number of seconds is kept here, while Firebase's builder throws
            // IllegalArgumentException for it.
            minimumFetchIntervalInSeconds = seconds;
            return this;
        }

        /** build */
        public o a() {
            return new o(minimumFetchIntervalInSeconds);
        }
    }
}
