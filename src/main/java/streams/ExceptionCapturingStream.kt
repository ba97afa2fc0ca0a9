package streams

/** A stream that keeps the IOException its source threw (Glide's). */
typealias ExceptionCapturingStream = com.bumptech.glide.util.ExceptionPassthroughInputStream
