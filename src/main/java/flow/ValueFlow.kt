package flow

/** A flow of untyped values (kotlinx's Flow). */
typealias ValueFlow = kotlinx.coroutines.flow.Flow<Any?>
