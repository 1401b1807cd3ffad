package c.e.c.x;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import c.e.c.h_2;

/**
 * Stand-in for the Functions component (FunctionsMultiplexer): one instance per region.
 */
public class q {
    /** The instances by region. */
    public final Map<String, o> a = new HashMap<>();
    /** Where calls run. */
    public final Executor b = Runnable::run;
    /** The functions' server. */
    public final CloudFunctions c = new CloudFunctions();
    /** The app. */
    public final h_2 d;

    public q(h_2 app) {
        this.d = app;
    }
}
