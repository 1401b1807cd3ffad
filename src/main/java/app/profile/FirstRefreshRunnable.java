/*
 * Runs on the UI thread with data that a ReferralFragment.FetchTask gathered, writing the
 * fragment's referCode into ownCodeText.
 */
package app.profile;

/**
 * Shows the player's own code and, when the player already redeemed a code, that code, with the
 * field closed.
 */
public class FirstRefreshRunnable implements Runnable {
    public final ReferralFragment.FetchTask task;

    public FirstRefreshRunnable(ReferralFragment.FetchTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ReferralFragment fragment = task.fragment;
        fragment.binding.ownCodeText.setText("Your referral code: " + fragment.referCode);
        // A null user or an empty used code leaves the input and the button enabled, so the player
        // can still submit a code.
        String used = task.user == null ? null : task.user.getUsed_refercode();
        if (used != null && !used.isEmpty()) {
            fragment.binding.referCodeInput.setText(used);
            fragment.binding.referCodeInput.setEnabled(false);
            fragment.binding.submitButton.setEnabled(false);
        }
    }
}
