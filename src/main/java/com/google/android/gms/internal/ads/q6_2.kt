package com.google.android.gms.internal.ads

/**
 * Gives ids to the tracks of a transport stream: [a] moves to the next id, [b] checks one was
 * given, [d] is the track id and [e] the format id.
 */
class q6_2(private val prefix: String, private val firstId: Int, private val increment: Int) {
    @JvmField var d: Int = Int.MIN_VALUE
    @JvmField var e: String? = null

    fun a() {
        d = if (d == Int.MIN_VALUE) firstId else d + increment
        e = prefix + d
    }

    fun b() {
        check(d != Int.MIN_VALUE) { "generateNewId() must be called before retrieving ids." }
    }
}
