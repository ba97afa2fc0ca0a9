package completion

/** Completes a pending result; [fail] ends it with an error. */
interface ResultSource {
    fun fail(error: Exception)
}
