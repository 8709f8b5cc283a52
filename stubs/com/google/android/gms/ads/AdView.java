// AdMob stand-in for AdView: a grey placeholder banner.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class AdView extends TextView {
    private String mAdUnitId;

    public AdView(Context context) { super(context); }

    public void setAdSize(AdSize adSize) { }

    public void setAdUnitId(String adUnitId) { mAdUnitId = adUnitId; }

    /**
     * Fetches nothing, just shows the unit id.
     */
    public void loadAd(AdRequest request) {
        setBackgroundColor(Color.LTGRAY);
        setText("Ad " + mAdUnitId);
    }
}
