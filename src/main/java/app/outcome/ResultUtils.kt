package app.outcome

/** Results of calls. */
object ResultUtils {
    /** The failed result of [throwable]. */
    @JvmStatic
    fun createFailure(throwable: Throwable): Any = Result.failure<Any?>(throwable)
}
