package scheduling

/** A coroutine dispatcher. */
typealias WorkDispatcher = kotlinx.coroutines.CoroutineDispatcher
