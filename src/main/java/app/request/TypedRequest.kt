package app.request

/** A request that says its type. */
interface TypedRequest {
    fun getRequestType(): Int
}
