package app.futures

import app.pending.PendingResult

/** Turns an input into the future of a result (an async transform step). */
fun interface FutureFunction {
    fun apply(input: Any?): PendingResult
}
