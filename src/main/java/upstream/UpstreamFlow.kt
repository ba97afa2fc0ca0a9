package upstream

/** The upstream of a flow operator (kotlinx's Flow). */
typealias UpstreamFlow = kotlinx.coroutines.flow.Flow<Any?>
