package common

/** An App Check token read back from storage: its JSON and whether it is the default type. */
class AppCheckToken private constructor(@JvmField val json: String, @JvmField val isDefaultType: Boolean) {
    companion object {
        @JvmStatic
        fun ofDefaultType(json: String): AppCheckToken = AppCheckToken(json, true)

        @JvmStatic
        fun ofUnknownType(json: String): AppCheckToken = AppCheckToken(json, false)
    }
}
