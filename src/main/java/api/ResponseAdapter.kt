package api

/** Adapts a pending call into the value a service method returns (a future of its body). */
interface ResponseAdapter {
    fun awaitResponse(call: PendingCall): Any
}
