package errors

/** A call's non-2xx response as an exception (Retrofit's HttpException). */
typealias HttpError = retrofit2.HttpException
