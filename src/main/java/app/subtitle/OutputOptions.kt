package app.subtitle

/** Which cues a subtitle parser outputs. */
class OutputOptions(@JvmField val startTimeUs: Long, @JvmField val outputAllCues: Boolean)
