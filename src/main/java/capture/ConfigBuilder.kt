package capture

/** A session config being built: its capture config's callbacks and its session callbacks. */
class ConfigBuilder {
    @JvmField val captureConfig = CaptureConfig()
    @JvmField val sessionCallbacks: MutableList<Any?> = ArrayList()

    /** The repeating capture config. */
    class CaptureConfig {
        @JvmField val callbacks: MutableList<Any?> = ArrayList()
    }
}
