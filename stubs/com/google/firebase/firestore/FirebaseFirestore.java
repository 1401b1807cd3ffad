package com.google.firebase.firestore;

import java.util.List;
import java.util.TreeMap;

import c.e.c.ServerData;
import c.e.c.w.b_2;

/**
 * Stand-in for Cloud Firestore (FirebaseFirestore). The server is in memory: collections of
 * documents of fields, seeded at first use from firestore.json in stubs/ (the server's data), where
 * a key starting with "/" inside a document holds one of its sub-collections.
 */
public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    private final TreeMap<String, Object> root;

    private FirebaseFirestore(TreeMap<String, Object> root) {
        // Data lives only in this process's memory, so writes are lost on reset or exit, unlike
        // Firestore, which keeps them on its server.
        this.root = root == null ? new TreeMap<>() : root;
    }

    /** The instance (getInstance). */
    public static synchronized FirebaseFirestore b() {
        if (instance == null) {
            instance = new FirebaseFirestore(ServerData.load("firestore.json"));
        }
        return instance;
    }

    /** Forgets every write: the next use starts again from the data file. */
    public static synchronized void reset() {
        instance = null;
    }

    /** A collection (collection). */
    public b_2 a(String name) {
        return new b_2(this, java.util.Collections.singletonList(name));
    }

    /**
     * The documents of the collection at path (collection, document, collection, ...), each a map
     * of its fields; made when create is set, else null when absent.
     */
    @SuppressWarnings("unchecked")
    public synchronized TreeMap<String, Object> collection(List<String> path, boolean create) {
        TreeMap<String, Object> node = root;
        for (int i = 0; i < path.size(); i++) {
            String key = i == 0 ? path.get(0) : (i % 2 == 0 ? "/" + path.get(i) : path.get(i));
            Object child = node.get(key);
            if (!(child instanceof TreeMap)) {
                if (!create) {
                    return null;
                }
                child = new TreeMap<String, Object>();
                node.put(key, child);
            }
            node = (TreeMap<String, Object>) child;
        }
        return node;
    }
}
