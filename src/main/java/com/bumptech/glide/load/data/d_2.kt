package com.bumptech.glide.load.data

/** Told of a data fetch: [d] on failure, [f] with the data. */
interface d_2 {
    fun d(exception: Exception)
    fun f(result: Any?)
}
