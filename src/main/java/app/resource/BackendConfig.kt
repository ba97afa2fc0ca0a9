package app.resource

import app.encoding.EncoderConfig

/** The transport backend's settings: read timeout and the JSON encoding of requests. */
class BackendConfig(@JvmField val readTimeout: Int, @JvmField val encoding: Encoding) {
    /** The request encoding's settings. */
    class Encoding(@JvmField val config: EncoderConfig)
}
