package video

import java.util.concurrent.Future

/**
 * A video recorder's state as its callbacks change it: the source [state], the active, pending
 * and in-progress recordings, the retry task and the codec being set up.
 */
class VideoRecorder {
    @JvmField var state: Int = 0
    @JvmField var recording: Any? = null
    @JvmField var pending: Any? = null
    @JvmField var doneState: Int = 0
    @JvmField var finishedState: Int = -1
    @JvmField var activeRecording: Any? = null
    @JvmField var pendingSession: Any? = null
    @JvmField var stopPending: Boolean = false
    @JvmField var videoRecord: VideoRecord? = null
    @JvmField var retryTask: RetryTask? = null
    @JvmField var videoFuture: Future<*>? = null
    @JvmField var codecWrapper: Any? = null

    /** Ends the in-progress recording with [state] (6, 8: error endings). */
    fun finish(state: Int) {
        finishedState = state
        recording = null
    }

    /** Finishes the active recording. */
    fun finishActiveRecording() {
        activeRecording = null
    }

    /** Stops [record] with [reason] (4: source inactive) and its [error]. */
    fun stopVideoRecord(record: VideoRecord, reason: Int, error: Throwable?) {
        record.eventListener.accept(RecordEvent(reason, error))
        if (videoRecord === record) videoRecord = null
    }

    /** Back to the idle state; [keepCodec] keeps the codec set up. */
    fun resetState(keepCodec: Boolean) {
        pendingSession = null
        stopPending = false
        if (!keepCodec) codecWrapper = null
    }

    /** A scheduled retry of the recorder's setup. */
    class RetryTask {
        @JvmField var cancelled: Boolean = false
        @JvmField var future: Future<*>? = null
    }

    companion object {
        /** Releases a codec the recorder no longer needs. */
        @JvmStatic
        fun releaseCodec(codec: Any?) {
            (codec as? AutoCloseable)?.close()
        }
    }
}
