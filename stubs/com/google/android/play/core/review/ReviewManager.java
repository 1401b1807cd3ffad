package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;

import c.e.a.c.a.i.r;

/**
 * Stand-in for Play Core's ReviewManager. The review flow is the Play Store's: here a request
 * succeeds with a ReviewInfo and launching the flow ends at once, as when the Play Store shows
 * nothing.
 */
public class ReviewManager {

    /**
     * The context is ignored, while the real manager comes from ReviewManagerFactory.
     */
    public ReviewManager(Context context) {
    }

    /** requestReviewFlow */
    public r requestReviewFlow() {
        return new r(new ReviewInfo());
    }

    /** launchReviewFlow */
    public r launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return new r(null);
    }
}
