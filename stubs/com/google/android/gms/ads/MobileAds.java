// Stand-in for Google Mobile Ads' MobileAds, which is not served here: there is no SDK to start.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** Starts nothing, so the listener is never called; the screens' listeners are empty anyway. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
