package app.subtitle

/** Cues with their start time and duration (media3's CuesWithTiming). */
typealias TimedCues = androidx.media3.extractor.text.CuesWithTiming
