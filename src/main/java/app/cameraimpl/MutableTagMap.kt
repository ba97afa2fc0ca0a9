package app.cameraimpl

/** Tags attached to a capture request, by key. */
class MutableTagMap {
    @JvmField
    val values: MutableMap<String, Any?> = LinkedHashMap()
}
