package camera

/** An encoder profile's audio part: channel count and sample rate. */
class AudioProfile(@JvmField val channels: Int, @JvmField val sampleRate: Int)
