/*
 * Robolectric tests of the profile tab, its options menu, the review prompt, referral codes,
 * referral bonuses and the contact form. setUp starts the main activity on fresh fake services and
 * opens tab 3. Each test acts through views or menu items, drains the main looper with idle(), and
 * then checks the next started intent. It also checks the fake stores: valueAt for per-user values
 * and firestoreUser for documents. Coins start at 5000 and every referral gives 30.
 */
package studio.lorbevex.happyquizshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static studio.lorbevex.happyquizshow.TestSupport.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.profile.ProfileFragment;
import app.profile.ReferralFragment;
import studio.lorbevex.happyquizshow.Activities.App_Info;
import studio.lorbevex.happyquizshow.Activities.Contact_us;
import studio.lorbevex.happyquizshow.Activities.MainActivity;
import studio.lorbevex.happyquizshow.Activities.Refer_Bonus;
import studio.lorbevex.happyquizshow.Adaptor.ReferBonusAdapter;
import studio.lorbevex.happyquizshow.Models.User;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Prefix of the player's own values, such as coins and the referral code already used.
     */
    private static final String USER_VALUE = "Users/" + UID + "/User_Data/User_Value/";

    private MainActivity main;
    private ProfileFragment profile;

    @Before
    public void setUp() {
        freshServices();
        main = startMain();
        profile = tab(main, 3);
    }

    /**
     * Returns null when the item swaps a fragment in place rather than starting an activity, as
     * the referral code item does.
     */
    private String menuOpens(int item) {
        shadowOf(main).clickMenuItem(item);
        idle();
        Intent started = nextStarted();
        return started == null ? null : started.getComponent().getClassName();
    }

    private ReferralFragment openReferral() {
        shadowOf(main).clickMenuItem(R.id.menu_refer_code);
        idle();
        ReferralFragment referral = tab(main, -1);
        // The referral fragment fills its fields asynchronously. A non-empty count text shows the
        // load finished, so the code and input state can be read.
        waitFor("the referral data", () -> referral.binding.referCountText.length() > 0);
        return referral;
    }

    private static void redeem(ReferralFragment referral, String code) {
        referral.binding.referCodeInput.setText(code);
        referral.binding.submitButton.performClick();
        idle();
    }

    @Test
    public void profileShowsThePlayerAndItsMenuOpensEachScreen() {
        assertEquals("Asha Rao", ((TextView) profile.getView().findViewById(R.id.profile_name)).getText().toString());
        assertEquals(EMAIL, ((TextView) profile.getView().findViewById(R.id.profile_email)).getText().toString());
        assertEquals(App_Info.class.getName(), menuOpens(R.id.menu_app_info));
        assertEquals(Contact_us.class.getName(), menuOpens(R.id.menu_contact_us));
        assertEquals(Refer_Bonus.class.getName(), menuOpens(R.id.menu_refer_bonus));
        // The referral screen is a fragment on the back stack, so popping it returns to the
        // profile.
        assertNull(menuOpens(R.id.menu_refer_code));
        assertTrue(tab(main, -1) instanceof ReferralFragment);
        main.getSupportFragmentManager().popBackStackImmediate();
        assertTrue(tab(main, -1) instanceof ProfileFragment);
    }

    @Test
    public void theReviewFlowIsLaunchedWithTheKeptInfoWhenTheTimerEnds() {
        assertNotNull(profile.reviewInfo);
        ReviewInfo[] launched = {null};
        // A subclass records the ReviewInfo it receives and then delegates, so the test sees which
        // info reached the launch.
        profile.reviewManager = new ReviewManager(main) {
            @Override
            public c.e.a.c.a.i.r launchReviewFlow(Activity activity, ReviewInfo info) {
                launched[0] = info;
                return super.launchReviewFlow(activity, info);
            }
        };
        // One second before REVIEW_DELAY_MS nothing is launched. The final second crosses the
        // delay, and the info kept since creation is the one used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ProfileFragment.REVIEW_DELAY_MS - 1000));
        assertNull(launched[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(profile.reviewInfo, launched[0]);
    }

    @Test
    public void aFriendsCodeGivesThirtyCoinsAndListsThePlayerUnderIt() {
        ReferralFragment referral = openReferral();
        assertEquals("Your referral code: asha.rao", referral.binding.ownCodeText.getText().toString());
        assertEquals("2 friends joined with your code", referral.binding.referCountText.getText().toString());
        // The surrounding spaces are trimmed before lookup and storage. The player gains 30 coins
        // (5000 → 5030), and the player is listed under the friend's code as pending, with the
        // player's name.
        redeem(referral, " vikram.singh ");
        assertEquals("5030", valueAt(USER_VALUE + "coins"));
        assertEquals("vikram.singh", valueAt(USER_VALUE + "used_refercode"));
        User player = firestoreUser("users", UID);
        assertEquals("5030", player.getCoins());
        assertEquals("vikram.singh", player.getUsed_refercode());
        User listed = firestoreUser("refer_code", "vikram.singh", "used_refer_codes", UID);
        assertEquals("pending", listed.getReferCode());
        assertEquals("Asha Rao", listed.getName());
        // After a successful redemption the button is disabled, and reopening shows the used code
        // in a disabled input.
        assertFalse(referral.binding.submitButton.isEnabled());

        // the code stays redeemed when the screen opens again
        main.getSupportFragmentManager().popBackStackImmediate();
        referral = openReferral();
        assertEquals("vikram.singh", referral.binding.referCodeInput.getText().toString());
        assertFalse(referral.binding.referCodeInput.isEnabled());
    }

    @Test
    public void anEmptyOrUnknownCodeIsRefused() {
        ReferralFragment referral = openReferral();
        // Input of only spaces counts as empty.
        redeem(referral, "  ");
        assertEquals("Please enter a referral code", referral.binding.referCodeInput.getError().toString());
        redeem(referral, "nobody");
        assertEquals("Referral code not found", referral.binding.referCodeInput.getError().toString());
        // Refused codes change no coins and leave the button usable for another try.
        assertEquals("5000", valueAt(USER_VALUE + "coins"));
        assertTrue(referral.binding.submitButton.isEnabled());
    }

    @Test
    public void aPendingBonusIsClaimedOnce() {
        Refer_Bonus bonus = Robolectric.buildActivity(Refer_Bonus.class).setup().get();
        idle();
        assertEquals(2, bonus.users.size());
        Button meera = bonus.binding.recyclerView.getChildAt(0).findViewById(R.id.claimrefer);
        Button rohan = bonus.binding.recyclerView.getChildAt(1).findViewById(R.id.claimrefer);
        assertEquals("Meera Iyer", ((TextView) bonus.binding.recyclerView.getChildAt(0).findViewById(R.id.namerefer)).getText().toString());
        assertTrue(meera.isEnabled());
        // Rohan's bonus is already done
        assertFalse(rohan.isEnabled());
        assertEquals("Claimed", rohan.getText().toString());
        assertEquals("You have earned 30 coins from referrals", snackbar(bonus));

        // Claiming adds 30 to both stores, marks the referral document "Done", and disables the
        // row.
        meera.performClick();
        idle();
        assertEquals("5030", valueAt(USER_VALUE + "coins"));
        assertEquals("5030", firestoreUser("users", UID).getCoins());
        assertEquals("Done", firestoreUser("refer_code", "asha.rao", "used_refer_codes", "Mr4tH6yB1cZeMeera").getReferCode());
        assertEquals("30 coins added in your account", toast());
        assertFalse(meera.isEnabled());
        assertEquals("Claimed", meera.getText().toString());
    }

    @Test
    public void rowsBoundAgainShowTheirOwnStateAndCountEachClaimOnce() {
        Refer_Bonus bonus = Robolectric.buildActivity(Refer_Bonus.class).setup().get();
        idle();
        // Rebinding every row must leave the snackbar total at 30, so a claimed row is never
        // counted twice.
        bonus.adapter.notifyDataSetChanged();
        idle();
        assertEquals("You have earned 30 coins from referrals", snackbar(bonus));
        // Rohan's claimed row reused for Meera's pending one
        ReferBonusAdapter.ViewHolder reused = (ReferBonusAdapter.ViewHolder) bonus.binding.recyclerView
                .getChildViewHolder(bonus.binding.recyclerView.getChildAt(1));
        // Binding a claimed row's holder to the pending entry must reset the button to "Claim" and
        // re-enable it.
        bonus.adapter.onBindViewHolder(reused, 0);
        assertTrue(reused.binding.claimButton.isEnabled());
        assertEquals("Claim", reused.binding.claimButton.getText().toString());
    }

    @Test
    public void withoutACoinsValueBonusesStartFromNone() {
        c.e.c.t.h_2.a().c(USER_VALUE + "coins").i(null);
        Refer_Bonus bonus = Robolectric.buildActivity(Refer_Bonus.class).setup().get();
        idle();
        bonus.binding.recyclerView.getChildAt(0).findViewById(R.id.claimrefer).performClick();
        idle();
        // With no stored coins, the bonus starts from 0, so 0 + 30 = 30.
        assertEquals("30", valueAt(USER_VALUE + "coins"));

        c.e.c.t.h_2.a().c(USER_VALUE + "coins").i(null);
        redeem(openReferral(), "vikram.singh");
        // Redeeming a code follows the same rule: a missing coins value counts as 0.
        assertEquals("30", valueAt(USER_VALUE + "coins"));
    }

    @Test
    public void contactUsSendsAMailWithThePlayersDetails() {
        Contact_us contact = Robolectric.buildActivity(Contact_us.class).setup().get();
        LinearLayout banner = contact.findViewById(R.id.banner_container_contact);
        assertEquals("Ad", ((TextView) banner.getChildAt(0)).getText().toString());
        EditText subject = contact.findViewById(R.id.editTextSubject), message = contact.findViewById(R.id.edittextmessage);
        Button send = contact.findViewById(R.id.buttonSend);

        // The send button checks the subject, then the message, then connectivity; each failure
        // shows a toast and starts nothing.
        send.performClick();
        assertEquals("Please add Subject", toast());
        subject.setText("Coins");
        send.performClick();
        assertEquals("Please Add some message", toast());
        message.setText("Where are my coins?");
        setOnline(false);
        send.performClick();
        assertEquals("Internet Not Connected", toast());
        assertNull(nextStarted());

        setOnline(true);
        send.performClick();
        // Sending starts a chooser, and the actual mailto VIEW intent is carried in its
        // EXTRA_INTENT.
        Intent mail = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        Uri uri = mail.getData();
        assertEquals("mailto", uri.getScheme());
        String body = Uri.decode(uri.toString());
        assertTrue(body.contains("subject=Coins"));
        // The body is the message followed by the player's name, email and app version from the
        // profile.
        assertTrue(body.contains("Where are my coins?\n\nVia\nusername: Asha Rao\nEmail Id: " + EMAIL + "\nApp Version: 1.11"));

        // With preferences cleared, sending finishes the activity without starting any intent.
        context().getSharedPreferences(context().getPackageName(), Context.MODE_PRIVATE).edit().clear().commit();
        send.performClick();
        assertTrue(contact.isFinishing());
        assertNull(nextStarted());
    }
}
