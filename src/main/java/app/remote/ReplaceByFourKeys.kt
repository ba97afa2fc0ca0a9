package app.remote

import api.ApiResponse
import app.bridge.MultiTargetHandler
import app.error.ChildcareApi

class ReplaceByFourKeys(
    private val holder: MultiTargetHandler,
    private val first: String,
    private val second: String,
    private val third: String,
    private val fourth: String,
) {
    suspend operator fun invoke(): ApiResponse {
        // The cast fails at call time, not construction, if the target is not a ChildcareApi.
        return (holder.target as ChildcareApi).getNappyChanges(
            first,
            second,
            third,
            fourth,
        )
    }
}
