package app.media

/** A byte array read front to back (media3's ParsableByteArray). */
typealias ParsableBytes = androidx.media3.common.util.ParsableByteArray
