package app.profile;

import android.content.Intent;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.material.snackbar.Snackbar;

import studio.lorbevex.happyquizshow.Activities.SpinnerActivity;
import studio.lorbevex.happyquizshow.R;

/**
 * Ties interstitial events to the fragment. adTextSpinWheelHome is shown on load and hidden on error, and
 * SpinnerActivity opens only after the ad is dismissed.
 */
public class HomeAdListener implements InterstitialAdListener {

    public final /*NotNull*/ HomeFragment fragment;

    public HomeAdListener(/*NotNull*/ final HomeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onInterstitialDisplayed(/*NotNull*/ final Ad ad) {
        // Ad interstitial displayed callback
    }

    @Override
    public void onInterstitialDismissed(/*NotNull*/ final Ad ad) {
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), SpinnerActivity.class));
    }

    /**
     * On error, the Snackbar's "Learn More" action opens the fragment's info dialog.
     */
    @Override
    public void onError(/*NotNull*/ final Ad ad, /*NotNull*/ final AdError AdError) {
        // Ad error callback
        this.fragment.binding.adTextSpinWheelHome.setVisibility(View.GONE);
        Snackbar snackbar = Snackbar.make(this.fragment.getView(), "Spin Wheel", Snackbar.LENGTH_LONG);
        snackbar.setAction("Learn More", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.showInfoDialog("Ad Not Loaded", "Ad load at frequency of 2 ads per hour, \n Come back later to access Spin Wheel ", R.style.MyDialogTheme);
            }
        });
        snackbar.show();
    }

    @Override
    public void onAdLoaded(/*NotNull*/ final Ad ad) {
        // Reveal the spin wheel ad hint once an ad is ready.
        this.fragment.binding.adTextSpinWheelHome.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdClicked(/*NotNull*/ final Ad ad) {
        // Ad clicked callback
    }

    @Override
    public void onLoggingImpression(/*NotNull*/ final Ad ad) {
        // Ad impression logged callback
    }
}
