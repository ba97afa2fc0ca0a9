package extractor

/** A track output that drops what it receives (media3's DiscardingTrackOutput). */
typealias DroppingSink = androidx.media3.extractor.DiscardingTrackOutput
