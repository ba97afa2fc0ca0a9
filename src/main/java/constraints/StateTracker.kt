package constraints

/** Tracks a constraint's current state. */
class StateTracker {
    @Volatile
    @JvmField
    var state: Any? = null
}
