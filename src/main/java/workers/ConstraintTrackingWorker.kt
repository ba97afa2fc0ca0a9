package workers

import androidx.work.impl.utils.futures.SettableFuture

/**
 * A constraint-tracking worker's state as its posted check reads it: the lock ([L]), whether the
 * constraints became unmet ([M]) and the future of the worker's result.
 */
class ConstraintTrackingWorker(@JvmField val future: SettableFuture<Any?>) {
    @JvmField
    val L: Any = Any()

    @Volatile
    @JvmField
    var M: Boolean = false
}
