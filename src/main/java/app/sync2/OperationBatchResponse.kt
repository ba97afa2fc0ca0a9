/*
 * Bundles an ExecutionResult with optional ID translations, operations and a retry delay in
 * seconds, each null by default.
 */
package app.sync2

import com.onesignal.core.internal.operations.ExecutionResult
import com.onesignal.core.internal.operations.Operation

class OperationBatchResponse(
    val result: ExecutionResult,
    val idTranslations: Map<String, String>? = null,
    val operations: List<Operation>? = null,
    val retryAfterSeconds: Int? = null
)
