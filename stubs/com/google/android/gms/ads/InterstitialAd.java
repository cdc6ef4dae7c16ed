package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;

// Stand-in for Google Mobile Ads' interstitial (ad service not rebuilt): loadAd loads at once, isLoaded tells whether it is loaded,
// show shows a plain dialog titled with the ad unit id where a served interstitial would be.
public final class InterstitialAd {

    private final Context context;
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Dialog dialog = new Dialog(context);
        dialog.setTitle(adUnitId);
        dialog.show();
    }
}
