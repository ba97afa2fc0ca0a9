package http

// The Retrofit call types under the names the in-tree call adapter (app.store.MultiTypeHolder)
// gives them.

/** A Retrofit call of the backend. */
typealias RemoteCall = retrofit2.Call<Any?>

/** Adapts a Retrofit call to what the service method returns. */
typealias ResponseAdapter = retrofit2.CallAdapter<Any?, Any>
