package app.res2

/**
 * A callback that takes one value (a result handed on by a LiveData observer, CallbackObserver
 * kind 20).
 */
typealias ItemCallback = (Any?) -> Any?
