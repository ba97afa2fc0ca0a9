package player

/** Told when the playback position jumps. */
fun interface PlayerListener {
    fun onPositionChanged(reason: Int, oldPosition: Position, newPosition: Position)
}
