package permissions

/** The outcome of asking for one permission. */
data class PermissionResult(
    @JvmField val name: String,
    @JvmField val granted: Boolean,
    @JvmField val shouldShowRequestPermissionRationale: Boolean
)
