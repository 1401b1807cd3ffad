/*
 * Posted by TimeFetchTask.doInBackground through runOnUiThread when the time request returned
 * null; it reaches the activity through the task's fragment field.
 */
package app.profile;

import android.widget.Toast;

/**
 * Tells the player that the time server did not answer.
 */
public class NoResponseRunnable implements Runnable {
    public final LeaderboardFragment.TimeFetchTask task;

    public NoResponseRunnable(LeaderboardFragment.TimeFetchTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Toast.makeText(task.fragment.getActivity(), "Couldn't get the time from the server, check the connection", Toast.LENGTH_LONG).show();
    }
}
