package appcheck

import android.content.SharedPreferences
import common.AppCheckToken

/** App Check's token cache and the storage the token is read from. */
class AppCheckManager(@JvmField val storage: Storage) {
    @JvmField
    var cachedToken: AppCheckToken? = null

    /** The token storage: its preferences, opened on first use. */
    class Storage(@JvmField val preferences: javax.inject.Provider<SharedPreferences>)
}
