package workresult

/** A worker result asking to run again later. */
typealias RetryResult = androidx.work.ListenableWorker.Result.Retry
