package app.encoding

/** How requests are written as JSON. */
class EncoderConfig(
    @JvmField val indentText: Boolean,
    @JvmField val writeNulls: Boolean,
    @JvmField val sortKeys: Boolean,
    @JvmField val strict: Boolean
)
