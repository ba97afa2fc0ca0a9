/*
 * Builds a MeasurementConfig for a string key from the state of a MeasurementStore. An empty key,
 * a key with no config, or a config with zero entries gives null. Otherwise the config is applied
 * to the store first, and the result is then read from a snapshot of the store's value cache.
 */
package app.store

import android.text.TextUtils
import cache.CacheLoader
import com.google.android.gms.internal.measurement.MeasurementConfig
import util.Checks

class CachedValueLoader(val mContext: MeasurementStore) : CacheLoader<String, MeasurementConfig?>(
        MAX_ENTRIES) {
    override fun create(key: String): MeasurementConfig? {
        Checks.checkNotEmpty(key)
        mContext.checkState()
        Checks.checkNotEmpty(key)
        if (TextUtils.isEmpty(key)) return null
        val config = mContext.configs[key] ?: return null
        // Only keys whose config is not empty get a value, read from a snapshot of the value cache
        return if (config.entryCount() != 0) {
            if (mContext.configs.containsKey(key) && mContext.configs[key] != null) {
                mContext.applyConfig(key, mContext.configs[key]!!)
            } else {
                mContext.loadConfig(key)
            }
            mContext.valueCache.snapshot()[key]
        } else {
            null
        }
    }

    companion object {
        /**
         * Passed to the CacheLoader constructor.
         */
        private const val MAX_ENTRIES = 20
    }
}
