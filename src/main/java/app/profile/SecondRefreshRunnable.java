package app.profile;

public class SecondRefreshRunnable implements Runnable {
    public SecondRefreshRunnable(ReferralFragment.FetchTask task) {
    }

    @Override
    public void run() {
    }
}
