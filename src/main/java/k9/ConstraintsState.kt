package k9

/**
 * The device's network state as the work constraints read it: connected, validated (has working
 * internet: [allConstraintsMet]), metered and not roaming.
 */
data class ConstraintsState(
    val isConnected: Boolean,
    val allConstraintsMet: Boolean,
    val isMetered: Boolean,
    val isNotRoaming: Boolean,
)
