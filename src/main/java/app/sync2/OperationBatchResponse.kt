package app.sync2

import com.onesignal.core.internal.operations.ExecutionResult as SyncResult
import com.onesignal.core.internal.operations.Operation as SyncOperation

/**
 * This is not a data class, so equality is by identity. Every field except result is optional.
 */
class OperationBatchResponse(
    val result: SyncResult,
    val idTranslations: Map<String, String>? = null,
    val operations: List<SyncOperation>? = null,
    val retryAfterSeconds: Int? = null
)
