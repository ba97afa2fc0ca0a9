package app.api

/** A Retrofit call of a body. */
typealias BodyCall = retrofit2.Call<Any?>
