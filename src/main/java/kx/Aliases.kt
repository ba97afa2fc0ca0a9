package kx

/** The body of an HTTP response (OkHttp's ResponseBody). */
typealias g0 = okhttp3.ResponseBody
