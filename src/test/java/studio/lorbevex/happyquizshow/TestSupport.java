package studio.lorbevex.happyquizshow;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Shared steps of the tests: fresh stand-in services, a saved sign-in, waiting for the app. */
public final class TestSupport {

    public static final String UID = "Kq3vN8rT2wXyAsha";
    public static final String EMAIL = "asha.rao@mailbox.example";

    private TestSupport() {
    }

    /** Starts every stand-in service again from its data file, online. */
    public static void freshServices() {
        c.e.c.t.h_2.reset();
        com.google.firebase.firestore.FirebaseFirestore.reset();
        c.e.c.e0.j_2.reset();
        c.b.a.a.PurchaseLedger.reset();
        System.clearProperty("remoteconfig.template");
        setOnline(true);
    }

    /** What SignIn saves. */
    public static void saveSignIn() {
        context().getSharedPreferences(context().getPackageName(), Context.MODE_PRIVATE).edit()
                .putString("email", EMAIL).putString("name", "Asha Rao").putString("token", "token-" + UID).commit();
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (online) {
            shadowOf(manager).setDefaultNetworkActive(true);
            shadowOf(manager).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                    android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                    android.net.NetworkInfo.State.CONNECTED));
        } else {
            shadowOf(manager).setActiveNetworkInfo(null);
        }
    }

    /** Runs what the main thread has to do now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until condition holds, for up to ten seconds of real time. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
