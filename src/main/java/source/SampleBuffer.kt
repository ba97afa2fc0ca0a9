package source

/** A queue of media samples of one track (media3's SampleQueue). */
typealias SampleBuffer = androidx.media3.exoplayer.source.SampleQueue
