package app.holder

/**
 * A unit of background work and the constraints it runs under. networkType: 1 none, 2 connected,
 * 3 unmetered, 4 not roaming, 5 metered, 6 temporarily unmetered.
 */
class WorkSpec(val id: String, val constraints: Constraints) {
    class Constraints(
        val networkType: Int = 1,
        val requiresCharging: Boolean = false,
        val batteryNotLow: Boolean = false,
        val storageNotLow: Boolean = false,
    )
}
