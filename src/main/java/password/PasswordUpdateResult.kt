package password

/**
 * The outcome of a password or PIN change: the server's status ("updated", "pin_error", ...) and
 * whether a password (not a PIN) was changed.
 */
data class PasswordUpdateResult(val status: String, val isPassword: Boolean)
