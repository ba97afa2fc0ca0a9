package api

/**
 * The HTTP response that a Retrofit call returns: status, headers and the converted body
 * (see MultiTargetHandler.runSafely).
 */
typealias ApiResponse = retrofit2.Response<*>
