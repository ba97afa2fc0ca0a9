/*
 * Keeps a cached preference value current by writing the freshly read value of one watched key
 * into the store's cachedValue each time the preferences report a change.
 */
package app.share;

import android.content.Context;
import android.content.SharedPreferences;
import pk.AppUtils;

public final class PreferenceSyncListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final ShareStore store;
    public final Context context;
    /**
     * The watched preference key; the callback's own key parameter is ignored in favour of this
     * one.
     */
    public final String key;

    public PreferenceSyncListener(ShareStore store, Context context, String key) {
        this.store = store;
        this.context = context;
        this.key = key;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Re-reads the watched key on any change, whichever key actually changed
        store.cachedValue.set(AppUtils.readPreference(context, this.key));
    }
}
