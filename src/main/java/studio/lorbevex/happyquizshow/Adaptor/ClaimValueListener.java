/*
 * Finishes a referral claim when the user's "User_Value" data arrives. It adds 30 to the stored
 * coins and sends the new total as a string both to the "User_Value" path and through
 * FirebaseFirestore under "users". It then marks the referral as "Done" remotely and in the
 * adapter's list, and refreshes that row and its button.
 */
package studio.lorbevex.happyquizshow.Adaptor;

import android.widget.Toast;

import c.e.c.t.b_2;
import c.e.c.t.c_2;
import c.e.c.t.h_2;
import c.e.c.t.o;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

public class ClaimValueListener implements o {

    public final ClaimClickListener clickListener;

    public ClaimValueListener(ClaimClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override public void b(b_2 snapshot) {
        // A missing coins value counts as 0, so the total becomes 30. Otherwise the value's string
        // form is parsed: "120" becomes 120, and the claim writes "150". A non-numeric value makes
        // parseLong throw.
        long coins = snapshot.a("coins").f() == null ? 0 : Long.parseLong(String.valueOf(snapshot.a("coins").f()));
        String email = clickListener.adapter.prefs.getString("email", "");
        // The referral code is everything before the last "@", so "ab@cd" gives "ab". The stored
        // email must contain "@", because otherwise lastIndexOf returns -1 and substring throws.
        String refer_code = email.substring(0, email.lastIndexOf("@"));
        coins += 30;
        h_2.a().c("Users/" + FirebaseAuth.getInstance().a() + "/User_Data").f("User_Value")
                .f("coins").i(String.valueOf(coins));
        FirebaseFirestore.b().a("users").g(FirebaseAuth.getInstance().a())
                .d("coins", String.valueOf(coins));
        FirebaseFirestore.b().a("refer_code").g(refer_code).a("used_refer_codes").g(clickListener.adapter.users.get(clickListener.position).getId()).d("referCode", "Done");
        // The local model is updated before notifyItemChanged so that the rebind sees a
        // non-pending code. The row then shows Claimed and the adapter's recount includes this
        // referral.
        clickListener.adapter.users.get(clickListener.position).setReferCode("Done");
        clickListener.adapter.notifyItemChanged(clickListener.position);
        clickListener.holder.binding.claimButton.setEnabled(false);
        clickListener.holder.binding.claimButton.setText("Claimed");
        Toast.makeText(clickListener.adapter.context, "30 coins added in your account", Toast.LENGTH_SHORT).show();
    }

    @Override public void a(c_2 error) {
    }
}
