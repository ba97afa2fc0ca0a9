/*
 * Injury update outcome read by the result callback when refreshing details.
 */
package app.injury

data class UpdateInjuryResult(
    val result: String?,
    val success: Boolean,
    val signature: String,
    val isUpdateComment: Boolean,
)
