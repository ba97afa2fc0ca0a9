/*
 * A shared no-argument function object that always returns null.
 */
package app.fallback

object NullLambda : () -> Any? {

    override fun invoke(): Any? = null
}
