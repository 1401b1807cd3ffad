package c.e.c.x;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

import c.e.c.h_2;

/**
 * Stand-in for Cloud Functions (FirebaseFunctions): calls a callable function of the functions'
 * server.
 */
public class o {

    /** Completes once the functions are ready to be called (the security provider's install). */
    public static final TaskCompletionSource<Void> h = new TaskCompletionSource<>();

    static {
        h.setResult(null);
    }

    private final Executor executor;
    private final CloudFunctions server;

    /**
     * The app, project id and region are ignored here, while Firebase uses them to address each
     * function.
     */
    public o(h_2 app, Executor executor, String projectId, String region, CloudFunctions server) {
        this.executor = executor;
        this.server = server;
    }

    /** Calls the function name with data; its answer becomes the result's data. */
    Task<t> call(String name, Object data) {
        return Tasks.call(executor, () -> new t(server.call(name, data)));
    }
}
