package id3

import androidx.media3.common.Metadata
import androidx.media3.extractor.metadata.id3.Id3Decoder

/** Decodes an ID3 tag (media3's Id3Decoder), keeping the frames [predicate] picks. */
class TagDecoder(predicate: Id3Decoder.FramePredicate?) {
    private val decoder = Id3Decoder(predicate)

    fun decode(size: Int, data: ByteArray): Metadata? = decoder.decode(data, size)
}
