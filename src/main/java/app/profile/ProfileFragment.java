/*
 * Shows the saved name and email, builds the options menu and times the review prompt.
 * onCreateView sends the review request at once and hands ReviewInfoListener both the fragment and
 * the timer. When the timer finishes, it launches the flow with whatever reviewInfo holds at that
 * moment. onDestroyView cancels the timer so it cannot fire once the view is gone. Menu choices
 * either start an activity or swap ReferralFragment into mainContainer.
 */
package app.profile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import studio.lorbevex.happyquizshow.Activities.App_Info;
import studio.lorbevex.happyquizshow.Activities.Contact_us;
import studio.lorbevex.happyquizshow.Activities.Refer_Bonus;
import studio.lorbevex.happyquizshow.R;

/**
 * The Profile tab: the signed-in player, and a menu to the info screen, Contact us, the referral
 * code screen and the referral bonus list. It asks for an in-app review once the player has stayed
 * a while.
 */
public class ProfileFragment extends Fragment {

    /** How long the player stays on the tab before the review flow is launched. */
    public static final long REVIEW_DELAY_MS = 10000L;

    public ReviewInfo reviewInfo;
    public ReviewManager reviewManager;
    public CountDownTimer reviewTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu and onOptionsItemSelected are never called for
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        // Uses the same package-named preferences that SignIn writes. A key that was never written
        // shows as empty text.
        SharedPreferences prefs = getActivity().getSharedPreferences(getActivity().getPackageName(), Context.MODE_PRIVATE);
        ((TextView) view.findViewById(R.id.profile_name)).setText(prefs.getString("name", ""));
        ((TextView) view.findViewById(R.id.profile_email)).setText(prefs.getString("email", ""));

        reviewManager = new ReviewManager(getContext());
        // The total and the tick interval are both REVIEW_DELAY_MS, so onTick has nothing to do
        // and onFinish runs once, 10 000 ms after the timer is started.
        reviewTimer = new CountDownTimer(REVIEW_DELAY_MS, REVIEW_DELAY_MS) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Runs on the main thread when the countdown ends and reads getActivity() and
                // reviewInfo as they are then, not as they were when the timer was built.
                reviewManager.launchReviewFlow(getActivity(), reviewInfo).a(NoOpReviewListener.INSTANCE);
            }
        };
        reviewManager.requestReviewFlow().a(new ReviewInfoListener(this, reviewTimer));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here keeps onFinish from starting the flow after the view has been destroyed.
        reviewTimer.cancel();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.profile_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each known id does its action and falls through to return true, marking the item
        // handled. Any other id goes to the superclass, whose answer is returned instead.
        int id = item.getItemId();
        if (id == R.id.menu_app_info) {
            startActivity(new Intent(getActivity(), App_Info.class));
        } else if (id == R.id.menu_contact_us) {
            startActivity(new Intent(getActivity(), Contact_us.class));
        } else if (id == R.id.menu_refer_code) {
            // Refer code swaps ReferralFragment into the activity's mainContainer and adds the
            // change to the back stack, so Back returns to this tab. The other entries open
            // separate activities.
            getParentFragmentManager().beginTransaction().replace(R.id.mainContainer, new ReferralFragment())
                    .addToBackStack(null).commit();
        } else if (id == R.id.menu_refer_bonus) {
            startActivity(new Intent(getActivity(), Refer_Bonus.class));
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
