/*
 * Robolectric tests of the Home tab and the screens it opens. They cover the category grid, the
 * fallback when the remote config template is missing, the error path when nothing loads, and
 * reattaching the fragment. Also covered are the extras a tile passes to the pack list, the invite
 * dialog, the spin-wheel ad flow and App_Info's expandable text. A test that picks a template or
 * goes offline does so before openHome, so the change is in place while Home loads.
 */
package studio.lorbevex.happyquizshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static studio.lorbevex.happyquizshow.TestSupport.*;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.profile.HomeFragment;
import studio.lorbevex.happyquizshow.Activities.App_Info;
import studio.lorbevex.happyquizshow.Activities.Categoty_Pack_list_Activity;
import studio.lorbevex.happyquizshow.Activities.MainActivity;
import studio.lorbevex.happyquizshow.Activities.SpinnerActivity;
import studio.lorbevex.happyquizshow.Models.CategoryModel;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private MainActivity main;
    private HomeFragment home;

    @Before
    public void setUp() {
        freshServices();
    }

    /**
     * Sets main and home, so every test that uses them calls this first.
     */
    private void openHome() {
        main = startMain();
        home = tab(main, -1);
    }

    @Test
    public void gridShowsTheRemoteConfigCategoriesAndClosesTheLoadingDialog() {
        openHome();
        assertEquals(3, home.categories.size());
        // With span 2, the three categories fill one full row and half of the next.
        assertEquals(2, ((GridLayoutManager) home.binding.categoryList.getLayoutManager()).getSpanCount());
        assertEquals("General Knowledge", ((TextView) home.binding.categoryList.getChildAt(0).findViewById(R.id.category)).getText().toString());
        assertEquals("gk", home.categories.get(0).getCategoryId());
        assertEquals("sports", home.categories.get(2).getCategoryId());
        // "0" takes the next five entries; its "11" slots stay empty
        CategoryModel science = home.categories.get(1);
        assertEquals("Physics", science.getCategory1());
        assertEquals("Biology", science.getCategory3());
        assertNull(science.getCategory4());
        assertNull(science.getCategory5());
        assertFalse(home.loadingDialog.isShowing());
    }

    @Test
    public void failedFetchListsTheDatabaseCategories() {
        // A template name with no matching file is expected to fail the fetch. The test then
        // expects three categories, Science second with Chemistry in slot 2.
        System.setProperty("remoteconfig.template", "no-such-template.json");
        openHome();
        assertEquals(3, home.categories.size());
        assertEquals("science", home.categories.get(1).getCategoryId());
        assertEquals("Chemistry", home.categories.get(1).getCategory2());
        assertFalse(home.loadingDialog.isShowing());
    }

    @Test
    public void aFailedCategoryLoadClosesTheDialogAndTellsThePlayer() {
        // This template is expected to fail the category load: the dialog must still close, the
        // toast must show and the list must stay empty.
        System.setProperty("remoteconfig.template", "remote-config-not-arrays.json");
        openHome();
        assertFalse(home.loadingDialog.isShowing());
        assertEquals("Categories not loaded, Please Try again", toast());
        assertEquals(0, home.categories.size());

        // no remote config, and the database refuses the read
        System.setProperty("remoteconfig.template", "no-such-template.json");
        // Second case in the same test: the template is missing again and deny("Categories") is
        // called before Home opens, and the same toast must appear.
        c.e.c.t.h_2.a().deny("Categories");
        // Clears the first half's toast so toast() can only return one shown by the second
        // openHome.
        ShadowToast.reset();
        openHome();
        assertFalse(home.loadingDialog.isShowing());
        assertEquals("Categories not loaded, Please Try again", toast());
    }

    @Test
    public void aRecreatedViewListsEachCategoryOnce() {
        openHome();
        // Detaching and reattaching destroys and recreates the fragment's view while the fragment
        // survives. onCreateView runs again with categories already filled.
        main.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        idle();
        // Both counts must stay 3; adding again on the recreated view would give 6.
        assertEquals(3, home.categories.size());
        assertEquals(3, home.binding.categoryList.getAdapter().getItemCount());
    }

    @Test
    public void tappingATileOpensItsPacksWithTheLimits() {
        openHome();
        // Child 1 is Science. Each name extra is paired with a limit under the same key plus "l":
        // catnamel "10" and cat2l "5".
        home.binding.categoryList.getChildAt(1).performClick();
        Intent packs = nextStarted();
        assertEquals(Categoty_Pack_list_Activity.class.getName(), packs.getComponent().getClassName());
        assertEquals("science", packs.getStringExtra("catId"));
        assertEquals("Science", packs.getStringExtra("catname"));
        assertEquals("10", packs.getStringExtra("catnamel"));
        assertEquals("Chemistry", packs.getStringExtra("cat2"));
        assertEquals("5", packs.getStringExtra("cat2l"));
        // An empty slot reads as null, the same as the model's field.
        assertNull(packs.getStringExtra("cat4"));
    }

    @Test
    public void aTapThatCannotOpenThePacksOnlyTellsThePlayer() {
        // the database's categories, with no list of their limits
        System.setProperty("remoteconfig.template", "no-such-template.json");
        openHome();
        // With the database's categories the tap starts nothing and shows the still-loading toast.
        home.binding.categoryList.getChildAt(0).performClick();
        assertNull(nextStarted());
        assertEquals("Categories still loading, Please Try again", toast());
        // Going offline after Home is open changes only the tap's result: the same tile now gives
        // the offline toast.
        setOnline(false);
        home.binding.categoryList.getChildAt(0).performClick();
        assertNull(nextStarted());
        assertEquals("Internet not connected", toast());
    }

    @Test
    public void inviteSharesTheMessageWithTheReferralCode() {
        openHome();
        home.binding.inviteTextview.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Invite Friends", shadowOf(dialog).getTitle().toString());
        EditText message = (EditText) ((LinearLayout) shadowOf(dialog).getView()).getChildAt(0);
        // The message is the first child of the dialog's LinearLayout and must end with the
        // player's code.
        assertTrue(message.getText().toString().endsWith("referral code: asha.rao"));

        message.setText("  ");  // left blank: the default message goes
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        String shared = sharedText();
        // A blank field falls back to the default text, which ends with the code, a newline and
        // the store link.
        assertTrue(shared.startsWith("Hi, I am playing Happy Quiz Show") && shared.contains("asha.rao\n https://play.google.com/store/apps/details?id="));

        home.binding.inviteTextview.performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) ((LinearLayout) shadowOf(dialog).getView()).getChildAt(0)).setText(" Join me! ");
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        // " Join me! " is trimmed to "Join me!" before the newline and the store link are added.
        assertTrue(sharedText().startsWith("Join me!\n https://play.google.com/"));

        home.binding.inviteTextview.performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Negative closes the dialog and starts nothing, so no share intent is sent.
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertNull(nextStarted());
    }

    private static String sharedText() {
        // Takes the next started intent, so call this once per share. The text lives in the
        // ACTION_SEND intent carried in the chooser's EXTRA_INTENT.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void loadedAdOpensTheSpinWheelWhenDismissed() {
        openHome();
        // The hint is visible only once an ad has loaded.
        assertEquals(View.VISIBLE, home.binding.adTextSpinWheelHome.getVisibility());
        home.binding.spinwheel.performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertEquals("Loading an Ad...", shadowOf((AlertDialog) progress).getMessage().toString());
        // 1500 ms of looper time lets the progress dialog close and the ad's dismissal start
        // SpinnerActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(progress.isShowing());
        assertEquals(SpinnerActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Built on its own rather than from the recorded intent; only checks that the wheel view
        // is shown.
        SpinnerActivity spinner = Robolectric.buildActivity(SpinnerActivity.class).setup().get();
        assertTrue(spinner.binding.wheel.isShown());
    }

    @Test
    public void withoutAnAdTheSnackbarLeadsToTheInfoScreen() {
        // Offline before Home opens, so the ad load fails as Home starts.
        setOnline(false);
        openHome();
        // the load failed: the hint is gone and a snackbar says so
        assertEquals(View.GONE, home.binding.adTextSpinWheelHome.getVisibility());
        assertEquals("Spin Wheel", snackbar(main));

        // The tap now shows the "No Ad Available" snackbar. Its action opens the "Ad Not Loaded"
        // dialog, whose positive button starts App_Info.
        home.binding.spinwheel.performClick();
        idle();
        assertEquals("No Ad Available", snackbar(main));
        main.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Ad Not Loaded", shadowOf(info).getTitle().toString());
        press(info, AlertDialog.BUTTON_POSITIVE);
        assertEquals(App_Info.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Native graphics mode lets the text be measured for real, which the line count and the
     * "...see more" suffix depend on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void infoTextExpandsAndCollapsesOnTap() {
        App_Info info = Robolectric.buildActivity(App_Info.class).setup().get();
        ExpandableTextView text = info.findViewById(R.id.app_info_text);
        idle();
        // Collapsed state: two lines ending in "...see more". One tap plus 500 ms expands to
        // Integer.MAX_VALUE lines without the suffix, and a second tap collapses it again.
        assertEquals(2, text.getMaxLines());
        assertTrue(text.getText().toString().contains("...see more"));
        text.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(Integer.MAX_VALUE, text.getMaxLines());
        assertFalse(text.getText().toString().contains("...see more"));
        text.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(2, text.getMaxLines());
    }
}
