/*
 * Posted through runOnUiThread from TimeFetchTask.doInBackground when parsing the time answer
 * threw; the long toast shows on the fragment's activity.
 */
package app.profile;

import android.widget.Toast;

/**
 * Tells the player that the time answer could not be read.
 */
public class TimeErrorRunnable implements Runnable {
    public final LeaderboardFragment.TimeFetchTask task;

    public TimeErrorRunnable(LeaderboardFragment.TimeFetchTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Toast.makeText(task.fragment.getActivity(), "Couldn't read the current time", Toast.LENGTH_LONG).show();
    }
}
