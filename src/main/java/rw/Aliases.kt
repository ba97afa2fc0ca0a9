package rw

/** A cold stream of values (kotlinx Flow). */
typealias h_2 = kotlinx.coroutines.flow.Flow<Any?>
