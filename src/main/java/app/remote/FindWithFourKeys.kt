package app.remote

import api.ApiResponse
import app.bridge.MultiTargetHandler
import app.error.ChildcareApi

class FindWithFourKeys(
    private val holder: MultiTargetHandler,
    private val first: String,
    private val second: String,
    private val third: String,
    private val fourth: String,
) {
    suspend operator fun invoke(): ApiResponse {
        // Four same-typed keys pass positionally, so reordering them compiles yet sends wrong
        // values.
        return (holder.target as ChildcareApi).getPersonalTimesheet(
            first,
            second,
            third,
            fourth,
        )
    }
}
