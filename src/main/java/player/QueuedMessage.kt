package player

/** A message for a player component: its type and payload, delivered once. */
class QueuedMessage(
    @JvmField val recipient: Recipient,
    @JvmField val messageType: Int,
    @JvmField val messagePayload: Any?
) {
    @Volatile
    var processed: Boolean = false
        private set

    fun markAsProcessed(value: Boolean) {
        processed = value
    }

    /** Handles the messages sent to it. */
    fun interface Recipient {
        @Throws(PlayerError::class)
        fun handleMessage(messageType: Int, payload: Any?)
    }
}
