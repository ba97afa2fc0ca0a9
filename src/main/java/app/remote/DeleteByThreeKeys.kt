package app.remote

import app.bridge.MultiTargetHandler
import app.error.ChildcareApi

class DeleteByThreeKeys(
    private val holder: MultiTargetHandler,
    private val first: String,
    private val second: String,
    private val third: String,
) {
    suspend operator fun invoke(): Any {
        // Throws ClassCastException if holder.target is anything but a ChildcareApi when invoked.
        return (holder.target as ChildcareApi).getAllStaff(
            first,
            second,
            third,
        )
    }
}
