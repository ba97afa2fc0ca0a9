package app.work.tracker

/**
 * Tracks one device condition (network, battery, charging, storage) for the work constraint
 * controllers: state is its latest value, null until first read.
 */
open class ConstraintTracker(@Volatile var state: Any? = null)
