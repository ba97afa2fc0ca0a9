package work

import workfuture.ResultFuture

/** Runs one worker; [resultFuture] holds its outcome. */
class WorkRunner(@JvmField val resultFuture: ResultFuture)
