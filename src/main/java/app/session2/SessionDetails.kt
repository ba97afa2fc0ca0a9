/*
 * Holds a session ID as an immutable value with data-class equality.
 */
package app.session2

data class SessionDetails(
    val sessionId: String,
)
