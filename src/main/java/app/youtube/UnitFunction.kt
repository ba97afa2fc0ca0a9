/*
 * A shared no-argument function that does nothing and returns Unit.
 */
package app.youtube

object UnitFunction : Function0<Unit> {
    override fun invoke() {}
}
