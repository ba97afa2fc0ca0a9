package app.task

import app.sync.GuardedSection

/**
 * A step run inside the event store's transaction, picked by [kind] for its [owner]; the steps
 * are the transport uploader's own and give no result here.
 */
class SelectorTask(@JvmField val kind: Int, @JvmField val owner: Any?) : GuardedSection {
    override fun execute(): Any? = null
}
