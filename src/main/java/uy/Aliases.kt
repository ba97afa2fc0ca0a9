package uy

/** An HTTP call of the REST client. */
typealias d_2<T> = retrofit2.Call<T>

/** An HTTP response of the REST client. */
typealias p0_2<T> = retrofit2.Response<T>

/** A future completed with a call's response or failure. */
typealias h_2<T> = java.util.concurrent.CompletableFuture<T>
