/*
 * Checks the Wallet tab against billing results the tests inject: the shown balance follows the
 * Realtime Database, a ledger-issued purchase is consumed and credited in both databases, and
 * unissued, pending and cancelled purchases are handled. Tests bypass the Play Store by calling
 * the PurchasesUpdatedListener held by the fragment's billing client directly. Because each
 * purchase is created with PurchaseLedger.issue, the client's consume call succeeds only for
 * tokens the test issued.
 */
package studio.lorbevex.happyquizshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static studio.lorbevex.happyquizshow.TestSupport.*;

import android.content.Context;

import com.android.billingclient.api.Purchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Map;

import app.profile.WalletFragment;
import c.b.a.a.PurchaseLedger;
import c.b.a.a.e_2;
import studio.lorbevex.happyquizshow.Activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * The Realtime Database path holding the signed-in user's balance, stored as a string.
     */
    private static final String COINS = "Users/" + UID + "/User_Data/User_Value/coins";

    private MainActivity main;
    private WalletFragment wallet;

    @Before
    public void setUp() {
        freshServices();
    }

    private void open() {
        main = startMain();
        // Position 2 of the bottom bar is the Wallet tab, as StartTest checks.
        wallet = tab(main, 2);
    }

    /** What the Play Store tells the app's purchases listener. */
    private void playStoreReports(int responseCode, Purchase purchase) {
        ((c.b.a.a.b_2) wallet.billingClient).f.c(new e_2(responseCode, ""), purchase == null ? null : Collections.singletonList(purchase));
        // Field f of b_2 is the listener the fragment passed to the client's constructor. A null
        // purchase is sent as a null list, and idle() runs the main-thread follow-up before the
        // caller asserts.
        idle();
    }

    private String shownCoins() {
        return wallet.binding.currentCoins.getText().toString();
    }

    @Test
    public void theCoinsShowAndFollowTheDatabase() {
        open();
        // 5000 is the starting balance the test expects from the data files.
        assertEquals("5000", shownCoins());
        c.e.c.t.h_2.a().c(COINS).i("5150");
        idle();
        assertEquals("5150", shownCoins());
        wallet.onPause();
        c.e.c.t.h_2.a().c(COINS).i("5200");
        idle();
        // After onPause the test expects the view to stop following the path: the 5200 written
        // afterwards leaves 5150 on screen.
        assertEquals("5150", shownCoins());
    }

    @Test
    public void withoutTheSavedSignInTheScreenCloses() {
        saveSignIn();
        // Only the token is removed, so the test shows that a missing token alone makes the Wallet
        // tab refuse to load.
        context().getSharedPreferences(context().getPackageName(), Context.MODE_PRIVATE).edit().remove("token").commit();
        main = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(main, 2);
        // The expected toast text, trailing space included, must match exactly.
        assertEquals("Value not found, Try sign in again ", toast());
        assertTrue(main.isFinishing());
    }

    @Test
    public void noPlayStoreMeansNothingIsBought() {
        open();
        // The toast appears when the tab opens, because the billing client here never reaches a
        // connected state.
        assertEquals("Failed to connect", toast());
        wallet.binding.buyButton1.performClick();
        wallet.binding.buyButton5.performClick();
        idle();
        // With no connection, no purchase flow starts and the balance is unchanged.
        assertNull(nextStarted());
        assertEquals("5000", shownCoins());
        setOnline(false);
        wallet.binding.buyButton3.performClick();
        // The network check is made on click, before any billing call.
        assertEquals("Internet not Connected", toast());
    }

    @Test
    public void aCheckedPurchaseIsConsumedAndCredited() {
        open();
        String[] skus = {"small_pack", "medium_pack", "big_pack", "large_pack", "mega_pack"};
        long[] coins = {1200, 2500, 5500, 13500, 30000};
        long balance = 5000;
        for (int i = 0; i < skus.length; i++) {
            // State 1 means purchased. The first pack is bought twice, so a quantity greater than
            // one is covered.
            Purchase purchase = PurchaseLedger.issue(skus[i], i == 0 ? 2 : 1, 1);
            playStoreReports(0, purchase);
            // Running totals: 5000 + 2×1200 = 7400, then +2500 = 9900, +5500 = 15400, +13500 =
            // 28900, +30000 = 58900.
            balance += coins[i] * (i == 0 ? 2 : 1);
            assertTrue(PurchaseLedger.isConsumed(purchase.c()));
            assertEquals(String.valueOf(balance), valueAt(COINS));
            // The same balance must also reach the Firestore user document and the screen.
            assertEquals(String.valueOf(balance), firestoreUser("users", UID).getCoins());
            assertEquals(String.valueOf(balance), shownCoins());
        }
        // One record per purchase under Purchase/UID, so five in all.
        Map<?, ?> records = (Map<?, ?>) valueAt("Purchase/" + UID);
        assertEquals(5, records.size());
        Map<?, ?> first = (Map<?, ?>) records.values().iterator().next();
        assertEquals("Small_Pack(1200)", first.get("purchase_pack"));
        // The record pairs the pack's single-unit coins (1200) with the new total 7400, which
        // counts both units.
        assertEquals("PC 5000 + 1200 = 7400", first.get("coins"));
    }

    @Test
    public void aPurchaseTheStoreDidNotIssueCostsCoinsAndClosesTheApp() {
        open();
        // Built directly instead of through PurchaseLedger, so the ledger never issued this token
        // and consuming it fails.
        playStoreReports(0, new Purchase("mega_pack", "GPA.0000", "forged-token", 1, 1));
        // 5000 drops to 3000 when the purchase is rejected.
        assertEquals("3000", valueAt(COINS));
        Map<?, ?> record = (Map<?, ?>) ((Map<?, ?>) valueAt("Purchase_hack/" + UID)).values().iterator().next();
        assertTrue(String.valueOf(record.get("version")).endsWith("Reason: Invalid Value"));
        // The stored token is prefixed with the text the app writes for this branch.
        assertEquals("Second if: forged-token", record.get("p_token"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void pendingAndCancelledPurchasesAreTold() {
        open();
        // State 2 means pending: the app only tells the user and neither consumes nor credits.
        Purchase pending = PurchaseLedger.issue("small_pack", 1, 2);
        playStoreReports(0, pending);
        assertEquals("Pending Purchase", toast());
        assertFalse(PurchaseLedger.isConsumed(pending.c()));
        assertEquals("5000", valueAt(COINS));
        // Response code 1 is user-cancelled; it comes with no purchase list, and the balance stays
        // put.
        playStoreReports(1, null);
        assertEquals("Try Purchasing again", toast());
        assertEquals("5000", valueAt(COINS));
    }
}
