package app.store

/** The measurement service as trigger registration reads it: its settings and app identity. */
class MeasurementService(@JvmField val config: Config, private val appId: String?) {

    fun identity(): Identity = Identity(appId)

    /** The service's settings: a flag per name. */
    class Config(private val flags: Map<String, Boolean>) {
        fun isEnabled(appId: String?, flag: String): Boolean = flags[flag] ?: false
    }

    /** The app the service measures. */
    class Identity(private val appId: String?) {
        fun appId(): String? = appId
    }
}
