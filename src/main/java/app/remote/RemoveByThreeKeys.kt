package app.remote

import app.bridge.MultiTargetHandler
import app.error.ChildcareApi

class RemoveByThreeKeys(
    private val holder: MultiTargetHandler,
    private val first: String,
    private val second: String,
    private val third: String,
) {
    suspend operator fun invoke(): Any {
        // The keys pass in constructor order; no blank or null check happens here.
        return (holder.target as ChildcareApi).getEvacuationPlan(
            first,
            second,
            third,
        )
    }
}
