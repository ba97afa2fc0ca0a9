package http

import java.io.IOException
import java.util.concurrent.Executor
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A call whose callbacks run on the executor (the main thread on Android): enqueue passes the
 * delegate's response or failure on through it, and a call canceled meanwhile fails with
 * "Canceled". Everything else goes to the delegate.
 */
class ExecutorRemoteCall(
    private val callbackExecutor: Executor,
    private val delegate: Call<Any?>,
) : Call<Any?> {

    override fun enqueue(callback: Callback<Any?>) {
        delegate.enqueue(object : Callback<Any?> {
            override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                callbackExecutor.execute {
                    if (delegate.isCanceled) {
                        callback.onFailure(this@ExecutorRemoteCall, IOException("Canceled"))
                    } else {
                        callback.onResponse(this@ExecutorRemoteCall, response)
                    }
                }
            }

            override fun onFailure(call: Call<Any?>, t: Throwable) {
                callbackExecutor.execute { callback.onFailure(this@ExecutorRemoteCall, t) }
            }
        })
    }

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun execute(): Response<Any?> = delegate.execute()

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun clone(): Call<Any?> = ExecutorRemoteCall(callbackExecutor, delegate.clone())

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
