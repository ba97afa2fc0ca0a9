package adsflags

/** The ads SDK's flag values by flag. */
class FlagStore {
    @JvmField
    val values: MutableMap<Any?, Any?> = HashMap()

    companion object {
        @JvmStatic
        val instance = FlagStore()
    }
}
