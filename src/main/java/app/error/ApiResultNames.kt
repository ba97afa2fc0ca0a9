package app.error

// The result of a call, as the data layer emits it, under the names some callers give it: one
// class each (a loading state, a payload, a message), the ApiError family.

/** Any result of a call: loading, payload or message (ApiError). */
typealias ApiResource = ApiError

/** Any result of a call whose payload is a T (ApiError). */
typealias ApiOutcome<T> = ApiError

/** Any result of a call (ApiError). */
typealias ApiResult = ApiError

/** The loading state emitted before a call (DefaultApiError). */
typealias Loading = DefaultApiError

/** A call's successful result carrying its payload (ApiPayloadError). */
typealias ApiSuccess = ApiPayloadError
