package app.log

/** Log tags of the work scheduler: "WM-" and the name, cut to Android's 23-character limit. */
object Logger2 {
    @JvmStatic
    fun tagWithPrefix(tag: String): String {
        val prefixed = "WM-$tag"
        return if (prefixed.length <= 23) prefixed else prefixed.substring(0, 23)
    }
}
