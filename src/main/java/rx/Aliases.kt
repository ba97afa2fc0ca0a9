package rx

/** The HTTP/2 error codes. */
typealias b_2 = okhttp3.internal.http2.ErrorCode

/** The settings one HTTP/2 peer sends the other. */
typealias d0_2 = okhttp3.internal.http2.Settings

/** An HTTP/2 connection. */
typealias q_2 = okhttp3.internal.http2.Http2Connection

/** One stream of an HTTP/2 connection. */
typealias z_2 = okhttp3.internal.http2.Http2Stream

/** The frame reader of an HTTP/2 connection. */
typealias m_2 = okhttp3.internal.http2.Http2Reader
