package app.ads2;

import android.content.Context;

/**
 * Builds the mobile-ads service for the application. The ads SDK is not served here (P8's
 * stand-in loads no ad), so the service is {@link NoAdsService}: it starts nothing, loads
 * nothing and makes no network call.
 */
public final class AdsServiceBuilder {
    public final ViewModelLazy lazy;
    public final Context context;

    public AdsServiceBuilder(ViewModelLazy lazy, Context context) {
        this.lazy = lazy;
        this.context = context;
    }

    public Object create(Context context, boolean remote) {
        return new NoAdsService();
    }
}
