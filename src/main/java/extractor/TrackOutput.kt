package extractor

/** Receives one track's format and samples (media3's). */
typealias TrackOutput = androidx.media3.extractor.TrackOutput
