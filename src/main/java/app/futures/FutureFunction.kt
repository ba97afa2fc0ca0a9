package app.futures

/** Turns an input into the future of a result (an async transform step; o0.a_2). */
typealias FutureFunction = o0.a_2
