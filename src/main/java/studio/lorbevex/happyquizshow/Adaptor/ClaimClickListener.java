/*
 * Handles a Claim press in a referral row by attaching a ClaimValueListener to the "User_Value"
 * child under the "Users/…/User_Data" path. The listener receives this object so it can reach the
 * adapter, the captured row position and the row's views.
 */
package studio.lorbevex.happyquizshow.Adaptor;

import android.view.View;

import c.e.c.t.h_2;

import com.google.firebase.auth.FirebaseAuth;

public class ClaimClickListener implements View.OnClickListener {

    public final ReferBonusAdapter adapter;
    public final int position;
    public final ReferBonusAdapter.ViewHolder holder;

    public ClaimClickListener(ReferBonusAdapter adapter, int position, ReferBonusAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override public void onClick(View v) {
        h_2.a().c("Users/" + FirebaseAuth.getInstance().a() + "/User_Data").f("User_Value")
                .b(new ClaimValueListener(this));
    }
}
