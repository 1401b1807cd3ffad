/*
 * Gathers the steps the Robolectric tests share: resetting the services and the network before
 * each test, saving the sign-in preferences and building MainActivity on Home, tapping bottom-bar
 * items and dialog buttons, and reading back what the app showed or stored. Every helper that acts
 * on the UI ends with idle(), so the work the app posted to the main looper has run before the
 * caller asserts. waitFor repeats idle() against a real-time deadline, for work that finishes off
 * the main thread.
 */
package studio.lorbevex.happyquizshow;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import studio.lorbevex.happyquizshow.Activities.MainActivity;
import studio.lorbevex.happyquizshow.Models.User;

/** Shared steps of the tests: fresh stand-in services, a saved sign-in, waiting for the app. */
public final class TestSupport {

    /**
     * Tests compare saved preferences and database paths against these values, so they have to
     * match the user in the data files.
     */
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
        // System properties last for the whole JVM, so a template a test sets here would otherwise
        // carry into later tests.
        System.clearProperty("remoteconfig.template");
        // Online is the default; a test that calls setOnline(false) affects only itself, because
        // the next setUp turns the network back on.
        setOnline(true);
    }

    /** What SignIn saves. */
    public static void saveSignIn() {
        // commit() writes synchronously, so the values are on disk before the caller builds an
        // activity that reads them.
        context().getSharedPreferences(context().getPackageName(), Context.MODE_PRIVATE).edit()
                .putString("email", EMAIL).putString("name", "Asha Rao").putString("token", "token-" + UID).commit();
    }

    /** MainActivity as SignIn opens it, showing Home. */
    public static MainActivity startMain() {
        saveSignIn();
        // Built with no Intent extras; MainActivity relies only on the saved preferences, as it
        // does when SignIn starts it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** The tab MainActivity shows, after a tap on its bottom bar's item at position (-1: no tap). */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T tab(MainActivity main, int position) {
        // A negative position skips the click and only reads the current tab.
        if (position >= 0) {
            main.binding.bottomBar.getChildAt(position).performClick();
            idle();
        }
        // The cast is unchecked: asking for the wrong fragment type fails with a
        // ClassCastException at the caller's assignment, not here.
        return (T) main.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
    }

    /** Taps a dialog's button; the dialog hears it on the main thread. */
    public static void press(android.app.AlertDialog dialog, int button) {
        // getButton expects the dialog to be showing; before that it may return null.
        dialog.getButton(button).performClick();
        idle();
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        // Reads the application-wide record of started activities, so starts from any activity
        // count, and each Intent is consumed when read.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static String toast() {
        // Gives the text of the most recent toast in this test, even if an earlier step showed it,
        // or null when none was shown.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The text of the snackbar shown in activity, or null. */
    public static String snackbar(Activity activity) {
        // Looks up Material's snackbar text view in the activity's window; it exists only while a
        // snackbar is attached.
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** The value at path in the Realtime Database stand-in. */
    public static Object valueAt(String path) {
        // A one-element array lets the anonymous listener store its result. The sentinel "(not
        // read)" tells a read whose callback never ran apart from a stored null.
        Object[] value = {"(not read)"};
        c.e.c.t.h_2.a().c(path).b(new c.e.c.t.o() {
            @Override
            public void b(c.e.c.t.b_2 snapshot) {
                value[0] = snapshot.f();
            }

            // An error leaves the sentinel in place, so a failed read returns "(not read)" rather
            // than throwing.
            @Override
            public void a(c.e.c.t.c_2 error) {
            }
        });
        // The listener may be called from posted main-thread work, so the looper is idled before
        // the result is taken.
        idle();
        return value[0];
    }

    /** A Firestore stand-in document read as a User, or null. */
    public static User firestoreUser(String... path) {
        // path alternates collection and document names: ("users", UID) names one document, and
        // each further pair goes one level deeper. An odd count throws
        // ArrayIndexOutOfBoundsException at path[i + 1].
        c.e.c.w.d_2 document = com.google.firebase.firestore.FirebaseFirestore.b().a(path[0]).g(path[1]);
        for (int i = 2; i < path.length; i += 2) {
            document = document.a(path[i]).g(path[i + 1]);
        }
        return document.b().getResult().b(User.class);
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Online sets both the default-network flag and a connected Wi-Fi NetworkInfo. Offline clears
     * only the NetworkInfo, so code that checks getActiveNetworkInfo sees no connection.
     */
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
        // Runs the tasks that are due at the looper's current clock; delayed tasks wait until the
        // clock is advanced, as StartTest does with idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until condition holds, for up to ten seconds of real time. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // Wall-clock time, because the awaited work may run on real threads that the looper clock
        // does not drive.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws an AssertionError, which is the only exit from the loop apart from
                // the condition holding.
                fail("timed out waiting for " + what);
            }
            try {
                // The 10 ms pause lets background threads make progress between checks.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag. Later sleeps then throw at once, so the loop keeps
                // polling without pausing until the condition holds or the deadline fails it.
                Thread.currentThread().interrupt();
            }
        }
    }
}
