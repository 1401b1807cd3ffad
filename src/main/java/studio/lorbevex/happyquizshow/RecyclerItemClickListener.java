/*
 * Turns a single tap on a RecyclerView row into a pack-opening decision for
 * Categoty_Pack_list_Activity. The gesture detector only reports whether an event completes a
 * single tap. onInterceptTouchEvent then finds the tapped row, checks connectivity and the user's
 * coins, and either shows a Snackbar with the shortfall or starts QuizActivity with category
 * extras copied from the activity's own intent. The stored listener must be a
 * CategoryPackClickListener, whose activity field supplies the coin balance, pack list and
 * spinner. onItemClick is never called here.
 */
package studio.lorbevex.happyquizshow;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import app.quiz.main.listeners.LearnMoreClickListener;

import studio.lorbevex.happyquizshow.Activities.Categoty_Pack_list_Activity;
import studio.lorbevex.happyquizshow.Activities.Categoty_Pack_list_Activity.CategoryPackClickListener;
import studio.lorbevex.happyquizshow.Activities.QuizActivity;

@Keep
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    /**
     * Type of the listener the constructor takes. Any listener that is not a
     * CategoryPackClickListener makes the cast in onInterceptTouchEvent throw ClassCastException
     * on the first tap.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mListener;

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        mListener = listener;
        // Only onSingleTapUp returns true, so the detector reports true for the up event that ends
        // a tap. The inherited default callbacks report false, so presses and scrolls alone do not
        // open a pack.
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

        });
    }

    @Override
    public boolean onInterceptTouchEvent(@androidx.annotation.NonNull RecyclerView view, @androidx.annotation.NonNull MotionEvent e) {
        // Coordinates are relative to the RecyclerView, which is what findChildViewUnder expects.
        float touchPosX = e.getX();
        float touchPosY = e.getY();
        View childView = view.findChildViewUnder(touchPosX, touchPosY);

        // Short-circuiting means the detector only sees events that land on a row while a listener
        // is set. A touch between rows or a non-tap event falls through to return false.
        if(childView != null && mListener != null && mGestureDetector.onTouchEvent(e)) {
            // This adapter position also indexes packModels below.
            int position = view.getChildAdapterPosition(childView);
            CategoryPackClickListener clickListener = (CategoryPackClickListener) mListener;
            Categoty_Pack_list_Activity activity = clickListener.activity;
            if (!Connectivity_Info.isDeviceOnline(activity)) {
                Toast.makeText(activity, "Internet not connected", Toast.LENGTH_SHORT).show();
            } else {
                // Every pack costs 300 coins more than the previous one
                int itemPos = position + 1;
                // For example, position 2 gives itemPos 3 and a price of 900.
                int coinValue = itemPos * 300;
                // userCoins is a String parsed on each use. With 650 coins and a price of 900,
                // coinNeed is 250, and a non-numeric value throws NumberFormatException.
                int coinNeed = coinValue - Integer.parseInt(activity.userCoins);
                Log.e(activity.logTag, "onItemClick: 1: item_pos: " + itemPos + " coin value: " + coinValue
                        + " coin need: " + coinNeed + " c_coins: " + activity.userCoins);
                // An equal balance passes, so exactly 900 coins opens the third pack. No coins are
                // deducted in this method.
                if (Integer.parseInt(activity.userCoins) < coinValue) {
                    Log.e(activity.logTag, "onItemClick: if");
                    Snackbar snackbar = Snackbar.make(childView,
                            "Need " + coinNeed + " more Coins to open this pack \n Please add coins to it", Snackbar.LENGTH_LONG);
                    // LearnMoreClickListener receives the same click listener, which carries the
                    // activity.
                    snackbar.setAction("Learn More", new LearnMoreClickListener(clickListener));
                    snackbar.show();
                } else {
                    Log.e(activity.logTag, "onItemClick: else:  cat id: " + activity.getIntent().getStringExtra("catId")
                            + " pack_id: " + activity.packModels.get(position).category_pack);
                    String catId = activity.getIntent().getStringExtra("catId");
                    String catName = activity.getIntent().getStringExtra("catname");
                    Intent intent = new Intent(activity, QuizActivity.class);
                    intent.putExtra("catId", catId);
                    intent.putExtra("catname", catName);
                    intent.putExtra("pack_id", activity.packModels.get(position).category_pack);
                    // Each optional extra is copied only when the incoming intent has it, so keys
                    // missing there are also missing in QuizActivity's intent.
                    if (activity.getIntent().getStringExtra("cat1") != null) {
                        intent.putExtra("cat1", activity.getIntent().getStringExtra("cat1"));
                    }
                    if (activity.getIntent().getStringExtra("cat2") != null) {
                        intent.putExtra("cat2", activity.getIntent().getStringExtra("cat2"));
                    }
                    if (activity.getIntent().getStringExtra("cat3") != null) {
                        intent.putExtra("cat3", activity.getIntent().getStringExtra("cat3"));
                    }
                    if (activity.getIntent().getStringExtra("cat4") != null) {
                        intent.putExtra("cat4", activity.getIntent().getStringExtra("cat4"));
                    }
                    if (activity.getIntent().getStringExtra("cat5") != null) {
                        intent.putExtra("cat5", activity.getIntent().getStringExtra("cat5"));
                    }
                    if (activity.getIntent().getStringExtra("cat1l") != null) {
                        intent.putExtra("cat1l", activity.getIntent().getStringExtra("cat1l"));
                    }
                    if (activity.getIntent().getStringExtra("cat2l") != null) {
                        intent.putExtra("cat2l", activity.getIntent().getStringExtra("cat2l"));
                    }
                    if (activity.getIntent().getStringExtra("cat3l") != null) {
                        intent.putExtra("cat3l", activity.getIntent().getStringExtra("cat3l"));
                    }
                    if (activity.getIntent().getStringExtra("cat4l") != null) {
                        intent.putExtra("cat4l", activity.getIntent().getStringExtra("cat4l"));
                    }
                    if (activity.getIntent().getStringExtra("cat5l") != null) {
                        intent.putExtra("cat5l", activity.getIntent().getStringExtra("cat5l"));
                    }
                    if (activity.getIntent().getStringExtra("catnamel") != null) {
                        intent.putExtra("catnamel", activity.getIntent().getStringExtra("catnamel"));
                    }
                    // The spinner selection is added only when catNames has entries.
                    if (activity.catNames.size() > 0) {
                        intent.putExtra("spinner_value", activity.packSpinner.getSelectedItem().toString());
                    }
                    // NEW_TASK together with CLEAR_TASK clears the existing task, pack list
                    // included, so going back from the quiz does not return here.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                }
            }
        }
        // Always false, so the RecyclerView keeps handling the gesture itself. Scrolling still
        // works, and this class's onTouchEvent is never invoked.
        return false;
    }

    @Override
    public void onTouchEvent(@androidx.annotation.NonNull RecyclerView view, @androidx.annotation.NonNull MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * Created in the constructor and read only in onInterceptTouchEvent.
     */
    public GestureDetector mGestureDetector;

}
