package app.action

/** A posted step ([run]) that can also be handed a listener to act on ([invoke]). */
interface Action : Runnable {
    fun invoke(listener: Any?)
}
