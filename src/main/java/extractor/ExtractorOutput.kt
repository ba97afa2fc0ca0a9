package extractor

/** Receives an extractor's tracks (media3's). */
typealias ExtractorOutput = androidx.media3.extractor.ExtractorOutput
