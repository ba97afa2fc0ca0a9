package flow

/** A flow of untyped values (kotlinx's Flow). */
typealias Flow = kotlinx.coroutines.flow.Flow<Any?>
