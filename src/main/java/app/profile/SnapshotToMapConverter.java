/*
 * Continuation that returns field a of the finished task's result, cast to HashMap, for the next
 * step of WalletFragment's chain.
 */
package app.profile;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;

public class SnapshotToMapConverter implements Continuation {

    @Override
    public Object then(Task task) throws Exception {
        return (HashMap) ((c.e.c.x.t) task.getResult()).a;
    }

    public SnapshotToMapConverter(WalletFragment fragment) {
    }
}
