package app.sync2

/**
 * This is not a data class, so equality is by identity. Every field except result is optional.
 */
class OperationBatchResponse(
    val result: SyncResult,
    val idTranslations: Map<String, String>? = null,
    val operations: List<SyncOperation>? = null,
    val retryAfterSeconds: Int? = null
)
