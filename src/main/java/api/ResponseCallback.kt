package api

/** Told a Retrofit call's response or failure. */
typealias ResponseCallback = retrofit2.Callback<Any?>
