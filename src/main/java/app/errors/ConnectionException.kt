package app.errors

/** A request could not be encoded. */
class ConnectionException(message: String?, cause: Throwable? = null) : java.io.IOException(message, cause)
