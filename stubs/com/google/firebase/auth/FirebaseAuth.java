package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import c.e.c.ServerData;

/**
 * Stand-in for Firebase Authentication (FirebaseAuth). The sign-in service is not rebuilt: the
 * player's account (id, email, name, token) is the settings file auth-account.json in stubs/, and
 * it stays signed in, as Firebase keeps a sign-in across starts.
 */
public class FirebaseAuth {

    private static FirebaseAuth instance;

    private final FirebaseUser user;

    private FirebaseAuth(FirebaseUser user) {
        this.user = user;
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            try {
                // Unlike Firebase, the account is read from a file, and a missing or bad file or
                // key makes getInstance throw IllegalStateException; instance stays null, so the
                // next call tries again.
                JSONObject account = new JSONObject(ServerData.text("auth-account.json"));
                instance = new FirebaseAuth(new FirebaseUser(account.getString("id"), account.getString("email"),
                        account.getString("name"), account.getString("token")));
            } catch (Exception e) {
                throw new IllegalStateException("auth-account.json: " + e.getMessage(), e);
            }
        }
        return instance;
    }

    /** The signed-in player's id (getUid of the current user). */
    public String a() {
        return user.getUid();
    }

    /** Signs the player in with the account. */
    public Task<FirebaseUser> signIn() {
        return Tasks.forResult(user);
    }
}
