/*
 * Drives the app from its launcher intent to the main screen: Splash_Screen must hand off to
 * SignIn and finish, a sign-in click must save the user's details and open MainActivity, and each
 * bottom-bar item must swap the fragment in mainContainer. Each activity is built from the Intent
 * its predecessor recorded with its shadow, so the chain goes on only if every step started the
 * expected screen.
 */
package studio.lorbevex.happyquizshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.profile.HomeFragment;
import app.profile.LeaderboardFragment;
import app.profile.ProfileFragment;
import app.profile.WalletFragment;
import studio.lorbevex.happyquizshow.Activities.MainActivity;
import studio.lorbevex.happyquizshow.Activities.SignIn;
import studio.lorbevex.happyquizshow.Activities.Splash_Screen;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        // Resets the services and sets the device online, so the sign-in below starts from the
        // data files rather than from an earlier test's writes.
        TestSupport.freshServices();
    }

    @Test
    public void launcherLeadsThroughSplashAndSignInToTheFourTabs() {
        Context context = TestSupport.context();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The manifest's launcher entry must resolve to the splash screen; a null launch intent
        // would fail here with a NullPointerException.
        assertEquals(Splash_Screen.class.getName(), launch.getComponent().getClassName());

        Activity splash = Robolectric.buildActivity(Splash_Screen.class, launch).setup().get();
        // The splash starts SignIn after a delay, and Robolectric's main looper only runs delayed
        // work when its clock moves, so 2.1 s of looper time is advanced, not slept.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent signInIntent = shadowOf(splash).getNextStartedActivity();
        assertEquals(SignIn.class.getName(), signInIntent.getComponent().getClassName());
        // isFinishing shows the splash called finish(), so Back cannot return to it.
        assertTrue(splash.isFinishing());

        SignIn signIn = Robolectric.buildActivity(SignIn.class, signInIntent).setup().get();
        signIn.findViewById(R.id.sign_in_button).performClick();
        // Runs the main-thread work the click posted before the preferences are read.
        TestSupport.idle();
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        assertEquals(TestSupport.EMAIL, prefs.getString("email", null));
        assertEquals("Asha Rao", prefs.getString("name", null));
        // The token is "token-" followed by TestSupport.UID, the value saveSignIn writes for the
        // other tests.
        assertEquals("token-" + TestSupport.UID, prefs.getString("token", null));
        Intent mainIntent = shadowOf(signIn).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        TestSupport.idle();
        assertTrue(tab(main) instanceof HomeFragment);
        Class<?>[] tabs = {HomeFragment.class, LeaderboardFragment.class, WalletFragment.class, ProfileFragment.class};
        // Home is already shown, so items 1, 2 and 3 are tapped first and 0 comes last; every
        // click then has to replace the fragment, including the return to Home.
        for (int i : new int[]{1, 2, 3, 0}) {
            main.binding.bottomBar.getChildAt(i).performClick();
            TestSupport.idle();
            assertTrue(tabs[i].isInstance(tab(main)));
        }
    }

    /**
     * Returns whatever fragment currently fills mainContainer, or null when none has been added.
     */
    private static Fragment tab(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
    }
}
