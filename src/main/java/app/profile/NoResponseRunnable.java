package app.profile;

public class NoResponseRunnable implements Runnable {
    public NoResponseRunnable(LeaderboardFragment.TimeFetchTask task) {
    }

    @Override
    public void run() {
    }
}
