/*
 * Lets a lambda take updates, which may arrive as null.
 */
package capture

/** Receives updates. */
fun interface UpdateReceiver {
    fun receive(update: UpdatePayload?)
}
