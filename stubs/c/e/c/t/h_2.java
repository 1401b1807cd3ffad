package c.e.c.t;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import c.e.c.ServerData;

/**
 * Stand-in for Firebase Realtime Database (FirebaseDatabase). The server is one in-memory tree of
 * values addressed by slash paths, seeded at first use from firebase-database.json in stubs/ (the
 * server's data). Writes replace the value at a path; listeners hear the current value when they
 * are added and each later change at their path, its children or its parents, on the main thread.
 * Like the server's security rules, it can refuse reads under a path: those listeners are cancelled.
 */
public class h_2 {

    private static h_2 instance;

    private final TreeMap<String, Object> root;
    private final List<Registration> registrations = new ArrayList<>();
    private final List<List<String>> denied = new ArrayList<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private long pushed;

    private h_2(TreeMap<String, Object> root) {
        this.root = root == null ? new TreeMap<>() : root;
    }

    /** The database instance. */
    public static synchronized h_2 a() {
        if (instance == null) {
            instance = new h_2(ServerData.load("firebase-database.json"));
        }
        return instance;
    }

    /** Forgets every write and listener: the next use starts again from the data file. */
    public static synchronized void reset() {
        instance = null;
    }

    /** A reference to path. */
    public f_2 c(String path) {
        return new f_2(this, parts(Collections.<String>emptyList(), path));
    }

    /** Refuses every later read at path and below, as a security rule would. */
    public synchronized void deny(String path) {
        denied.add(parts(Collections.<String>emptyList(), path));
    }

    static List<String> parts(List<String> base, String path) {
        List<String> parts = new ArrayList<>(base);
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
        return parts;
    }

    synchronized Object read(List<String> path) {
        Object node = root;
        for (String part : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(part) : null;
        }
        return ServerData.copy(node);
    }

    @SuppressWarnings("unchecked")
    synchronized void write(List<String> path, Object value) {
        Map<Registration, Object> before = new LinkedHashMap<>();
        for (Registration registration : registrations) {
            if (related(registration.path, path)) {
                before.put(registration, read(registration.path));
            }
        }
        Object plain = ServerData.plain(value);
        List<TreeMap<String, Object>> nodes = new ArrayList<>();
        TreeMap<String, Object> node = root;
        for (String part : path.subList(0, path.size() - 1)) {
            nodes.add(node);
            Object child = node.get(part);
            if (!(child instanceof TreeMap)) {
                child = new TreeMap<String, Object>();
                node.put(part, child);
            }
            node = (TreeMap<String, Object>) child;
        }
        nodes.add(node);
        String last = path.get(path.size() - 1);
        if (plain == null || (plain instanceof Map && ((Map<?, ?>) plain).isEmpty())) {
            node.remove(last);
        } else {
            node.put(last, plain);
        }
        // a node left without children is gone, as on the server
        for (int i = nodes.size() - 1; i > 0 && nodes.get(i).isEmpty(); i--) {
            nodes.get(i - 1).remove(path.get(i - 1));
        }
        for (Map.Entry<Registration, Object> entry : before.entrySet()) {
            Object now = read(entry.getKey().path);
            if (!java.util.Objects.equals(entry.getValue(), now)) {
                deliver(entry.getKey(), now);
            }
        }
    }

    synchronized void listen(List<String> path, o listener, boolean once) {
        Registration registration = new Registration(path, listener);
        for (List<String> rule : denied) {
            if (path.size() >= rule.size() && related(rule, path)) {
                mainThread.post(() -> listener.a(new c_2("Permission denied")));
                return;
            }
        }
        if (!once) {
            registrations.add(registration);
        }
        deliver(registration, read(path));
    }

    synchronized void stopListening(List<String> path, o listener) {
        for (Registration registration : new ArrayList<>(registrations)) {
            if (registration.listener == listener && registration.path.equals(path)) {
                registration.active = false;
                registrations.remove(registration);
            }
        }
    }

    synchronized String pushKey() {
        // These keys are a dash and 18 digits, while Firebase's push keys are 20 characters drawn
        // from a 64-character alphabet.
        return String.format("-%013d%05d", System.currentTimeMillis(), pushed++);
    }

    private void deliver(Registration registration, Object value) {
        b_2 snapshot = new b_2(registration.path.isEmpty() ? null : registration.path.get(registration.path.size() - 1), value);
        mainThread.post(() -> {
            if (registration.active) {
                registration.listener.b(snapshot);
            }
        });
    }

    private static boolean related(List<String> a, List<String> b) {
        int n = Math.min(a.size(), b.size());
        return a.subList(0, n).equals(b.subList(0, n));
    }

    private static final class Registration {
        final List<String> path;
        final o listener;
        boolean active = true;

        Registration(List<String> path, o listener) {
            this.path = path;
            this.listener = listener;
        }
    }
}
