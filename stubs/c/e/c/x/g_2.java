package c.e.c.x;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for the step before a callable function is called (getting the call's context): it
 * passes on a failure of the step before, else lets the call go ahead.
 */
public class g_2 implements Continuation<Void, Task<Void>> {

    public g_2(o functions) {
    }

    @Override
    public Task<Void> then(Task<Void> ready) throws Exception {
        if (!ready.isSuccessful()) {
            throw ready.getException();
        }
        // No auth or instance token is gathered here, unlike Firebase's context step.
        return Tasks.forResult(null);
    }
}
