package c.b.a.a;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

/**
 * Stand-in for Play Billing's client (BillingClientImpl). It talks to the Play Store's billing
 * service, which this device doesn't have: it stays unconnected, its queries find no details, and
 * its purchase flow ends unpaid. Consuming reaches the purchases the Play Store issued
 * (PurchaseLedger).
 */
public class b_2 extends a_2 {
    /** The connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a;
    /** The library's version, sent to the billing service. */
    public final String b = "3.0.3";
    /** Registers for the Play Store's purchase broadcasts. */
    public final r d;
    /** The app's context. */
    public final Context e;
    /** Hears about purchases (the app's PurchasesUpdatedListener). */
    public final h_2 f;
    /** The connection to the billing service, while connecting. */
    public n g;

    public b_2(String unused, boolean enablePendingPurchases, Context context, h_2 listener) {
        this.e = context.getApplicationContext();
        this.f = listener;
        this.d = new r(e, listener);
    }

    @Override
    public boolean d() {
        return a == 2 && g != null;
    }

    @Override
    public void c(i_2 params, j_2 listener) {
        // Unlike Play Billing's client, this stub answers -1 with no details even when connected.
        listener.a(o.j, new ArrayList<>());
    }

    @Override
    public e_2 b(Activity activity, d_2 params) {
        return o.j;
    }

    @Override
    public void a(f_2 params, g_2 listener) {
        // Answers synchronously here; the library calls back later on the main thread.
        listener.a(PurchaseLedger.consume(params.a) ? o.i : new e_2(8, "Item not owned"), params.a);
    }
}
