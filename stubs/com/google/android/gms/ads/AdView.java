package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

// Stand-in for Google Mobile Ads' banner view (ad service not rebuilt): loadAd shows a plain "Ad" label where a served banner would be.
public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        setText("Ad");
    }
}
