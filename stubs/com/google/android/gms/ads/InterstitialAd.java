// AdMob stand-in for InterstitialAd: loads at once; shows a placeholder.
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;

public class InterstitialAd {
    private final Context mContext;
    private boolean mLoaded;

    public InterstitialAd(Context context) { mContext = context; }

    public void setAdUnitId(String adUnitId) { }

    /**
     * Loaded at once, unlike the SDK's asynchronous network load.
     */
    public void loadAd(AdRequest request) { mLoaded = true; }

    public boolean isLoaded() { return mLoaded; }

    public void show() {
        mLoaded = false;
        new AlertDialog.Builder(mContext).setMessage("Interstitial ad").show();
    }
}
