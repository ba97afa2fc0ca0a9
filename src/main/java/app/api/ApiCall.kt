package app.api

/** A Retrofit call. */
typealias ApiCall = retrofit2.Call<Any?>
