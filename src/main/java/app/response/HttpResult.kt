package app.response

import java.net.URL

/** A transport backend's answer: status code, redirect URL and how long to wait before the next request. */
class HttpResult(@JvmField val code: Int, @JvmField val redirectUrl: URL?, @JvmField val nextRequestMillis: Long)
