package mediautil

/** A byte array read front to back (media3's ParsableByteArray). */
typealias ByteReader = androidx.media3.common.util.ParsableByteArray
