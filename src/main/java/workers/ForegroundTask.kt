package workers

import androidx.work.ListenableWorker
import workfuture.ResultFuture

/** A worker's foreground-info request: the worker and the future of its result. */
class ForegroundTask(@JvmField val worker: ListenableWorker, @JvmField val resultFuture: ResultFuture)
