package app.profile;

import android.os.CountDownTimer;

import com.google.android.play.core.review.ReviewInfo;

/**
 * Stores the review info on the host once the task succeeds and starts the timer.
 */
public final class ReviewInfoListener implements c.e.a.c.a.i.a_2 {

    /**
     * The invoking object.
     */
    public final /*NotNull*/ ProfileFragment host;

    /**
     * The timer started once the review info is available.
     */
    public final /*NotNull*/ CountDownTimer timer;

    /**
     * Initializes this listener by the given host.
     *
     * @param host a non-null reference to the host.
     */
    public ReviewInfoListener(final ProfileFragment host, final CountDownTimer timer) {
        this.host = host;
        this.timer = timer;
    }

    @Override
    public final void a(/*NotNull*/ final c.e.a.c.a.i.r task) {
        // When task.d() is false, neither field is touched and the timer never starts.
        if (task.d()) {
            // Assigned before start() so it is in place before the timer runs; task.c() must hold
            // a ReviewInfo or the cast throws ClassCastException.
            this.host.reviewInfo = (ReviewInfo) task.c();
            this.timer.start();
        }
    }
}
