package seeking

/** Tells a media period's duration and whether it can seek. */
interface SeekTable {
    fun getDuration(): Long
    fun isSeekable(): Boolean
}
