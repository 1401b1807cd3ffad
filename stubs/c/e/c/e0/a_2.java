package c.e.c.e0;

import java.util.concurrent.Callable;

/**
 * Stand-in for the step that applies settings to the remote config (setConfigSettingsAsync).
 */
public class a_2 implements Callable<Void> {
    private final j_2 remoteConfig;
    private final o settings;

    public a_2(j_2 remoteConfig, o settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        synchronized (remoteConfig) {
            remoteConfig.settings = settings;
        }
        return null;
    }
}
