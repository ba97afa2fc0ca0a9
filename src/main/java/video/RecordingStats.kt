package video

/** The statistics of a recording in progress; [amplitude] is the last audio peak (0..1). */
class RecordingStats {
    @Volatile
    @JvmField
    var amplitude: Double = 0.0
}
