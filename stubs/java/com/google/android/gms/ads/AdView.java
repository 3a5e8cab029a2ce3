// A stand-in for the Google Mobile Ads SDK's banner view: an empty FrameLayout whose every load
// fails with "no fill".
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Nothing checks that size and unit id were set, unlike the SDK, which throws if either is
     * missing.
     */
    public void loadAd(AdRequest request) {
        LoadAdError.postNoFill(error -> adListener.onAdFailedToLoad(error));
    }
}
