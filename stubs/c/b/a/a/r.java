package c.b.a.a;

import android.content.Context;

/**
 * Stand-in for Play Billing's broadcast manager: the receiver of the Play Store's purchase
 * broadcasts and the context it is registered with.
 */
public class r {
    public final Context a;
    public final q b;

    r(Context context, h_2 listener) {
        this.a = context;
        this.b = new q(this, listener);
    }
}
