package viewmodel.creation

/**
 * The empty creation extras.
 */
class DefaultExtras private constructor() : Extras() {
    companion object {
        @JvmField
        val INSTANCE = DefaultExtras()
    }
}
