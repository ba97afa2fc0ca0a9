package defaults

/** Keeps option sets. */
class OptionsStore {
    @JvmField
    val options = ArrayList<Options>()
}
