/*
 * Drives the whole start-up path in one Robolectric run. It resolves the launcher activity from
 * the package's launch intent, lets the main looper's clock pass its timed hand-off, and follows
 * each next-started intent into SignIn and then MainActivity. Then it taps the bottom-bar items in
 * turn. A local TimeServer is started first, its host published through a system property, and
 * stopped in finally even when a step throws.
 */
package studio.lorbevex.happyquizshow;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Clock;
import java.time.Duration;

import studio.lorbevex.happyquizshow.Activities.MainActivity;
import studio.lorbevex.happyquizshow.Activities.SignIn;
import timeapi.TimeServer;

/**
 * Starts the app under Robolectric, as Android starts it from the launcher: the splash, SignIn, then
 * each tab of MainActivity. Prints each screen's visible texts and saves a screenshot of it under
 * target/screens. Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Relative to the working directory of the run; each PNG is overwritten on the next run.
     */
    private final File screens = new File("target/screens");

    @Test
    public void start() throws Exception {
        TestSupport.freshServices();
        TimeServer timeServer = TimeServer.start(Clock.systemUTC());
        // Set before any activity is built, so code that reads time.api.host during start-up sees
        // the local server.
        System.setProperty("time.api.host", timeServer.host());
        try {
            screens.mkdirs();
            Intent launch = TestSupport.context().getPackageManager()
                    .getLaunchIntentForPackage(TestSupport.context().getPackageName());
            // Takes the class from the manifest's launch intent rather than naming it, so
            // whichever activity is the launcher is what starts.
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
            show("1-splash", splash);
            // Advances the main looper's clock by 2100 ms so work the splash posts with a delay
            // runs. getNextStartedActivity below needs the SignIn intent to have been sent by
            // then.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));

            SignIn signIn = Robolectric.buildActivity(SignIn.class, shadowOf(splash).getNextStartedActivity()).setup().get();
            show("2-sign-in", signIn);
            // Clicks the real button, so the same sign-in listener a player triggers runs;
            // TestSupport.idle is called before the MainActivity intent is read.
            signIn.findViewById(R.id.sign_in_button).performClick();
            TestSupport.idle();

            MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(signIn).getNextStartedActivity()).setup().get();
            String[] tabs = {"3-home", "4-leaderboard", "5-wallet", "6-profile"};
            for (int i = 0; i < tabs.length; i++) {
                // Assumes the bar's children are the items in tab order: 0 Home, 1 Leaderboard, 2
                // Wallet, 3 Profile, matching the tabs array and showTab.
                main.binding.bottomBar.getChildAt(i).performClick();
                TestSupport.idle();
                // Only Home (categoryList) and Leaderboard (recyclerView) have a list to wait for.
                // For Wallet and Profile, list is null and the wait condition holds at once.
                RecyclerView list = i < 2 ? main.findViewById(i == 0 ? R.id.categoryList : R.id.recyclerView) : null;
                // The lambda captures list, which must be effectively final; that is why list is
                // set in a single conditional expression.
                TestSupport.waitFor(tabs[i], () -> list == null || list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
                // One more second of looper time lets delayed posts and animations settle before
                // the screenshot.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                show(tabs[i], main);
            }
        } finally {
            timeServer.stop();
        }
    }

    private void show(String name, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        // Needs a laid-out root: a width or height of 0 makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(screens, name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")" + texts);
        System.out.println("   screenshot: " + png.getAbsolutePath());
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // isShown is false when this view or any ancestor is not VISIBLE, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out; each kept text starts a new line with "   | " under the "==
        // name" header.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n   | ").append(((TextView) view).getText());
        }
        // Depth-first with the parent first, so texts print in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
