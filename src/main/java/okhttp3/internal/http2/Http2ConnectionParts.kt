package okhttp3.internal.http2

import java.io.IOException
import okhttp3.internal.concurrent.TaskQueue

/*
 * The HTTP/2 connection's members (internal or private in the client library) under the names the
 * tree's copies of its settings and stream steps use (addtocart.DispatchingLambda kinds 27, 28 and
 * the settings merge; app.obtarex.LambdaDispatcher kind 6), reached by reflection.
 */

private fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }

/** Told of new streams and of the peer's settings. */
val Http2Connection.G: Http2Connection.Listener
    get() = field(Http2Connection::class.java, "listener").get(this) as Http2Connection.Listener

/** The connection's name in log lines. */
val Http2Connection.M: String
    get() = field(Http2Connection::class.java, "connectionName").get(this) as String

/** The open streams by id. */
@Suppress("UNCHECKED_CAST")
val Http2Connection.L: Map<Int, Http2Stream>
    get() = field(Http2Connection::class.java, "streams").get(this) as Map<Int, Http2Stream>

/** The frame writer. */
val Http2Connection.T0: Http2Writer
    get() = writer

/** The settings the peer sent last. */
var Http2Connection.O0: Settings
    get() = peerSettings
    set(value) = field(Http2Connection::class.java, "peerSettings").set(this, value)

/** The queue the listener's settings calls run on. */
val Http2Connection.F0: TaskQueue
    get() = field(Http2Connection::class.java, "settingsListenerQueue").get(this) as TaskQueue

/** Closes the connection after a failure. */
fun Http2Connection.d(e: IOException) {
    Http2Connection::class.java.getDeclaredMethod("failConnection", IOException::class.java)
        .apply { isAccessible = true }.invoke(this, e)
}

/** The same as [d]. */
fun Http2Connection.fail(e: IOException) = d(e)

/** The connection a reader loop reads for. */
val Http2Connection.ReaderRunnable.L: Http2Connection
    get() = field(Http2Connection.ReaderRunnable::class.java, "this\$0").get(this) as Http2Connection

/** The peer's settings arrived. */
fun Http2Connection.Listener.a(connection: Http2Connection, settings: Settings) = onSettings(connection, settings)

/** A new stream arrived. */
fun Http2Connection.Listener.b(stream: Http2Stream) = onStream(stream)

/** Takes in the settings [other] sets. */
fun Settings.b(other: Settings) = merge(other)

/** The initial flow-control window of a stream. */
fun Settings.a(): Int = initialWindowSize

/** Closes the stream with [code]. */
fun Http2Stream.c(code: ErrorCode, e: IOException?) = close(code, e)

/** How many bytes the stream may write in all. */
var Http2Stream.e: Long
    get() = field(Http2Stream::class.java, "writeBytesMaximum").getLong(this)
    set(value) = field(Http2Stream::class.java, "writeBytesMaximum").setLong(this, value)

/** Acknowledges the peer's [settings]. */
fun Http2Writer.c(settings: Settings) = applyAndAckSettings(settings)
