package androidx.media3.common

/**
 * A media format (a caption track's), built from its builder, with the fields the caption code
 * reads: sample MIME type ([m]), selection flags ([e]), language ([d]), accessibility channel
 * ([F]) and initialization data ([p]).
 */
class b_2(builder: Format.Builder) {
    constructor(builder: media.FormatBuilder) : this(builder.toBuilder())

    @JvmField val format: Format = builder.build()
    @JvmField val m: String? = format.sampleMimeType
    @JvmField val e: Int = format.selectionFlags
    @JvmField val d: String? = format.language
    @JvmField val F: Int = format.accessibilityChannel
    @JvmField val p: List<ByteArray> = format.initializationData
}
