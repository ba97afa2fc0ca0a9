package core

/** The value of a call that returns nothing. */
class VoidResult private constructor() {
    companion object {
        @JvmField
        val INSTANCE: Unit = Unit
    }
}
