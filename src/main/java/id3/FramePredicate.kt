package id3

/** Picks the ID3 frames to decode (media3's Id3Decoder.FramePredicate). */
typealias FramePredicate = androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate
