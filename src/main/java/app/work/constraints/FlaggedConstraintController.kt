/*
 * Checks one work constraint picked by variant: isConstrained says whether a spec needs it, and
 * isConstraintBroken whether the tracker's value fails it. Variants 2 and 3 expect a
 * ConstraintsState value, and every other variant expects a Boolean.
 */
package app.work.constraints

import android.os.Build
import app.holder.WorkSpec
import k9.ConstraintsState
import app.work.tracker.ConstraintTracker

// variant selects which constraint this controller checks
@Suppress("LeakingThis")
internal class FlaggedConstraintController(tracker: ConstraintTracker, val variant: Int) : ConstraintController<Any>(tracker) {

    override fun isConstrained(workSpec: WorkSpec): Boolean {
        return when (variant) {
            1 -> workSpec.constraints.batteryNotLow
            2 -> workSpec.constraints.networkType == 2
            3 -> {
                val type = workSpec.constraints.networkType
                // Type 6 counts with type 3 only on SDK 30 or later; older SDKs leave such specs
                // unconstrained here.
                type == 3 || Build.VERSION.SDK_INT >= 30 && type == 6
            }
            0 -> workSpec.constraints.requiresCharging
            else -> workSpec.constraints.storageNotLow
        }
    }

    override fun isConstraintBroken(value: Any): Boolean = when (variant) {
        2 -> (value as ConstraintsState).let { !it.allConstraintsMet || !it.isConnected }
        3 -> (value as ConstraintsState).let { !it.allConstraintsMet || it.isMetered }
        else -> !(value as Boolean)
    }
}
