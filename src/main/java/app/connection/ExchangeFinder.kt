package app.connection

/** Finds a connection for a call, retrying plans until one connects. */
interface ExchangeFinder {
    fun proceedWithRetry(): PooledConnection
    fun getCall(): Planner
}
