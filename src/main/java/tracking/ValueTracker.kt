package tracking

import java.util.concurrent.atomic.AtomicReference

/** A value waiting to be applied ([pendingValue]) and the current one; [refresh] applies it. */
class ValueTracker(private val onRefresh: () -> Unit) {
    @JvmField
    val pendingValue = AtomicReference<Any?>(null)

    @Volatile
    private var current: Int = -1

    fun currentValue(): Int = current

    fun refresh() {
        (pendingValue.get() as Int?)?.let { current = it }
        onRefresh()
    }
}
