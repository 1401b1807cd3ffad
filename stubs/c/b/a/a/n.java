package c.b.a.a;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Stand-in for Play Billing's connection to the billing service. Binding to the Play Store's
 * service is what connects the client; no such service exists on this device.
 */
public class n implements ServiceConnection {
    private final b_2 client;
    private final c_2 listener;

    public n(b_2 client, c_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.a = 2;
        listener.a(o.i);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Unlike the library, the listener isn't told of the disconnection here.
        client.a = 0;
    }
}
