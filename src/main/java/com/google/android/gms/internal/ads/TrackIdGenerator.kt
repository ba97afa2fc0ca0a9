package com.google.android.gms.internal.ads

/**
 * Gives ids to the tracks of a transport stream: [generateNewId] moves to the next id,
 * [checkIdGenerated] checks one was given, [trackId] is the track id and [formatId] the format id.
 */
class TrackIdGenerator(private val prefix: String, private val firstId: Int, private val increment: Int) {
    @JvmField var trackId: Int = Int.MIN_VALUE
    @JvmField var formatId: String? = null

    fun generateNewId() {
        trackId = if (trackId == Int.MIN_VALUE) firstId else trackId + increment
        formatId = prefix + trackId
    }

    fun checkIdGenerated() {
        check(trackId != Int.MIN_VALUE) { "generateNewId() must be called before retrieving ids." }
    }
}
