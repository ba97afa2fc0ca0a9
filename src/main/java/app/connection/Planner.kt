package app.connection

/** Plans the attempts of a call's connection. */
interface Planner {
    fun hasNext(failedConnection: PooledConnection?): Boolean
}
