package events

/**
 * The same as flows.OnEachFlow: the values of a flow, each handed to an action before it is passed
 * on.
 */
typealias EachFlow<T> = flows.OnEachFlow<T>
