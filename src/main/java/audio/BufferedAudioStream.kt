package audio

/** An audio stream read in buffers of whole frames. */
class BufferedAudioStream(@JvmField val frameSize: Int, @JvmField var bufferSize: Int)
