package results

/** A pending result that can be cancelled. */
typealias ResultHolder = java.util.concurrent.Future<*>
