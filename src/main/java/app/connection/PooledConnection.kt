package app.connection

/** A connection kept in the pool once a plan succeeds. */
class PooledConnection(@JvmField val route: String)
