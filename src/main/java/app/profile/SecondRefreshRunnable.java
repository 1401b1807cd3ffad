/*
 * Runs on the UI thread and writes the referralCount gathered by ReferralFragment.FetchTask, e.g.
 * 3 gives "3 friends joined with your code".
 */
package app.profile;

/**
 * Shows how many friends joined with the player's code.
 */
public class SecondRefreshRunnable implements Runnable {
    public final ReferralFragment.FetchTask task;

    public SecondRefreshRunnable(ReferralFragment.FetchTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.fragment.binding.referCountText.setText(task.referralCount + " friends joined with your code");
    }
}
