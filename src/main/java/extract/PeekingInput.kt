package extract

/** An extractor's input that can be peeked ahead (media3's ExtractorInput). */
typealias PeekingInput = androidx.media3.extractor.ExtractorInput
