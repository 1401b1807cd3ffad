/*
 * Adds a 30-coin bonus when a referral code is redeemed: b reads coins from the given snapshot,
 * then writes the new total and the trimmed code from referCodeInput in two places, the "users"
 * collection and the Users/.../User_Data path.
 */
package app.profile;

import com.google.firebase.auth.FirebaseAuth;

public class ReferralValueListener implements c.e.c.t.o {
    public final ReferralFragment.ReferCodeListener.CodeCheckListener checkListener;

    public ReferralValueListener(ReferralFragment.ReferCodeListener.CodeCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    @Override
    public void b(c.e.c.t.b_2 snapshot) {

        // A missing coins value counts as 0, so the new total is 30; otherwise, e.g., "120"
        // becomes 150, and it is written back as a string.
        Long get_coins = snapshot.a("coins").f() == null ? 0L : Long.parseLong(String.valueOf(snapshot.a("coins").f()));
        Long add_coins = get_coins + 30L;

        checkListener.clickListener.fragment.firestore.a("users").g(FirebaseAuth.getInstance().a()).d("used_refercode", checkListener.clickListener.fragment.binding.referCodeInput.getText().toString().trim(),
                "coins", String.valueOf(add_coins));
        c.e.c.t.h_2.a().c("Users/" + FirebaseAuth.getInstance().a() + "/User_Data")
                .f("User_Value").f("coins").i(String.valueOf(add_coins));
        c.e.c.t.h_2.a().c("Users/" + FirebaseAuth.getInstance().a() + "/User_Data")
                .f("User_Value").f("used_refercode").i(checkListener.clickListener.fragment.binding.referCodeInput.getText().toString().trim());
    }

    @Override
    public void a(c.e.c.t.c_2 databaseError) {
    }
}
