/*
 * Lists a user's referrals in a RecyclerView. Each row shows an index, a name and a Claim button
 * that is enabled only while the referral's code is "pending". Binding a row also recounts the
 * claimed referrals and shows an undismissable Snackbar with the earned total. Pressing Claim
 * passes the adapter, position and holder to ClaimClickListener, whose ClaimValueListener later
 * edits the users list and asks for the row to be rebound.
 */
package studio.lorbevex.happyquizshow.Adaptor;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ButtonTextBinding;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import studio.lorbevex.happyquizshow.Models.User;
import studio.lorbevex.happyquizshow.R;

@Keep
public class ReferBonusAdapter extends RecyclerView.Adapter<ReferBonusAdapter.ViewHolder> {

    public Context context;
    /**
     * Shared with ClaimValueListener, which changes an entry's referCode in place. Adapter
     * positions index directly into this list.
     */
    public ArrayList<User> users;

    /**
     * Assigned on every bind, so it is set before any Claim press reaches ClaimValueListener,
     * which reads the stored email from it.
     */
    public SharedPreferences prefs;
    public String TAG = "ReferBonusAdapter";

    /**
     * Number of non-pending referrals, kept between binds. It is recomputed only when a claimed
     * row is bound, so binding a pending row reuses the previous value.
     */
    public int count = 0;

    public ReferBonusAdapter(Context context, ArrayList<User> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_refer_bonus, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Log.e(TAG, "onBindViewHolder: 1: " + count);
        prefs = context.getSharedPreferences("studio.lorbevex.happyquizshow", Context.MODE_PRIVATE);
        User user = users.get(position);
        // Get our layout
        CoordinatorLayout cl_refer_bonus = ((Activity) context).findViewById(R.id.cl_refer_bonus);
        Log.e(TAG, "onBindViewHolder: 2: " + count);
        if (user.getReferCode().equals("pending")) {
            Log.e(TAG, "onBindViewHolder: 3: " + count);
            holder.binding.claimButton.setEnabled(true);
            holder.binding.claimButton.setText("Claim");
        } else {
            Log.e(TAG, "onBindViewHolder: 4: " + count);
            // every claimed referral in the list, counted once however often rows are bound
            count = 0;
            for (User referral : users) {
                if (!referral.getReferCode().equals("pending")) {
                    count++;
                }
            }
            Log.e(TAG, "onBindViewHolder: 5: " + count);
            holder.binding.claimButton.setEnabled(false);
            holder.binding.claimButton.setText("Claimed");
        }
        Log.e(TAG, "onBindViewHolder: 6: " + count);
        // Each claimed referral is worth 30 coins. For example, 2 claimed out of 3 referrals gives
        // "You have earned 60 coins from referrals".
        String coinText = "You have earned " + count * 30 + " coins from referrals" ;
        if (!users.isEmpty()) {
            // A new indefinite Snackbar is created and shown on every bind, so the latest bind's
            // text is the one displayed.
            Snackbar snackbar = Snackbar.make(cl_refer_bonus, coinText, Snackbar.LENGTH_INDEFINITE);
            snackbar.setBehavior(new NoSwipeBehavior());
            snackbar.show();
        }
        holder.binding.nameText.setText(user.getName());
        // Handling index labels
        holder.binding.indexText.setText(String.format("#%d", position + 1));
        // Only pending rows get a click listener, and that listener keeps the position and holder
        // from this bind.
        if (users.get(position).referCode.equals("pending")) {
            holder.binding.claimButton.setOnClickListener(new ClaimClickListener(this, position, holder));
        }
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    /**
     * Holds the row's ButtonTextBinding, built by hand from the inflated row_refer_bonus view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ButtonTextBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            // Look up every required child view; report the first one that is missing
            int missingId = R.id.claimrefer;
            Button claimButton = itemView.findViewById(R.id.claimrefer);
            if (claimButton != null) {
                missingId = R.id.imageView7refer;
                ImageView referImage = itemView.findViewById(R.id.imageView7refer);
                if (referImage != null) {
                    missingId = R.id.indexrefer;
                    TextView indexText = itemView.findViewById(R.id.indexrefer);
                    if (indexText != null) {
                        missingId = R.id.namerefer;
                        TextView nameText = itemView.findViewById(R.id.namerefer);
                        if (nameText != null) {
                            binding = new ButtonTextBinding((LinearLayout) itemView, claimButton, referImage, indexText, nameText);
                            return;
                        }
                    }
                }
            }
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    // custom behavior to prevent dismiss of snackBar
    public class NoSwipeBehavior extends BaseTransientBottomBar.Behavior {
        @Override
        public boolean canSwipeDismissView(View child) {
            return false;
        }
    }

}
