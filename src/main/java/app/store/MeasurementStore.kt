package app.store

import android.util.LruCache
import com.google.android.gms.internal.measurement.MeasurementConfig

/**
 * The measurement config store as its value cache loader reads it: the configs by app id, the
 * cache of values made from them, and the steps that apply or load a config.
 */
class MeasurementStore(private val loader: (String) -> MeasurementConfig?) {
    @JvmField val configs: MutableMap<String, MeasurementConfig?> = HashMap()
    @JvmField val valueCache = LruCache<String, MeasurementConfig>(20)

    fun checkState() {
        check(android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) { "Called on the main thread" }
    }

    /** Puts the value of [config] into the cache under [key]. */
    fun applyConfig(key: String, config: MeasurementConfig) {
        valueCache.put(key, config)
    }

    /** Loads the config of [key] and caches its value. */
    fun loadConfig(key: String) {
        val config = loader(key) ?: return
        configs[key] = config
        valueCache.put(key, config)
    }
}
