package app.api

/** Told a Retrofit call's response or failure. */
typealias ApiCallback = retrofit2.Callback<Any?>
