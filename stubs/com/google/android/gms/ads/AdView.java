/*
 * Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads; the registry serves only an empty
 * ads-lite shell): a banner ad's view. No ad service can be reached here, so a load leaves the view
 * empty.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Asks for a banner; none can be had here, so the view stays empty. */
    public void loadAd(AdRequest request) {
    }
}
