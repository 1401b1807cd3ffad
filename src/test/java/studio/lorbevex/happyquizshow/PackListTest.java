/*
 * Robolectric tests of the pack list screen for a quiz category. open() starts the main activity,
 * clicks a Home tile and builds the pack screen from the intent that click started, so the screen
 * gets the same extras as in the app. Tests change the fake data store before or after opening,
 * then check several behaviours. These include how many packs are listed for the coins held by the
 * category, the move of coins from the player's wallet, the error texts, and the intents started
 * on taps and on back.
 */
package studio.lorbevex.happyquizshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static studio.lorbevex.happyquizshow.TestSupport.*;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import app.profile.HomeFragment;
import studio.lorbevex.happyquizshow.Activities.Categoty_Pack_list_Activity;
import studio.lorbevex.happyquizshow.Activities.MainActivity;
import studio.lorbevex.happyquizshow.Activities.QuizActivity;

@RunWith(RobolectricTestRunner.class)
public class PackListTest {

    /**
     * Per-category coin values sit under the signed-in user, as the category name plus "coin"; a
     * sub-category nests under its category, as in "Science/Physicscoin".
     */
    private static final String PACKS = "Users/" + UID + "/Categories_Pack/";
    /**
     * Tile indexes in Home's category list: the first has no sub-categories, and the second has a
     * spinner of them.
     */
    private static final int GENERAL_KNOWLEDGE = 0, SCIENCE = 1;

    private ActivityController<Categoty_Pack_list_Activity> screen;
    private Categoty_Pack_list_Activity packs;

    @Before
    public void setUp() {
        freshServices();
    }

    /** Opens the packs of Home's tile as CategoryClickListener does. */
    private void open(int tile) {
        HomeFragment home = tab(startMain(), -1);
        home.binding.categoryList.getChildAt(tile).performClick();
        // nextStarted() consumes the tile's intent here, so later calls return only what the pack
        // screen itself starts.
        screen = Robolectric.buildActivity(Categoty_Pack_list_Activity.class, nextStarted()).setup();
        packs = screen.get();
        idle();
    }

    private String row(int position, int id) {
        return ((TextView) packs.packRecyclerView.getChildAt(position).findViewById(id)).getText().toString();
    }

    private String walletTitle() {
        return packs.toolbar.getMenu().findItem(R.id.coin_menu).getTitle().toString();
    }

    private void tapRow(int position) {
        View child = packs.packRecyclerView.getChildAt(position);
        // Aims at the centre of the row, so the hit test lands on that child whatever its size.
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        RecyclerView list = packs.packRecyclerView;
        // A real down/up touch pair goes to the RecyclerView itself, so the list's own touch
        // handling decides which row was hit; the events are 10 ms apart.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private void add(String coins) {
        packs.coinsEditText.setText(coins);
        // idle() after the click lets the writes and the refreshed texts settle before the caller
        // asserts.
        packs.addButton.performClick();
        idle();
    }

    @Test
    public void listsTheUnlockedPacksPlusTwo() {
        open(GENERAL_KNOWLEDGE);
        assertEquals(View.GONE, packs.packSpinner.getVisibility());
        // The category starts with 600 coins and the player's wallet with 5000.
        assertEquals("600", packs.coinTextView.getText().toString());
        assertEquals("5000", walletTitle());
        // 600 coins unlock two packs of 300, and two more are shown
        assertEquals(4, packs.packModels.size());
        // Packs span ten questions each. Row 3 is the fourth pack and needs 4 × 300 = 1200 coins.
        assertEquals("1-10", row(0, R.id.category_pack_custom));
        assertEquals("1200 Coin Needed", row(3, R.id.category_coin_custom));
        // " +" accepts any run of spaces in the message. 3000 is the cap for ten packs of 300.
        assertTrue(packs.categoryTextView.getText().toString().matches("Max 3000 coins +needed for General Knowledge"));
        assertFalse(packs.progressDialog.isShowing());
    }

    @Test
    public void thePackCountStopsAtTheCategoryLimit() {
        c.e.c.t.h_2.a().c(PACKS + "General Knowledgecoin").i("3000");
        open(GENERAL_KNOWLEDGE);
        // 3000 coins would unlock ten packs plus two more, but the list stops at the category's
        // ten.
        assertEquals(10, packs.packModels.size());
    }

    @Test
    public void aMissingValueSendsThePlayerBack() {
        c.e.c.t.h_2.a().c(PACKS + "General Knowledgecoin").i(null);
        open(GENERAL_KNOWLEDGE);
        // A missing value ends the screen: a toast, a return to MainActivity and finish().
        assertTrue(toast().startsWith("Value not found"));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(packs.isFinishing());
    }

    @Test
    public void aRefusedReadClosesTheDialogAndSendsThePlayerBack() {
        c.e.c.t.h_2.a().deny(PACKS + "General Knowledgecoin");
        open(GENERAL_KNOWLEDGE);
        // Even on a refused read the progress dialog must be dismissed before the player is sent
        // back.
        assertFalse(packs.progressDialog.isShowing());
        assertTrue(toast().startsWith("Data not loaded"));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aPlayerWithoutACoinsValueHasNone() {
        c.e.c.t.h_2.a().c("Users/" + UID + "/User_Data/User_Value/coins").i(null);
        open(GENERAL_KNOWLEDGE);
        // A missing wallet value counts as 0, so even 300 fails the coin check.
        assertEquals("0", walletTitle());
        add("300");
        assertEquals("Not Enough Coins", packs.coinsEditText.getError().toString());
    }

    @Test
    public void comingBackToTheScreenLoadsItAgain() {
        open(GENERAL_KNOWLEDGE);
        screen.pause().stop();
        // a stopped screen hears no change
        c.e.c.t.h_2.a().c(PACKS + "General Knowledgecoin").i("900");
        idle();
        assertEquals("600", packs.coinTextView.getText().toString());
        screen.restart().resume();
        idle();
        assertFalse(packs.progressDialog.isShowing());
        assertEquals("900", packs.coinTextView.getText().toString());
        // After the restart, 900 coins unlock three packs, plus two more shown, for five rows.
        assertEquals(5, packs.packModels.size());

        open(SCIENCE);
        screen.pause().stop().restart().resume();
        idle();
        // Reloading a category with sub-categories must not add the spinner entries again; the
        // count stays 3.
        assertEquals(3, packs.packSpinner.getCount());
        assertFalse(packs.progressDialog.isShowing());
    }

    @Test
    public void addingCoinsMovesThemFromThePlayerToTheCategory() {
        open(GENERAL_KNOWLEDGE);
        add("300");
        assertEquals("4700", valueAt("Users/" + UID + "/User_Data/User_Value/coins"));
        assertEquals("4700", firestoreUser("users", UID).getCoins());
        assertEquals("900", valueAt(PACKS + "General Knowledgecoin"));
        assertEquals("900", packs.coinTextView.getText().toString());
        assertEquals("4700", walletTitle());
    }

    @Test
    public void addingCoinsRefusesWhatTheRulesDontAllow() {
        open(GENERAL_KNOWLEDGE);
        // The checks run in this order: an empty field; 6000, which is more than the 5000 in the
        // wallet; then 2500, which would bring 600 to 3100, over the 3000 limit.
        add("");
        assertEquals("Please fill the value", packs.coinsEditText.getError().toString());
        add("6000");
        assertEquals("Not Enough Coins", packs.coinsEditText.getError().toString());
        add("2500");
        assertEquals("Max Limit is 3000", packs.coinsEditText.getError().toString());
        // Going offline is checked after the input is valid, and nothing is written, as the two
        // stored values show.
        setOnline(false);
        add("300");
        assertEquals("Internet not connected", toast());
        assertEquals("600", valueAt(PACKS + "General Knowledgecoin"));
        assertEquals("5000", valueAt("Users/" + UID + "/User_Data/User_Value/coins"));
    }

    @Test
    public void aCategoryWithSubCategoriesWorksOnTheChosenOne() {
        open(SCIENCE);
        assertEquals(View.VISIBLE, packs.packSpinner.getVisibility());
        assertEquals(3, packs.packSpinner.getCount());
        assertEquals("Physics", packs.packSpinner.getSelectedItem());
        // Physics holds 300 coins: one pack unlocked, plus two, under its limit of 6
        assertEquals(3, packs.packModels.size());
        assertTrue(packs.categoryTextView.getText().toString().endsWith("Science , Physics"));
        add("300");
        // Physics goes from 300 to 600, and only its own nested value changes.
        assertEquals("600", valueAt(PACKS + "Science/Physicscoin"));
        tapRow(0);
        Intent quiz = nextStarted();
        assertEquals("Physics", quiz.getStringExtra("spinner_value"));
        // "6" is the Physics pack limit, passed on to the quiz in place of the category's own.
        assertEquals("6", quiz.getStringExtra("cat1l"));
    }

    @Test
    public void anUnlockedPackOpensItsQuiz() {
        open(GENERAL_KNOWLEDGE);
        tapRow(1);
        Intent quiz = nextStarted();
        assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
        // Row 1 is pack 11-20 of the category, and "10" is the category's pack limit (3000 / 300).
        assertEquals("gk", quiz.getStringExtra("catId"));
        assertEquals("11-20", quiz.getStringExtra("pack_id"));
        assertEquals("10", quiz.getStringExtra("catnamel"));
        assertNull(quiz.getStringExtra("spinner_value"));
        QuizActivity screen = Robolectric.buildActivity(QuizActivity.class, quiz).setup().get();
        assertEquals("General Knowledge\nPack 11-20", ((TextView) screen.findViewById(R.id.quiz_pack_text)).getText().toString());
    }

    @Test
    public void aLockedPackTellsHowManyCoinsAreMissing() {
        open(GENERAL_KNOWLEDGE);
        tapRow(3);
        assertNull(nextStarted());
        // Row 3 needs 1200 coins while the category holds 600, so 600 are missing and no quiz
        // starts.
        assertTrue(snackbar(packs).startsWith("Need 600 more Coins to open this pack"));
        packs.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        AlertDialog learnMore = ShadowAlertDialog.getLatestAlertDialog();
        // The snackbar action opens a dialog explaining the price per pack.
        assertTrue(shadowOf(learnMore).getMessage().toString().contains("300 coins"));
    }

    @Test
    public void backOpensMainActivity() {
        open(GENERAL_KNOWLEDGE);
        // Back explicitly starts MainActivity rather than only finishing the screen.
        packs.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
