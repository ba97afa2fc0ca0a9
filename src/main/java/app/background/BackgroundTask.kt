/*
 * Runs one of four actions chosen by kind, casting target and argument to the types that action
 * expects. Kind 0 asks the transport runtime's uploader to log and update state for a context
 * raised to the highest priority, then counts down a latch. Kinds 1 and 2 forward work to other
 * objects. Any other kind filters an activity's adapter by a query string. The caller must pair
 * each kind with matching target and argument types, or the casts throw ClassCastException.
 */
package app.background

import android.os.Handler
import app.bridge.MultiTargetHandler
import filter.UserFilter as ChildrenFilter
import au.com.dortelio.ui.draroto.ParentTagChildrenActivity
import com.google.android.datatransport.Priority
import com.google.android.gms.internal.ads.y61
import g6.b0_2
import java.util.concurrent.CountDownLatch
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.TransportRuntime
import androidx.media3.common.util.Util
import app.dispatch5.v_2
import vo.o_2
import app.background.c_2
import x5.c0_2
import x5.e0_2
import x5.i_2

class BackgroundTask(
    val kind: Int,
    val target: Any,
    val argument: Any
) : Runnable {
    // kind selects which of the bundled tasks runs on target and argument
    override fun run() {
        // Any kind other than 0, 1 or 2 falls through to run3, so it still expects an activity and
        // a String.
        when (kind) {
            0 -> run0(target as c_2, argument as CountDownLatch)
            1 -> run1(target as o9.c_2<*>, argument as y61)
            2 -> run2(target as MultiTargetHandler, argument as c0_2)
            else -> run3(target as ParentTagChildrenActivity, argument as String)
        }
    }

    private fun run0(helper: c_2, latch: CountDownLatch) {
        try {
            val transport = helper.h
            TransportRuntime.getInstance().uploader.logAndUpdateState((transport.L as TransportContext).withPriority(Priority.HIGHEST), 1)
        } catch (ignored: Exception) {}
        // The countdown runs after the try block, so a waiting thread is released even when the
        // upload throws.
        latch.countDown()
    }

    private fun run1(binding: o9.c_2<*>, value: y61) {
        synchronized(value) {}
        val listener = binding.M as v_2
        Util.SDK_INT
        val collector = listener.G.N0
        collector.o(collector.d(collector.X.Z as b0_2), 1013, o_2(25))
    }

    private fun run2(wrapper: MultiTargetHandler, collector: c0_2) {
        val storeHolder = (wrapper.target as e0_2).b2
        // When the handler is null, nothing is posted and the collector is not used.
        val handler = storeHolder.L as Handler?
        handler?.post(i_2(2, collector, storeHolder))
    }

    private fun run3(activity: ParentTagChildrenActivity, query: String) {
        ChildrenFilter(activity.adapter).filter(query)
    }
}
