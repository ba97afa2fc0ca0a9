package codec

/** Makes the codec adapter for a configuration. */
interface AdapterFactory {
    @Throws(java.io.IOException::class)
    fun createCodecAdapter(config: AdapterConfig): CodecAdapter
}
