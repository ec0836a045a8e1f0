// Stand-in for Google Mobile Ads' AdView, which is not served here: an empty view that shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads nothing: there is no ad service behind this stand-in. */
    public void loadAd(AdRequest request) {
    }
}
