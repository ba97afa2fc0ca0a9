package app.video

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

/** A recorder whose video setup is retried: the pending setup future and its executor. */
class VideoRecorder(@JvmField val executor: Executor, private val setup: () -> ListenableFuture<*>) {
    fun pendingSetup(): ListenableFuture<*> = setup()
}
