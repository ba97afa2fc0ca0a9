package common

import java.io.IOException

/** Told the outcome of an HTTP request: status, error, body and headers. */
interface ResponseCallback {
    fun onResponse(source: String?, status: Int, error: IOException?, body: ByteArray?, headers: Map<*, *>?)
}
