package appcheck

/** The log tags of App Check. */
enum class LogTags(@JvmField val tag: String) {
    DEFAULT("FirebaseAppCheck")
}
