package app.encoder

/** The settings of a video encoder. */
class EncoderSettings(@JvmField val mimeType: String)
