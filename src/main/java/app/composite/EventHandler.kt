/*
 * A single-method functional interface, so a Kotlin lambda can handle each HandledEvent.
 */
package app.composite

/** Handles events. */
fun interface EventHandler {
    fun handle(event: HandledEvent)
}
