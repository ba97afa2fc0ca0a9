package action

/** An action waiting to be run. */
fun interface PendingAction {
    fun execute()
}
