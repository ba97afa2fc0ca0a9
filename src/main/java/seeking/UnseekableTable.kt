package seeking

/** A seek table that cannot seek, of the given duration. */
class UnseekableTable(private val durationUs: Long) : SeekTable {
    override fun getDuration(): Long = durationUs
    override fun isSeekable(): Boolean = false
}
