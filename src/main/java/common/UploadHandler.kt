package common

import java.io.IOException

/** Handles the response of an upload request. */
fun interface UploadHandler {
    fun onUploadResult(source: String?, status: Int, error: IOException?, body: ByteArray?, headers: Map<*, *>?)
}
