package quality

/** A video quality. */
class Quality(@JvmField val name: String) {
    override fun toString(): String = name

    companion object {
        @JvmField val SD = Quality("SD")
        @JvmField val HD = Quality("HD")
        @JvmField val FHD = Quality("FHD")
        @JvmField val UHD = Quality("UHD")
        @JvmField val LOWEST = Quality("LOWEST")
        @JvmField val HIGHEST = Quality("HIGHEST")

        @JvmField
        val ALL: List<Quality> = listOf(LOWEST, HIGHEST, SD, HD, FHD, UHD)
    }
}
