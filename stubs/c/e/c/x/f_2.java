package c.e.c.x;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * Stand-in for the step that calls a callable function with its data.
 */
public class f_2 implements Continuation<Void, Task<t>> {
    private final o functions;
    private final String name;
    private final Object data;

    /**
     * The options argument is ignored here, unlike Firebase, which applies it to the call.
     */
    public f_2(o functions, String name, Object data, r options) {
        this.functions = functions;
        this.name = name;
        this.data = data;
    }

    @Override
    public Task<t> then(Task<Void> context) throws Exception {
        if (!context.isSuccessful()) {
            throw context.getException();
        }
        return functions.call(name, data);
    }
}
