package c.b.a.a;

import android.app.Activity;

/**
 * Stand-in for Play Billing's BillingClient.
 */
public abstract class a_2 {
    /** consumeAsync */
    public abstract void a(f_2 params, g_2 listener);

    /** launchBillingFlow */
    public abstract e_2 b(Activity activity, d_2 params);

    /** querySkuDetailsAsync */
    public abstract void c(i_2 params, j_2 listener);

    /** isReady */
    public abstract boolean d();
}
