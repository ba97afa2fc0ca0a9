package app.media

/** An action run with a value. */
interface Action {
    fun invoke(result: Any?)
}
