package app.compat

/** The views tagged for accessibility changes, by view id. */
object AccessibilityCompat {
    @JvmField
    val tagMap: MutableMap<Int, Any?> = HashMap()
}
