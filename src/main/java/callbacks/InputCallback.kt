package callbacks

/**
 * Told the text an input produced (the settings screen: the access token its sign-in state gives).
 */
fun interface InputCallback {
    fun onInput(email: String?)
}
