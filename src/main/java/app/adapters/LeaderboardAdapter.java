/*
 * Shows users as ranked leaderboard rows, with rank equal to list position plus one, plus name,
 * coins and average. A row whose user email matches the "email" in the app's private shared
 * preferences is highlighted. That match also raises an indefinite, non-swipeable Snackbar on the
 * activity's cl_leaderboard layout announcing the rank. Other rows have the highlight cleared
 * because holders are reused. Row views are found once per holder and kept in a StatsBinding.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import app.databinding.StatsBinding;

import studio.lorbevex.happyquizshow.Models.User;
import studio.lorbevex.happyquizshow.R;

public class LeaderboardAdapter extends RecyclerView.Adapter {

    /**
     * Must be an Activity, since onBindViewHolder casts it to find cl_leaderboard.
     */
    public Context context;
    public ArrayList<User> users;
    public LeaderboardAdapter(Context context, ArrayList<User> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public int getItemCount() {
        return this.users.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v;
        // Inflating against parent without attaching gives the row layout params from the
        // RecyclerView, which attaches the row itself.
        v = LayoutInflater.from(context).inflate(R.layout.row_leaderboards, parent, false);

        return new LeaderboardViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        LeaderboardViewHolder leaderboardViewHolder = (LeaderboardViewHolder) holder;
        User user = users.get(position);
        String rankMessage = null;
        // Looked up again on every bind; the rank Snackbar is anchored to this layout.
        CoordinatorLayout cl_leaderboard = ((Activity) context).findViewById(R.id.cl_leaderboard);
        SharedPreferences sharedPref = context.getSharedPreferences(context.getPackageName(),
                Context.MODE_PRIVATE);

        // With no stored email no row matches, so no Snackbar appears and every row takes the
        // cleared branch.
        if (sharedPref.contains("email") && sharedPref.getString("email", "").equals(user.getEmail())){
            // Examples: position 0 gives rank 1 and the congratulation message, and position 4
            // gives rank 5 and "5th position". Any position from 50 up (rank above 50) gives the
            // not-in-top-50 message instead of a rank.
            int rank = position + 1;
            if (rank == 1){
                rankMessage = "Congrats, You are on " + rank + "st position";
            }else if (rank == 2){
                rankMessage = "You are on " + rank + "nd position";
            }else if (rank == 3){
                rankMessage = "You are on " + rank + "rd position";
            }else if (rank > 50){
                rankMessage = "Sorry, You are not in top 50 list \n Balance your average to stay";
            }else {
                rankMessage = "You are on " + rank + "th position";
            }

            // LENGTH_INDEFINITE keeps the bar up until it is dismissed in code or replaced by
            // another Snackbar.
            Snackbar snackbar = Snackbar.make(cl_leaderboard,
                    rankMessage, BaseTransientBottomBar.LENGTH_INDEFINITE);
            snackbar.setBehavior(new SnackbarBehavior());
            snackbar.show();

            leaderboardViewHolder.binding.indexText.setBackgroundColor(Color.parseColor("#03DAC5"));
            leaderboardViewHolder.binding.coinsText.setBackgroundColor(Color.parseColor("#03DAC5"));
            leaderboardViewHolder.binding.nameText.setBackgroundColor(Color.parseColor("#03DAC5"));
            leaderboardViewHolder.binding.averageText.setBackgroundColor(Color.parseColor("#03DAC5"));
        } else {
            // a reused row may still carry the highlight
            leaderboardViewHolder.binding.indexText.setBackground(null);
            leaderboardViewHolder.binding.coinsText.setBackground(null);
            leaderboardViewHolder.binding.nameText.setBackground(null);
            leaderboardViewHolder.binding.averageText.setBackground(null);
        }

        String averageLeaderboard = user.getAverage();
        // Drops everything from the first dot, so "87.5" shows as "87 %" and "90" as "90 %"; the
        // value is truncated, not rounded, and getAverage() must not be null here.
        if (averageLeaderboard.contains(".")){
            averageLeaderboard = averageLeaderboard.substring(0, averageLeaderboard.indexOf("."));
        } else {
            averageLeaderboard = user.getAverage();
        }

        leaderboardViewHolder.binding.nameText.setText(user.getName());
        leaderboardViewHolder.binding.coinsText.setText(String.valueOf(user.getCoins()));
        // Rank label; for example, position 0 shows "#1".
        leaderboardViewHolder.binding.indexText.setText(String.format("#%d", (position + 1)));
        leaderboardViewHolder.binding.averageText.setText(averageLeaderboard + " %");

    }

    /**
     * Returns false from canSwipeDismissView, so a Snackbar using this behavior cannot be swiped
     * away.
     */
    public class SnackbarBehavior extends BaseTransientBottomBar.Behavior {
        @Override
        public boolean canSwipeDismissView(View child) {
            return false;
        }
    }

    /**
     * Holds the StatsBinding built in the constructor; binding is set whenever the constructor
     * returns normally.
     */
    public class LeaderboardViewHolder extends RecyclerView.ViewHolder {

        public StatsBinding binding;

        public LeaderboardViewHolder(View itemView) {
            super(itemView);

            // bind the row views, reporting the first one that is missing
            int id = R.id.average_leaderboard;
            // id always names the lookup being tried, so when the chain stops it is the first ID
            // not found; getResourceName turns it into a readable name for the exception.
            TextView averageText = itemView.findViewById(R.id.average_leaderboard);
            if (averageText != null) {
                id = R.id.coins;
                TextView coinsText = itemView.findViewById(R.id.coins);
                if (coinsText != null) {
                    id = R.id.imageView7;
                    ImageView imageView = itemView.findViewById(R.id.imageView7);
                    if (imageView != null) {
                        id = R.id.index;
                        TextView indexText = itemView.findViewById(R.id.index);
                        if (indexText != null) {
                            id = R.id.name;
                            TextView nameText = itemView.findViewById(R.id.name);
                            if (nameText != null) {
                                // The cast requires the row layout's root to be a LinearLayout.
                                binding = new StatsBinding((LinearLayout) itemView, averageText, coinsText, imageView, indexText, nameText);
                                return;
                            }
                        }
                    }
                }
            }
            String resourceName = itemView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
