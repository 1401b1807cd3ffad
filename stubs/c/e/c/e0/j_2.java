package c.e.c.e0;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executor;

import c.e.c.ServerData;

/**
 * Stand-in for Firebase Remote Config (FirebaseRemoteConfig). Fetching reads the server's
 * template, the data file named by the setting remoteconfig.template (remote-config.json in
 * stubs/), and fails when there is none, as an unreachable server does; activating makes the
 * fetched values the ones read.
 */
public class j_2 {

    private static j_2 instance;

    /** The executor the config's own work runs on. */
    public final Executor b = Runnable::run;

    o settings;
    private Map<String, Object> fetched;
    private Map<String, Object> active = new TreeMap<>();

    /** The instance (getInstance). */
    public static synchronized j_2 c() {
        if (instance == null) {
            instance = new j_2();
        }
        return instance;
    }

    /** Forgets what was fetched and activated. */
    public static synchronized void reset() {
        instance = null;
    }

    /** Fetches the server's template (fetch). */
    public synchronized Task<Void> b() {
        // Fetching here ignores the settings' minimum fetch interval and rereads the template on
        // every call, while Firebase serves its cached values when the last fetch is newer than
        // that interval.
        Map<String, Object> template = ServerData.load(System.getProperty("remoteconfig.template", "remote-config.json"));
        if (template == null) {
            return Tasks.forException(new IllegalStateException("Remote config fetch failed: the server could not be reached"));
        }
        fetched = template;
        return Tasks.forResult(null);
    }

    /** Makes the fetched values active (activate); true when that changed them. */
    public synchronized Task<Boolean> a() {
        if (fetched == null || fetched.equals(active)) {
            return Tasks.forResult(false);
        }
        active = fetched;
        return Tasks.forResult(true);
    }

    /**
     * The active value of key as text (getString); empty when there is none. A value that the
     * template holds as a JSON array reads as that array's JSON text.
     */
    public synchronized String d(String key) {
        Object value = active.get(key);
        return value == null ? "" : value instanceof List ? new JSONArray((List<?>) value).toString() : String.valueOf(value);
    }
}
