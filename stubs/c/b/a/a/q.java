package c.b.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for Play Billing's receiver of the Play Store's purchase broadcasts: it hands their
 * response code on to the purchases listener. No Play Store is on this device to send one.
 */
public class q extends BroadcastReceiver {
    /** Whether it is registered. */
    public boolean b;
    /** The broadcast manager it belongs to. */
    public final r c_4;
    private final h_2 listener;

    q(r manager, h_2 listener) {
        this.c_4 = manager;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Purchases are always null here; the library's receiver reads them from the broadcast's
        // extras.
        listener.c(new e_2(intent.getIntExtra("RESPONSE_CODE", 6), ""), null);
    }
}
