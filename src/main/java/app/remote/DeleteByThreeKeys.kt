package app.remote

import api.ApiResponse
import app.bridge.MultiTargetHandler
import app.error.ChildcareApi

class DeleteByThreeKeys(
    private val holder: MultiTargetHandler,
    private val first: String,
    private val second: String,
    private val third: String,
) {
    suspend operator fun invoke(): ApiResponse {
        // Throws ClassCastException if holder.target is anything but a ChildcareApi when invoked.
        return (holder.target as ChildcareApi).getAllStaff(
            first,
            second,
            third,
        )
    }
}
