package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the ad network's banner AdView: a plain placeholder of the banner's height, empty
 * again once destroyed.
 */
public class AdView extends TextView implements Ad {

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        setMinHeight((int) (size.height * getResources().getDisplayMetrics().density));
    }

    public void loadAd() {
        // Shows placeholder text at once, with no network request and no listener callback.
        setText("Ad");
    }

    public void destroy() {
        setText(null);
    }
}
