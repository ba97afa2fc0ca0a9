package overlay

/** Passes ad overlay events on to the listener; keeps the campaign data of an open overlay. */
class OverlayBridge(private val listener: (String, Map<String, String>) -> Unit) {
    @JvmField var campaignData: String? = null
    @JvmField var pendingData: String? = null
    @JvmField var active: Boolean = false

    fun sendEvent(name: String, params: Map<String, String>) {
        listener(name, params)
    }
}
