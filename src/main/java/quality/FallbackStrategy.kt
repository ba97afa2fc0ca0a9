package quality

/** What a quality selector does when no preferred quality is supported. */
class FallbackStrategy(@JvmField val name: String) {
    override fun toString(): String = name

    companion object {
        @JvmField
        val NONE = FallbackStrategy("NONE")
    }
}
