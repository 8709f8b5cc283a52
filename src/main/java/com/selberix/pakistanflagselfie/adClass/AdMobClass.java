/*
 * Builds and loads banner views for an activity and drives one interstitial that is shown only
 * once it has loaded.
 */
package com.selberix.pakistanflagselfie.adClass;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.selberix.pakistanflagselfie.R;

public class AdMobClass {
    private final Activity mActivity;
    /**
     * One instance for all calls, so a load started by one call can be shown by a later one.
     */
    private final InterstitialAd mInterstitialAd;

    public AdMobClass(Activity activity) {
        mActivity = activity;
        mInterstitialAd = new InterstitialAd(activity);
        mInterstitialAd.setAdUnitId(activity.getString(R.string.interstitial_ad_unit_id));
    }

    public AdView getAdmobView() {
        AdView adView = new AdView(mActivity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(mActivity.getString(R.string.banner_ad_unit_id));
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }

    public void showOrLoadInterstital() {
        // When not loaded, this call only requests a load and shows nothing; a later call shows
        // it.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }
}
