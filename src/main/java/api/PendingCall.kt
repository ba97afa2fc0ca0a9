package api

/** A Retrofit call not yet made. */
typealias PendingCall = retrofit2.Call<Any?>
