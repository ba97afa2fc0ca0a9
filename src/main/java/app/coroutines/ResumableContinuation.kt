package app.coroutines

/** Resumes a suspended call with its result (a value or a failure from ResultUtils). */
fun interface ResumableContinuation {
    fun resumeWith(result: Any?)
}
