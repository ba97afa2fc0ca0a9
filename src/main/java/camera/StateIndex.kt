package camera

/** The index of a state in its enumeration (states are already kept as indices). */
object StateIndex {
    @JvmStatic
    fun of(state: Int): Int = state
}
