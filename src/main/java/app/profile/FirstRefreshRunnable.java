package app.profile;

public class FirstRefreshRunnable implements Runnable {
    public FirstRefreshRunnable(ReferralFragment.FetchTask task) {
    }

    @Override
    public void run() {
    }
}
