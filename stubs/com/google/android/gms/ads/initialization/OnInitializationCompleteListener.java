// Stand-in for Google Mobile Ads' OnInitializationCompleteListener, which is not served here.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
