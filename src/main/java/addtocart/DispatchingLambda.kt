/*
 * Runs one of several small zero-argument jobs, chosen by an integer kind, and reads its inputs
 * from two untyped fields. Most kinds return a ViewModel provider factory taken from a lazily
 * resolved owner, with a fallback to the host's own factory. Other kinds run a block under a
 * read-observing snapshot, build or reuse an enum descriptor, build an alternative-name map for
 * JSON enum decoding, copy a value into a Ref, or handle HTTP/2 stream and settings callbacks. The
 * settings path merges settings under two nested locks, queues a kind-27 instance that carries the
 * merged value, and then updates the captured streams outside the locks.
 */
package addtocart

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import au.com.dortelio.ui.publicmode.PublicModeHomeFragment
import au.com.dortelio.ui.publicmode.VisitorSignInFragment
import au.com.dortelio.ui.publicmode.VisitorSignOuFragment
import au.com.dortelio.ui.report.attendances.AttendancesFragment
import au.com.dortelio.ui.responsiveperson.ResponsivePersonFragment
import au.com.dortelio.ui.obtarex.ObtaRexFragment
import c2.b0_2
import c2.w_2
import childdetail.ChildDailyInfoFragment
import cx.EnumDescriptor
import cx.EnumSerializer
import java.io.IOException
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.jvm.internal.Lambda
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Stream
import okhttp3.internal.http2.Settings
import kotlin.jvm.internal.Ref
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.F0
import okhttp3.internal.http2.G
import okhttp3.internal.http2.L
import okhttp3.internal.http2.M
import okhttp3.internal.http2.O0
import okhttp3.internal.http2.T0
import okhttp3.internal.http2.a
import okhttp3.internal.http2.b
import okhttp3.internal.http2.c
import okhttp3.internal.http2.d
import okhttp3.internal.http2.e

/**
 * The meaning of target and source depends on kind, and each branch casts them to the types it
 * needs. A mismatched pairing therefore fails with ClassCastException when invoke runs, not at
 * construction.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class DispatchingLambda : Lambda<Any?>, () -> Any? {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own branches, and any other value,
     * such as 29 or -1, takes the settings branch.
     */
    val kind: Int
    /**
     * Per branch, target is the host for factory kinds, a w_2 for kind 4, a serializer, descriptor
     * or Ref for kinds 7, 9 and 13, or a connection or its reader for the HTTP/2 kinds. Source is
     * cast alongside it.
     */
    val target: Any?
    val source: Any?

    constructor(kind: Int, target: Any?, source: Any?) : super(0) {
        // No check happens here; any kind is accepted, and only the casts in invoke test whether
        // target and source match it.
        this.kind = kind
        this.target = target
        this.source = source
    }

    /**
     * Shortcut for kind 4, where owner.Y supplies the observer and the block runs on every invoke.
     * A block that is not a kotlin.jvm.internal.Lambda subclass fails the cast below with
     * ClassCastException.
     */
    constructor(owner: w_2, block: () -> Any?) : super(0) {
        this.kind = 4
        this.target = owner
        this.source = block as Lambda<*>
    }

    /**
     * Returns a factory for the factory kinds and the descriptor or map for kinds 7 and 9. Kinds
     * 4, 13, 27 and 28 and the settings branch return Unit.
     */
    override fun invoke(): Any? = when (kind) {
        // Factory branches prefer the lazily resolved owner's default factory and fall back to the
        // host's own only when the owner does not provide one.
        // Hosts that this sample does not hold (the fragments and activity of absent screens) are
        // taken as the Fragment or ComponentActivity they are.
        0 -> ((source as Lazy<*>).value as ViewModelStoreOwner)
                .let { it as? HasDefaultViewModelProviderFactory }
                ?.defaultViewModelProviderFactory
                ?: (target as ComponentActivity).defaultViewModelProviderFactory
        // Reading Lazy.value resolves the owner on first use and reuses it afterwards. An owner
        // that is not a ViewModelStoreOwner throws ClassCastException instead of falling back to
        // the host.
        1 -> ((source as Lazy<*>).value as ViewModelStoreOwner)
                .let { it as? HasDefaultViewModelProviderFactory }
                ?.defaultViewModelProviderFactory
                ?: (target as Fragment).defaultViewModelProviderFactory
        2 -> ((source as Lazy<*>).value as ViewModelStoreOwner)
                .let { it as? HasDefaultViewModelProviderFactory }
                ?.defaultViewModelProviderFactory
                ?: (target as Fragment).defaultViewModelProviderFactory
        // The cast to ChildDailyInfoFragment is evaluated only when the owner has no default
        // factory, so a different target passed with kind 3 fails only on that fallback path.
        3 -> ((source as Lazy<*>).value as ViewModelStoreOwner)
                .let { it as? HasDefaultViewModelProviderFactory }
                ?.defaultViewModelProviderFactory
                ?: (target as ChildDailyInfoFragment).defaultViewModelProviderFactory
        4 -> {
            // Runs the block inside a snapshot that reports reads to the observer, if there is one.
            val readObserver = (target as w_2).Y as ax.h_2?
            val block = source as Lambda<*>
            // Without an observer the block runs directly, and no snapshot is created or disposed.
            if (readObserver == null) {
                (block as () -> Any?).invoke()
            } else {
                // A current value that is not a c2.d_2 is asked for a child through r. Otherwise,
                // including when nothing is current, a new b0_2 is built around the current value,
                // or around null when there is none.
                val current = c2.o_2.a.x() as c2.h_2?
                val snapshot: c2.h_2 = if (current != null && current !is c2.d_2) {
                    current.r(readObserver)
                } else {
                    b0_2(current as? c2.d_2, readObserver, null, true, false)
                }
                try {
                    // Whatever i returns is handed back to c2.h_2.o once the block ends, even if
                    // the block throws.
                    val previous = snapshot.i()
                    try {
                        (block as () -> Any?).invoke()
                    } finally {
                        c2.h_2.o(previous)
                    }
                } finally {
                    // Runs after the inner finally has passed previous back, and it still runs if
                    // i itself throws before the block starts.
                    snapshot.c()
                }
            }
            // The block's own result is discarded, so kind 4 always yields Unit.
            Unit
        }
        5 -> ((source as Lazy<*>).value as ViewModelStoreOwner)
                .let { it as? HasDefaultViewModelProviderFactory }
                ?.defaultViewModelProviderFactory
                ?: (target as Fragment).defaultViewModelProviderFactory
        // The ResponsivePersonFragment cast only matters when the owner lacks a default factory,
        // as in kind 3.
        6 -> ((source as Lazy<*>).value as ViewModelStoreOwner)
                .let { it as? HasDefaultViewModelProviderFactory }
                ?.defaultViewModelProviderFactory
                ?: (target as ResponsivePersonFragment).defaultViewModelProviderFactory
        // A given descriptor is returned as is. Otherwise a new EnumDescriptor is sized to the
        // element count and filled with every element name, each flagged false.
        7 -> (target as EnumSerializer).descriptor ?: EnumDescriptor(source as String, (target as EnumSerializer).values.size).apply {
            (target as EnumSerializer).values.forEach { addElement(it.name, false) }
        }
        8 -> ((source as Lazy<*>).value as ViewModelStoreOwner)
                .let { it as? HasDefaultViewModelProviderFactory }
                ?.defaultViewModelProviderFactory
                ?: (target as Fragment).defaultViewModelProviderFactory
        // Example: with case-insensitive decoding on, the kind check passing, and element 0 named
        // RED carrying the single alternative name Crimson, ex.n.f receives crimson and then red,
        // both for index 0. With the flag off, only Crimson is passed. If nothing is added,
        // ifEmpty swaps the LinkedHashMap for emptyMap().
        9 -> LinkedHashMap<String, Int>().apply {
            // Collects every alternative element name, lower-cased when case-insensitive enum decoding is on.
            val json = source as dx.JsonFormat
            val caseInsensitive = json.configuration.decodeEnumsCaseInsensitive
            val descriptor: ax.g = target as ax.g
            // Lowercasing needs both the configuration flag and descriptor.e() equal to ax.n.c; if
            // either fails, alternative names keep their case.
            val lowercaseNames = caseInsensitive && descriptor.e() == ax.n.c
            ex.n.p(descriptor, json)
            val elementCount = descriptor.f()
            for (i in 0 until elementCount) {
                val list = descriptor.h(i).filterIsInstance<dx.JsonNames>()
                // Alternative names are read only when exactly one dx.JsonNames annotation is present,
                // and none or several are skipped.
                val jsonNames = if (list.size == 1) list[0] else null
                if (jsonNames != null) {
                    for (name in jsonNames.names) {
                        val key = if (lowercaseNames) name.lowercase(Locale.ROOT) else name
                        ex.n.f(this, descriptor, key, i)
                    }
                }
                // An element's own name is passed only when lowercasing applies. Otherwise
                // elementKey is null and that name never reaches the map.
                val elementKey = if (lowercaseNames) descriptor.g(i).lowercase(Locale.ROOT) else null
                if (elementKey != null) {
                    ex.n.f(this, descriptor, elementKey, i)
                }
            }
        }.ifEmpty { emptyMap<String, Int>() }

        10 -> ((source as Lazy<*>).value as ViewModelStoreOwner)
                .let { it as? HasDefaultViewModelProviderFactory }
                ?.defaultViewModelProviderFactory
                ?: (target as Fragment).defaultViewModelProviderFactory
        11 -> ((source as Lazy<*>).value as ViewModelStoreOwner)
                .let { it as? HasDefaultViewModelProviderFactory }
                ?.defaultViewModelProviderFactory
                ?: (target as Fragment).defaultViewModelProviderFactory
        12 -> ((source as Lazy<*>).value as ViewModelStoreOwner)
                .let { it as? HasDefaultViewModelProviderFactory }
                ?.defaultViewModelProviderFactory
                ?: (target as Fragment).defaultViewModelProviderFactory
        // Overwrites the Ref's previous element with source.h(), so the caller reads the new value
        // after invoke returns.
        13 -> {
            (target as Ref.ObjectRef<Any?>).element = (source as g2.g).h()
            Unit
        }
        14 -> ((source as Lazy<*>).value as ViewModelStoreOwner)
                .let { it as? HasDefaultViewModelProviderFactory }
                ?.defaultViewModelProviderFactory
                ?: (target as Fragment).defaultViewModelProviderFactory
        15 -> ((source as Lazy<*>).value as ViewModelStoreOwner)
                .let { it as? HasDefaultViewModelProviderFactory }
                ?.defaultViewModelProviderFactory
                ?: (target as Fragment).defaultViewModelProviderFactory
        16 -> ((source as Lazy<*>).value as ViewModelStoreOwner)
                .let { it as? HasDefaultViewModelProviderFactory }
                ?.defaultViewModelProviderFactory
                ?: (target as PublicModeHomeFragment).defaultViewModelProviderFactory
        17 -> ((source as Lazy<*>).value as ViewModelStoreOwner)
                .let { it as? HasDefaultViewModelProviderFactory }
                ?.defaultViewModelProviderFactory
                ?: (target as VisitorSignInFragment).defaultViewModelProviderFactory
        18 -> ((source as Lazy<*>).value as ViewModelStoreOwner)
                .let { it as? HasDefaultViewModelProviderFactory }
                ?.defaultViewModelProviderFactory
                ?: (target as VisitorSignOuFragment).defaultViewModelProviderFactory
        19 -> ((source as Lazy<*>).value as ViewModelStoreOwner)
                .let { it as? HasDefaultViewModelProviderFactory }
                ?.defaultViewModelProviderFactory
                ?: (target as Fragment).defaultViewModelProviderFactory
        20 -> ((source as Lazy<*>).value as ViewModelStoreOwner)
                .let { it as? HasDefaultViewModelProviderFactory }
                ?.defaultViewModelProviderFactory
                ?: (target as Fragment).defaultViewModelProviderFactory
        21 -> ((source as Lazy<*>).value as ViewModelStoreOwner)
                .let { it as? HasDefaultViewModelProviderFactory }
                ?.defaultViewModelProviderFactory
                ?: (target as Fragment).defaultViewModelProviderFactory
        22 -> ((source as Lazy<*>).value as ViewModelStoreOwner)
                .let { it as? HasDefaultViewModelProviderFactory }
                ?.defaultViewModelProviderFactory
                ?: (target as Fragment).defaultViewModelProviderFactory
        23 -> ((source as Lazy<*>).value as ViewModelStoreOwner)
                .let { it as? HasDefaultViewModelProviderFactory }
                ?.defaultViewModelProviderFactory
                ?: (target as Fragment).defaultViewModelProviderFactory
        24 -> ((source as Lazy<*>).value as ViewModelStoreOwner)
                .let { it as? HasDefaultViewModelProviderFactory }
                ?.defaultViewModelProviderFactory
                ?: (target as ObtaRexFragment).defaultViewModelProviderFactory
        25 -> ((source as Lazy<*>).value as ViewModelStoreOwner)
                .let { it as? HasDefaultViewModelProviderFactory }
                ?.defaultViewModelProviderFactory
                ?: (target as Fragment).defaultViewModelProviderFactory
        26 -> ((source as Lazy<*>).value as ViewModelStoreOwner)
                .let { it as? HasDefaultViewModelProviderFactory }
                ?.defaultViewModelProviderFactory
                ?: (target as AttendancesFragment).defaultViewModelProviderFactory
        27 -> {
            // Any exception from connection.G.a is not caught here.
            val connection = target as Http2Connection
            // By the time this runs merged.element already holds the combined settings, since it is
            // assigned before this task is queued.
            connection.G.a(connection, (source as Ref.ObjectRef<*>).element as Settings)
            Unit
        }
        28 -> {
            // An IOException from G.b is logged at level 4 with the connection's M in the message.
            // Then c is called on the stream with PROTOCOL_ERROR and the cause, and an IOException
            // from that second call is ignored. Other exception types are not caught.
            try {
                (target as Http2Connection).G.b(source as Http2Stream)
            } catch (e: IOException) {
                ux.n.i(4, "Http2Connection.Listener failure for " + (target as Http2Connection).M, e)
                try {
                    (source as Http2Stream).c(ErrorCode.PROTOCOL_ERROR, e)
                } catch (ignored: IOException) {
                }
            }
            Unit
        }
        else -> {
            // Merges the received settings and widens each open stream's window by the size difference.
            // target is the connection's reader loop (its ReaderRunnable).
            val reader = target as Http2Connection.ReaderRunnable
            val settings = source as Settings
            val merged = Ref.ObjectRef<Any?>()
            val connection = reader.L
            // streams and delta are captured inside the locks and used after both are released, so
            // the loop below works on values from this merge.
            var streams: Array<Http2Stream>? = null
            var delta = 0L
            // The lock order is T0 then connection. T0.c runs while T0 is still held but after the
            // connection lock is released, and the stream updates run with neither lock held.
            synchronized(connection.T0) {
                synchronized(connection) {
                    val previous = connection.O0
                    // combined starts empty and then takes previous and the received settings
                    // through b, with the received settings applied second.
                    val combined = Settings()
                    combined.b(previous)
                    combined.b(settings)
                    merged.element = combined
                    // Example: if a() gives 65535 for previous and 1048576 for combined, delta is
                    // 983041. If a() is unchanged, delta is 0 and no streams are captured.
                    delta = combined.a().toLong() - previous.a()
                    // Streams are copied into an array only when delta is nonzero and L has
                    // entries. Otherwise streams stays null and the loop below does nothing.
                    if (delta != 0L && !connection.L.isEmpty()) {
                        streams = connection.L.values.toTypedArray()
                    }
                    // O0 is replaced before the kind-27 task is queued, so that task and any
                    // reader of O0 under the connection lock see the merged settings.
                    connection.O0 = merged.element as Settings
                    nx.TaskQueues.execute(connection.F0, connection.M + " onSettings", DispatchingLambda(27, connection, merged))
                }
                try {
                    // An IOException from T0.c goes to connection.d instead of propagating out of
                    // invoke.
                    connection.T0.c(merged.element as Settings)
                } catch (e: IOException) {
                    connection.d(e)
                }
            }
            streams?.forEach { stream ->
                synchronized(stream) {
                    // Each stream's e changes under that stream's own monitor, and a negative
                    // delta lowers it without waking anyone.
                    stream.e += delta
                    // notifyAll wakes threads waiting on this stream's monitor, and it is called
                    // only when e grew.
                    if (delta > 0L) {
                        (stream as java.lang.Object).notifyAll()
                    }
                }
            }
            Unit
        }
    }
}
