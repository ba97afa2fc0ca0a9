package delegate

/** An activity's delegate, installed once the activity has a context. */
fun interface ActivityDelegate {
    fun install()
}
