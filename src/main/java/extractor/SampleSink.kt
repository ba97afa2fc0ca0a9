package extractor

/** Receives one track's samples (media3's TrackOutput). */
typealias SampleSink = androidx.media3.extractor.TrackOutput
