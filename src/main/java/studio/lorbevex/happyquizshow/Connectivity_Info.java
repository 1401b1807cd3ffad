/*
 * One static check that touches no network: it only asks the ConnectivityManager about the current
 * state.
 */
package studio.lorbevex.happyquizshow;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Answers whether the device has a connected network, as the screens check before they go online.
 */
public class Connectivity_Info {

    public static boolean isDeviceOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both give false rather than an exception.
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
