package app.sync

/** Work run while a synchronization guard is held; [execute] gives its result. */
fun interface GuardedSection {
    fun execute(): Any?
}
