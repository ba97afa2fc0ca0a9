package source

/** Identifies a period: its [uid] and, for an ad, the ad group (-1 otherwise). */
class PeriodId(@JvmField val uid: Any, @JvmField val adGroupIndex: Int = -1) {
    fun isAd(): Boolean = adGroupIndex != -1

    override fun equals(other: Any?): Boolean =
        other is PeriodId && other.uid == uid && other.adGroupIndex == adGroupIndex

    override fun hashCode(): Int = uid.hashCode() * 31 + adGroupIndex
}
