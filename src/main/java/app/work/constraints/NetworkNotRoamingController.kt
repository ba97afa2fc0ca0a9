/*
 * Marks specs with network type 4 as constrained, and reports the constraint broken when the
 * tracked state has unmet constraints or a network that is roaming.
 */
package app.work.constraints

import app.holder.WorkSpec
import app.log.Logger2
import k9.ConstraintsState
import app.work.tracker.ConstraintTracker

internal class NetworkNotRoamingController(tracker: ConstraintTracker) : ConstraintController<ConstraintsState>(tracker) {

    override fun isConstrained(workSpec: WorkSpec) = workSpec.constraints.networkType == 4

    override fun isConstraintBroken(value: ConstraintsState) = !value.allConstraintsMet || !value.isNotRoaming

    companion object {
        private val TAG = Logger2.tagWithPrefix("NetworkNotRoamingCtrlr")
    }
}
