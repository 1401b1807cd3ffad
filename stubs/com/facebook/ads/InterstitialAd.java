package com.facebook.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad network's InterstitialAd, a plain one: an ad is loaded a moment after
 * loadAd (on the main thread) when the device is online, else the load ends in a network error;
 * show reports the ad displayed and then dismissed. A destroyed ad reports nothing more.
 */
public class InterstitialAd implements Ad {

    private final Context context;
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context.getApplicationContext();
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(LoadConfig config) {
        listener = config.listener;
        loaded = false;
        mainThread.post(() -> {
            if (listener == null) {
                return;
            }
            // Only connectivity decides the outcome here: no ad request is made, so no-fill or
            // other error codes never occur.
            NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (network != null && network.isConnected()) {
                loaded = true;
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, AdError.NETWORK_ERROR);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        // Always false here, while the real ad reports true once a loaded ad has expired.
        return false;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        mainThread.post(() -> {
            listener.onInterstitialDisplayed(this);
            listener.onLoggingImpression(this);
            listener.onInterstitialDismissed(this);
        });
        return true;
    }

    public void destroy() {
        listener = null;
        loaded = false;
    }

    /** Stand-in for the ad's load settings. */
    public static class LoadConfig {
        final InterstitialAdListener listener;

        LoadConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }

    /** Stand-in for the builder of the ad's load settings. */
    public static class LoadConfigBuilder {
        private InterstitialAdListener listener;

        public LoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(listener);
        }
    }
}
