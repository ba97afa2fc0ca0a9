/*
 * Wraps a zero-argument callback whose action is picked by an integer code and applied to one
 * captured object, so many small actions share one class. invoke switches on the code, casts the
 * source to what that case needs and returns the result: a ViewModelStoreOwner, a Fragment, an
 * iterator, a map, a path or Unit. Several codes take another LambdaDispatcher or function as
 * source and cast whatever it returns, so dispatchers nest. Codes with no case of their own fall
 * through to the Fragment cast.
 */
package app.obtarex

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebChromeClient
import androidx.compose.runtime.closeCause
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.stateLock
import androidx.compose.runtime.takeFrameAwaiter
import androidx.compose.ui.platform.A1
import androidx.compose.ui.platform.B1
import androidx.compose.ui.platform.E1
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import au.com.dortelio.ui.report.attendances.AttendancesFragment
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.fail
import kotlin.coroutines.Continuation
import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException
import layout.LayoutTreeNode
import layout.MeasuredNode
import paths.FilePaths
import platform.HostEvent
import platform.ViewHost
import runtime.CompoundKey
import runtime.GroupKey
import runtime.PendingGroups

// Small callbacks selected by [type], each working on the captured [source].
@Suppress("UNCHECKED_CAST")
class LambdaDispatcher(
    private val type: Int,
    private val source: Any?
) : () -> Any? {

    /**
     * Ignores details and always builds code 19, whose case only checks that the host is a
     * ViewHost.
     */
    constructor(host: ViewHost, details: HostEvent) : this(19, host)

    override fun invoke(): Any? {
        // Each case casts source to its own type, so a source of the wrong type throws
        // ClassCastException.
        // The fragments of screens this sample does not hold are taken as the Fragment they are.
        return when (type) {
            0 -> (source as () -> Any?).invoke() as ViewModelStoreOwner
            1 -> source as Fragment
            // Chained dispatchers: the inner dispatcher's result is cast to ViewModelStoreOwner.
            2 -> (source as LambdaDispatcher).invoke() as ViewModelStoreOwner
            3 -> source as AttendancesFragment
            4 -> (source as LambdaDispatcher).invoke() as ViewModelStoreOwner
            // Returns a new iterator over the array; a non-array source throws rather than
            // yielding nothing.
            5 -> (source as Array<*>).iterator()
            6 -> {
                val connection = source as Http2Connection
                try {
                    // Writes a ping frame. An IOException while writing is passed to fail on the
                    // connection instead of leaving invoke, and the case still returns Unit.
                    connection.writer.ping(false, 2, 0)
                } catch (e: IOException) {
                    connection.fail(e)
                }
                Unit
            }
            7 -> source as Fragment
            8 -> (source as LambdaDispatcher).invoke() as ViewModelStoreOwner
            9 -> source as Fragment
            10 -> (source as LambdaDispatcher).invoke() as ViewModelStoreOwner
            11 -> {
                (source as MeasuredNode).treeNode.measureDelegate.relayoutPending = true
                Unit
            }
            12 -> {
                (source as LayoutTreeNode).parentNode?.invalidate()
                Unit
            }
            13 -> {
                (source as (Any?) -> Any?).invoke(LayoutTreeNode.DefaultValue)
                Unit
            }
            14 -> source as Fragment
            15 -> (source as LambdaDispatcher).invoke() as ViewModelStoreOwner
            16 -> {
                // Groups the pending keys by their plain or compound key
                val map = HashMap<Any, LinkedHashSet<GroupKey>>()
                val pending = source as PendingGroups
                val size = pending.groupKeys.size
                for (i in 0 until size) {
                    val groupKey = pending.groupKeys[i]
                    // A non-null objectKey keeps same-key groups apart. For example, (key 5,
                    // objectKey null) and (key 5, objectKey "a") go to two buckets, 5 and
                    // CompoundKey(5, "a"). LinkedHashSet keeps each bucket in list order and holds
                    // equal group keys once.
                    val key: Any = if (groupKey.objectKey != null) {
                        CompoundKey(groupKey.key, groupKey.objectKey)
                    } else {
                        groupKey.key
                    }
                    map.getOrPut(key) { LinkedHashSet() }.add(groupKey)
                }
                map
            }
            17 -> {
                val scheduler = source as Recomposer
                // The awaiter is taken and the state read under stateLock, so both come from one
                // consistent state. The continuation is resumed only after the lock is released,
                // so its code does not run while the lock is held.
                val waiter = synchronized(scheduler.stateLock) {
                    val frameAwaiter = scheduler.takeFrameAwaiter()
                    // A state at or below ShuttingDown means no frame will come, so the caller
                    // gets a CancellationException carrying closeCause instead of a waiter that
                    // never resumes.
                    if ((scheduler.currentState.value as Recomposer.State) <= Recomposer.State.ShuttingDown) {
                        throw CancellationException("Recomposer shutdown; frame clock awaiter will never resume")
                            .apply { initCause(scheduler.closeCause) }
                    }
                    frameAwaiter
                }
                if (waiter != null) {
                    (waiter as Continuation<Unit>).resumeWith(Result.success(Unit))
                }
                Unit
            }
            18 -> {
                // source is Compose's root view (AndroidComposeView, internal to the library).
                val view = source as View
                val event = view.A1
                if (event != null) {
                    val actionMasked = event.actionMasked
                    // Only hover move and hover enter record the time in B1 and post E1; other
                    // actions and a null A1 leave the view untouched.
                    if (actionMasked == MotionEvent.ACTION_HOVER_MOVE || actionMasked == MotionEvent.ACTION_HOVER_ENTER) {
                        view.B1 = SystemClock.uptimeMillis()
                        view.post(view.E1)
                    }
                }
                Unit
            }
            19 -> {
                // The cast is the whole effect: a source that is not a ViewHost throws
                // ClassCastException.
                source as ViewHost
                Unit
            }
            20 -> source as Fragment
            21 -> (source as LambdaDispatcher).invoke() as ViewModelStoreOwner
            22 -> (source as () -> Any?).invoke() as ViewModelStoreOwner
            23 -> (source as () -> Any?).invoke() as ViewModelStoreOwner
            24 -> (source as () -> Any?).invoke() as ViewModelStoreOwner
            25 -> source as Fragment
            26 -> (source as LambdaDispatcher).invoke() as ViewModelStoreOwner
            27 -> {
                (source as WebChromeClient.CustomViewCallback).onCustomViewHidden()
                Unit
            }
            28 -> {
                val file = (source as () -> File).invoke() as File
                // The name must end in preferences_pb. "settings.preferences_pb" passes, while
                // "settings.pb" or a name with no extension throws IllegalStateException before
                // any path is made.
                if (file.extension != "preferences_pb") {
                    throw IllegalStateException(
                        "File extension for file: $file does not match required extension for Preferences file: preferences_pb"
                    )
                }
                // A relative file is resolved against the working directory before it becomes a
                // path.
                FilePaths.fromFile(file.absoluteFile)
            }
            else -> source as Fragment
        }
    }
}
