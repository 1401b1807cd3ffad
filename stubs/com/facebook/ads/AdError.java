package com.facebook.ads;

/**
 * Stand-in for the ad network's AdError.
 */
public class AdError {
    public static final AdError NETWORK_ERROR = new AdError(1000, "Network Error");

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMessage() {
        return message;
    }
}
