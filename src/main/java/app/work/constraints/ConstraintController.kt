package app.work.constraints

import app.holder.WorkSpec
import app.work.tracker.ConstraintTracker

/**
 * One kind of work constraint: whether a work spec has it (isConstrained) and whether a tracked
 * value breaks it (isConstraintBroken).
 */
internal abstract class ConstraintController<T>(val tracker: ConstraintTracker) {
    abstract fun isConstrained(workSpec: WorkSpec): Boolean

    abstract fun isConstraintBroken(value: T): Boolean

    /** True when the work spec has this constraint and the tracker's current value breaks it. */
    @Suppress("UNCHECKED_CAST")
    fun isWorkSpecBlocked(workSpec: WorkSpec): Boolean {
        val value = tracker.state ?: return false
        return isConstrained(workSpec) && isConstraintBroken(value as T)
    }
}
