package codec

/** A task of an encoder about one of its input buffers. */
class BufferTask(@JvmField val encoder: encoder.Encoder)
