package app.remote

import api.ApiResponse
import app.bridge.MultiTargetHandler
import app.error.ChildcareApi

class InsertByFourKeys(
    private val holder: MultiTargetHandler,
    private val first: String,
    private val second: String,
    private val third: String,
    private val fourth: String,
) {
    suspend operator fun invoke(): ApiResponse {
        // Keys are forwarded positionally, first to fourth, with no empty-string check.
        return (holder.target as ChildcareApi).getEventById(
            first,
            second,
            third,
            fourth,
        )
    }
}
