/*
 * Robolectric tests of the leaderboard tab. Each test gets fresh fake services and a local time
 * server whose clock is frozen at MORNING, points the app at it through a system property, and
 * starts the main activity. open() switches to tab 1 and waits for the progress dialog to close,
 * which marks the end of the time fetch. The tests check that the ranking is loaded and saved only
 * when the day-of-year and half-day markers stored in preferences differ from the server's. They
 * also cover the saved-data dialog, the adapter's rank messages and highlighting, and the toast
 * shown when the time server is down.
 */
package studio.lorbevex.happyquizshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static studio.lorbevex.happyquizshow.TestSupport.*;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Clock;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;

import app.adapters.LeaderboardAdapter;
import app.profile.LeaderboardFragment;
import studio.lorbevex.happyquizshow.Activities.MainActivity;
import studio.lorbevex.happyquizshow.Models.User;
import timeapi.TimeServer;

@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest {

    /** 09:00 IST on day 350. */
    private static final Instant MORNING = Instant.parse("2026-12-16T03:30:00Z");

    /**
     * Replaced partway through theAfternoonOrAnotherDayLoadsAgain, so tearDown always stops
     * whichever instance is current.
     */
    private TimeServer timeServer;
    private MainActivity main;
    /**
     * The app's private preferences file named after the package, where the fragment keeps
     * "Day_of_year", "Time" and "show_dialog".
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        freshServices();
        // A fixed clock makes every request in the test return the same instant, so the fragment
        // always sees day 350 and the morning half "0".
        timeServer = TimeServer.start(Clock.fixed(MORNING, ZoneOffset.UTC));
        // Set before the activity starts, so even the first fetch made on opening the tab goes to
        // this server.
        System.setProperty("time.api.host", timeServer.host());
        prefs = context().getSharedPreferences(context().getPackageName(), Context.MODE_PRIVATE);
        main = startMain();
    }

    @After
    public void tearDown() {
        // Clearing the property as well keeps the next test from reaching a host that no longer
        // listens.
        timeServer.stop();
        System.clearProperty("time.api.host");
    }

    private LeaderboardFragment open() {
        LeaderboardFragment board = tab(main, 1);
        // Closing the progress dialog is the only sign the time fetch has finished, whether it
        // succeeded or failed.
        waitFor("the time", () -> !board.progressDialog.isShowing());
        // Drains the results posted after the fetch, such as the toast, snackbar and list layout,
        // before anything is asserted.
        idle();
        return board;
    }

    /**
     * ShadowDialog keeps every dialog shown during the test, dismissed ones included, so this
     * count never drops; an unchanged count after a later open means no new dialog was shown.
     */
    private static int savedDataDialogs() {
        int count = 0;
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && "Saved Data".equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle()))) {
                count++;
            }
        }
        return count;
    }

    /**
     * A trailing ';' after each name lets one string comparison check order and count together; an
     * empty list gives "".
     */
    private static String names(ArrayList<User> users) {
        StringBuilder names = new StringBuilder();
        for (User user : users) {
            names.append(user.getName()).append(';');
        }
        return names.toString();
    }

    @Test
    public void aNewHalfDayLoadsTheTopPlayersAndSavesThem() {
        LeaderboardFragment board = open();
        assertEquals("Vikram Singh;Asha Rao;Meera Iyer;Rohan Das;", names(board.users));
        assertEquals("Vikram Singh;Asha Rao;Meera Iyer;Rohan Das;", names(board.databaseHandler.getAllusers_data()));
        // The day and the half ("0" for morning) are recorded, so another open in the same
        // half-day reuses the saved table instead of fetching.
        assertEquals("350", prefs.getString("Day_of_year", null));
        assertEquals("0", prefs.getString("Time", null));
        assertEquals("Latest Data Updated", toast());
        // The signed-in player is the second entry of the loaded list, hence the 2nd-position
        // snackbar.
        assertEquals("You are on 2nd position", snackbar(main));
        assertEquals("87 %", ((TextView) board.binding.recyclerView.getChildAt(1).findViewById(R.id.average_leaderboard)).getText().toString());
        assertEquals(0, savedDataDialogs());
    }

    @Test
    public void theSameHalfDayShowsTheSavedTableUntilOk() {
        open();
        c.e.c.w.d_2 vikram = com.google.firebase.firestore.FirebaseFirestore.b().a("users").g("Vk7pQ2sL9dWmVikram");
        vikram.d("average", "10");
        // A new activity reopens the tab in the same half-day, so the list must come from the
        // table saved by the first open.
        main = startMain();
        LeaderboardFragment board = open();
        // the saved table, not the changed ranking
        assertEquals("Vikram Singh;Asha Rao;Meera Iyer;Rohan Das;", names(board.users));
        assertEquals(1, savedDataDialogs());
        AlertDialog saved = ShadowAlertDialog.getLatestAlertDialog();
        // OK stores show_dialog as false, so the third open below leaves the count at one.
        press(saved, AlertDialog.BUTTON_POSITIVE);
        assertFalse(saved.isShowing());
        assertFalse(prefs.getBoolean("show_dialog", true));

        main = startMain();
        open();
        assertEquals(1, savedDataDialogs());
    }

    @Test
    public void theAfternoonOrAnotherDayLoadsAgain() throws Exception {
        // A stored afternoon marker on the same day, while the server is still in the morning,
        // gives no rows at all.
        prefs.edit().putString("Day_of_year", "350").putString("Time", "12").commit();
        assertEquals(0, open().users.size());
        prefs.edit().putString("Time", "0").commit();
        timeServer.stop();
        // 03:30Z plus 5 hours is 08:30Z, which is 14:00 IST. That is the afternoon half, so the
        // stored "0" no longer matches, the table loads, and "Time" becomes "12".
        timeServer = TimeServer.start(Clock.fixed(MORNING.plusSeconds(5 * 3600), ZoneOffset.UTC));
        System.setProperty("time.api.host", timeServer.host());
        assertEquals(4, open().users.size());
        assertEquals("12", prefs.getString("Time", null));
        // Even when the half matches, a stored day of 349 against the server's 350 forces a load,
        // and the day is updated.
        prefs.edit().putString("Day_of_year", "349").putString("Time", "12").commit();
        assertEquals(4, open().users.size());
        assertEquals("350", prefs.getString("Day_of_year", null));
    }

    @Test
    public void ranksAreNamedAndThePlayersRowHighlighted() {
        open();
        String[] expected = {"Congrats, You are on 1st position", "You are on 2nd position", "You are on 3rd position",
                "You are on 4th position", "You are on 50th position", "Sorry, You are not in top 50 list \n Balance your average to stay"};
        // Positions 0 to 3 cover the st, nd, rd and th suffixes. Position 49 is rank 50, the last
        // in the top 50, and position 50 is rank 51, which gets the not-in-top-50 message.
        int[] positions = {0, 1, 2, 3, 49, 50};
        for (int i = 0; i < positions.length; i++) {
            ArrayList<User> users = new ArrayList<>();
            // The list runs up to and including the tested position, and only that entry has the
            // player's email, so the bound row is the player's own; entry 0 has average "90" and
            // the rest "87.9".
            for (int n = 0; n <= positions[i]; n++) {
                users.add(new User("Player " + n, n == positions[i] ? EMAIL : "other@mailbox.example", "", "", n == 0 ? "90" : "87.9", ""));
            }
            LeaderboardAdapter adapter = new LeaderboardAdapter(main, users);
            LeaderboardAdapter.LeaderboardViewHolder row = (LeaderboardAdapter.LeaderboardViewHolder) adapter.onCreateViewHolder(new FrameLayout(main), 0);
            // Binding the player's own row is what posts the rank snackbar, so idle() is needed
            // before reading it.
            adapter.onBindViewHolder(row, positions[i]);
            idle();
            assertEquals(expected[i], snackbar(main));
            assertEquals(0xFF03DAC5, ((ColorDrawable) row.binding.nameText.getBackground()).getColor());
            assertEquals("#" + (positions[i] + 1), row.binding.indexText.getText().toString());
            // the average is cut at its dot
            assertEquals(positions[i] == 0 ? "90 %" : "87 %", row.binding.averageText.getText().toString());
            if (positions[i] > 0) {
                // A fresh holder bound to a non-player row has no background, and rebinding the
                // highlighted holder to row 0 must clear its colour, so a recycled view never
                // keeps another player's highlight.
                LeaderboardAdapter.LeaderboardViewHolder other = (LeaderboardAdapter.LeaderboardViewHolder) adapter.onCreateViewHolder(new FrameLayout(main), 0);
                adapter.onBindViewHolder(other, 0);
                assertNull(other.binding.nameText.getBackground());
                // the highlighted row reused for another player
                adapter.onBindViewHolder(row, 0);
                assertNull(row.binding.nameText.getBackground());
            }
        }
    }

    @Test
    public void anUnreachableTimeServerIsTold() {
        // Stopping the server before open() makes the fetch fail, which must still close the
        // dialog and show the toast.
        timeServer.stop();
        open();
        assertTrue(ShadowToast.showedToast("Couldn't get the time from the server, check the connection"));
    }
}
