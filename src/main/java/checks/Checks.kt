package checks

/** Argument checks; also the type of a loader's completion callback. */
open class Checks {
    companion object {
        @JvmStatic
        fun <T> notNull(value: T?): T {
            if (value == null) throw NullPointerException("null reference")
            return value
        }
    }
}
