/*
 * Holds a required result string and an optional message, which may be null.
 */
package app.norrotia.listeners

data class NorroTiaResult(val result: String, val message: String?)
