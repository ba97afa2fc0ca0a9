package camera

/** Checks capture results against the checks still pending. */
class CaptureResultListener {
    @JvmField
    val pendingChecks: MutableSet<ResultCheck> = HashSet()
}
