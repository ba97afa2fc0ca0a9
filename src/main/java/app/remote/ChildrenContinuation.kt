package app.remote

import api.ApiResponse
import app.bridge.MultiTargetHandler
import app.error.ChildcareApi

class ChildrenContinuation(
    private val owner: MultiTargetHandler,
    private val firstArg: String,
    private val secondArg: String,
    private val thirdArg: String,
) {
    suspend operator fun invoke(): ApiResponse {
        val api = owner.target as ChildcareApi
        // All three are Strings, so a swapped order compiles without warning.
        return api.getChildren(firstArg, secondArg, thirdArg)
    }
}
