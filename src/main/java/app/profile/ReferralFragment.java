/*
 * Builds its binding by hand from the inflated layout, derives the player's code from the saved
 * email, wires the submit button and starts FetchTask. FetchTask blocks on two Tasks in turn off
 * the main thread and posts a runnable to the UI thread after each. Redeeming runs from
 * ReferCodeListener, which checks the field and starts the code lookup, to CodeCheckListener,
 * which handles the result and disables the form. The fragment's fields are shared by all three
 * and must be set in onCreateView before either runs.
 */
package app.profile;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.databinding.FragmentReferralBinding;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import studio.lorbevex.happyquizshow.Models.User;
import studio.lorbevex.happyquizshow.R;

/**
 * The referral code screen: the player's own code (the saved email up to its last '@'), how many
 * friends joined with it, and a field to redeem a friend's code for 30 coins.
 */
public class ReferralFragment extends Fragment {

    public String TAG = "ReferralFragment";
    public FirebaseFirestore firestore;
    public FragmentReferralBinding binding;
    public SharedPreferences prefs;
    /** The player's own referral code. */
    public String referCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_referral, container, false);
        // The root is cast to LinearLayout, so fragment_referral's top element must be one. Each
        // id must exist in that layout, because the binding stores whatever findViewById returns.
        binding = new FragmentReferralBinding((LinearLayout) view, view.findViewById(R.id.own_code_text),
                view.findViewById(R.id.refer_count_text), view.findViewById(R.id.refer_code_input),
                view.findViewById(R.id.refer_submit_button));
        firestore = FirebaseFirestore.b();
        prefs = getActivity().getSharedPreferences(getActivity().getPackageName(), Context.MODE_PRIVATE);
        String email = prefs.getString("email", "");
        // Needs a saved email that contains '@'. Without one, lastIndexOf gives -1 and substring
        // throws StringIndexOutOfBoundsException. With two '@', as in "a@b@c", the code is "a@b".
        referCode = email.substring(0, email.lastIndexOf("@"));

        binding.submitButton.setOnClickListener(new ReferCodeListener(this));
        // Started last, after referCode and firestore are set, because doInBackground reads both
        // from another thread.
        new FetchTask().execute();
        return binding.rootView;
    }

    /**
     * Fetches, off the main thread, the player's user record and then the friends listed under the
     * player's code, refreshing the screen after each.
     */
    public class FetchTask extends AsyncTask<Void, Void, Void> {
        /**
         * Lets the refresh runnables, which are given this task, reach the fragment that started
         * it.
         */
        public final ReferralFragment fragment = ReferralFragment.this;
        /** The player's record: coins and the code the player redeemed, if any. */
        public User user;
        /** The number of friends who joined with the player's code. */
        public int referralCount;

        @Override
        public Void doInBackground(Void... voids) {
            try {
                // Tasks.await blocks this background thread until the task completes and throws if
                // it failed. A failure here jumps to the catch, so neither refresh is posted and
                // the count is not fetched.
                user = Tasks.await(firestore.a("users").g(FirebaseAuth.getInstance().a()).b()).b(User.class);
                // user is assigned before the runnable is posted, so the runnable sees it.
                // getActivity() is null once the fragment is detached, and the
                // NullPointerException that follows ends up in the catch.
                getActivity().runOnUiThread(new FirstRefreshRunnable(this));
                // Runs only after the first refresh has been posted, so the player's own data can
                // appear before the friend count arrives.
                referralCount = Tasks.await(firestore.a("refer_code").g(referCode).a("used_refer_codes").a()).e();
                getActivity().runOnUiThread(new SecondRefreshRunnable(this));
            } catch (Exception e) {
                // Any failure only logs; refreshes already posted stay on screen, and the ones not
                // yet reached are never posted.
                Log.e(TAG, "doInBackground: " + e.getMessage());
            }
            return null;
        }
    }

    /**
     * Redeems the code in the field: an empty field is refused, else the code is looked up.
     */
    public static class ReferCodeListener implements View.OnClickListener {
        public final ReferralFragment fragment;

        public ReferCodeListener(ReferralFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            // trim() makes a field of only spaces count as empty, so it gets the error and no
            // lookup starts.
            String code = fragment.binding.referCodeInput.getText().toString().trim();
            if (code.isEmpty()) {
                fragment.binding.referCodeInput.setError("Please enter a referral code");
                return;
            }
            // Passing the activity scopes the listener to it: Google's Task API drops the listener
            // when the activity stops, so a late result is not applied.
            fragment.firestore.a("refer_code").g(code).b().addOnCompleteListener(fragment.getActivity(), new CodeCheckListener(this));
        }

        /**
         * Hears the code's lookup: an unknown code is told to the player; a known one lists the
         * player under the code as pending, for its owner to claim, and ReferralValueListener adds
         * the player's 30 coins.
         */
        public static class CodeCheckListener implements OnCompleteListener<c.e.c.w.e_2> {
            public final ReferCodeListener clickListener;

            public CodeCheckListener(ReferCodeListener clickListener) {
                this.clickListener = clickListener;
            }

            @Override
            public void onComplete(Task<c.e.c.w.e_2> task) {
                ReferralFragment fragment = clickListener.fragment;
                // Short-circuiting reads getResult() only after success, since getResult() throws
                // on a failed task. A failure and a false a() both give the same "not found"
                // error.
                if (!task.isSuccessful() || !task.getResult().a()) {
                    fragment.binding.referCodeInput.setError("Referral code not found");
                    return;
                }
                // Reads the field again, so the code used is whatever the field holds when the
                // lookup completes.
                String code = fragment.binding.referCodeInput.getText().toString().trim();
                String uid = FirebaseAuth.getInstance().a();
                User redeemer = new User();
                redeemer.setId(uid);
                redeemer.setName(fragment.prefs.getString("name", ""));
                redeemer.setReferCode("pending");
                fragment.firestore.a("refer_code").g(code).a("used_refer_codes").g(uid).e(redeemer);
                c.e.c.t.h_2.a().c("Users/" + uid + "/User_Data").f("User_Value").b(new ReferralValueListener(this));
                // Disabling both the field and the button stops a second redemption from this
                // screen instance.
                fragment.binding.referCodeInput.setEnabled(false);
                fragment.binding.submitButton.setEnabled(false);
                // Shown right after the calls are issued, without waiting for
                // ReferralValueListener to run.
                Toast.makeText(fragment.getActivity(), "Referral code applied: 30 coins added", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
