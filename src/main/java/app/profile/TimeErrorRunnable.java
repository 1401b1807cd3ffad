package app.profile;

public class TimeErrorRunnable implements Runnable {
    public TimeErrorRunnable(LeaderboardFragment.TimeFetchTask task) {
    }

    @Override
    public void run() {
    }
}
