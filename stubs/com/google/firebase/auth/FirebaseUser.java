package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication's FirebaseUser: the signed-in account.
 */
public class FirebaseUser {
    private final String uid, email, displayName, idToken;

    FirebaseUser(String uid, String email, String displayName, String idToken) {
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
        this.idToken = idToken;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Gives the stored token at once, while Firebase's getIdToken(boolean) returns a Task.
     */
    public String getIdToken() {
        return idToken;
    }
}
