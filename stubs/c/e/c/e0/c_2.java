package c.e.c.e0;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

/**
 * Stand-in for the step that activates what was fetched (the activate of fetchAndActivate).
 */
public class c_2 implements SuccessContinuation<Void, Boolean> {
    private final j_2 remoteConfig;

    public c_2(j_2 remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Task<Boolean> then(Void fetched) {
        return remoteConfig.a();
    }
}
