package media

/** A timeline of media (media3's Timeline). */
typealias MediaTimeline = androidx.media3.common.Timeline
