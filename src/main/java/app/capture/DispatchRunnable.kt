/*
 * Bundles many small deferred actions into one Runnable type. The constructor fixes an opcode and
 * a target object, and run() picks a branch by opcode and casts target to the type that branch
 * expects. The branches cover camera open and close handling, media UI controls, lifecycle events,
 * pager and fragment setup, audio capture, recorder retries, a countdown and upload steps. Apart
 * from its two fields the runnable holds no state: each branch reads and changes state on its
 * target. The branches that take a lock synchronize on the target's own lock object.
 */
package app.capture

import android.hardware.camera2.CameraDevice
import android.widget.MediaController

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ScheduledCameraReopen
import androidx.lifecycle.ProcessLifecycleCounters
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView
import androidx.media3.ui.h0_2

import au.com.dortelio.ui.roster.RosterActivity
import au.com.dortelio.domain.model.RosterModel

import app.wrapper.DelegatingWrapper
import holders.Box as FlowCollector
import app.binding2.TabFabLayout
import app.binding2.ProfileBinding3
import childdetail.ChildDetailFragment

import app.task.SelectorTask

import app.camera.CaptureSession
import app.camera.PendingRequestQueue
import app.camera.CaptureSessionController
import app.camera.CameraState
import app.camera.CameraOpenCallback
import app.camera.ResultConsumer

import app.cameracompat.AvailabilityCallbackExecutor

import app.video.VideoRecorder
import app.video.RosterRepository
import app.video.CompletionHolder
import app.video.RetryTask

import com.google.android.gms.internal.ads.yh0
import com.google.android.gms.internal.measurement.i4_2
import com.google.firebase.storage.UploadTask
import com.journeyapps.barcodescanner.CameraPreview

import app.stream.Channel
import app.stream.VideoSpec

import java.util.LinkedHashSet

import app.encoder.EncoderSettings


import app.eventstore.LogDatabase
import app.dispatch.DispatchAdapter
import androidx.fragment.app.X
import androidx.fragment.app.n
import androidx.fragment.app.p1

import app.audio.AudioCapture
import app.audio.ActivityFunctionAdapter

import app.log.ResultUtils

import app.sync.CountdownTask

import app.util.Checks

/** Runs one of several deferred actions, chosen by [opcode], against [target]. */
class DispatchRunnable(@JvmField val opcode: Int, @JvmField val target: Any) : Runnable {

    /**
     * Builds a runnable with opcode 28 and the measurement object as target, so run() takes the
     * branch that does nothing.
     */
    constructor(measurement: i4_2, flag: Boolean) : this(28, measurement)

    /**
     * Each branch casts target without checking its type, so an opcode paired with the wrong
     * target type throws ClassCastException when run() is called, not when the object is built.
     */
    override fun run() {
        when (opcode) {
            0 -> {
                // The adapter's own target must be a LogDatabase, and the adapter itself is passed
                // into the SelectorTask that the database executes.
                val adapter = target as DispatchAdapter
                (adapter.target as LogDatabase).execute(SelectorTask(4, adapter))
            }
            1 -> {
                val repo = target as ProcessLifecycleCounters
                // ON_PAUSE is sent only while L is zero, and M is set at the same time; ON_STOP
                // then needs G at zero and M set, so it can follow in the same run or in a later
                // one.
                if (repo.L == 0) {
                    repo.M = true
                    repo.Z.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                if (repo.G == 0 && repo.M) {
                    repo.Z.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    repo.X = true
                }
            }
            2 -> (target as DefaultTimeBar).hideScrubber(false)
            3 -> (target as PlayerControlView).hide()
            4 -> (target as PlayerView).invalidate()
            5 -> {
                val capture = target as ResultConsumer
                // Both config-and-close flags are cleared before the state checks, so they are
                // already false by the time finishClose or open runs.
                capture.configAndClosePending = false
                capture.configAndCloseActive = false
                capture.debugLog("OpenCameraConfigAndClose is done, state: ${CameraState.nameOf(capture.state)}", null)
                when (CameraState.ordinalOf(capture.state)) {
                    // For state ordinals 1 and 4, Checks.checkState is given whether
                    // pendingSessions is empty before finishClose is called.
                    1, 4 -> {
                        Checks.checkState(null, capture.pendingSessions.isEmpty())
                        capture.finishClose()
                    }
                    6 -> {
                        // For ordinal 6, a nonzero errorCode goes to the error handler; only an
                        // error-free state reopens the camera with open(false).
                        if (capture.errorCode != 0) {
                            capture.debugLog("OpenCameraConfigAndClose in error: ${ResultConsumer.errorName(capture.errorCode)}", null)
                            capture.errorHandler.handle()
                        } else {
                            capture.open(false)
                        }
                    }
                    else -> {
                        // For any other state the branch only logs and leaves the camera as it is.
                        capture.debugLog("OpenCameraConfigAndClose finished while in state: ${CameraState.nameOf(capture.state)}", null)
                    }
                }
            }
            6 -> (target as CameraDevice).close()
            7 -> {
                val queue = target as ScheduledCameraReopen
                // The reopen runs only while L is false, and checkState is then given whether the
                // camera state is 7 or 6.
                if (!queue.L) {
                    Checks.checkState(null, (queue.X as CameraOpenCallback).camera.state == 7 || (queue.X as CameraOpenCallback).camera.state == 6)
                    // shouldForceOpen picks between forceOpen(true) and open(true); both calls
                    // pass true.
                    if ((queue.X as CameraOpenCallback).shouldForceOpen()) {
                        (queue.X as CameraOpenCallback).camera.forceOpen(true)
                    } else {
                        (queue.X as CameraOpenCallback).camera.open(true)
                    }
                }
            }
            8 -> (target as CaptureSessionController).listener.onSessionEvent()
            9 -> (target as Channel).clear()
            10 -> {
                val processor = target as PendingRequestQueue
                // Holding the processor's lock keeps the pending list from changing while its
                // contents are submitted and cleared.
                synchronized(processor.lock) {
                    if (processor.pending.isNotEmpty()) {
                        try {
                            processor.submit(processor.pending)
                        } finally {
                            // The clear sits in finally, so the pending list is emptied even if
                            // submit throws, and those requests are not submitted again by this
                            // branch. An empty list skips both steps.
                            processor.pending.clear()
                        }
                    }
                }
            }
            11 -> {
                // Each session is passed to its own onClosed, in the set's insertion order.
                for (session in target as LinkedHashSet<CaptureSession>) {
                    session.onClosed(session)
                }
            }
            12 -> {
                val fragment = target as ChildDetailFragment
                // The !! throws NullPointerException if the fragment's binding is already null
                // when this runs.
                val binding = fragment.binding!! as ProfileBinding3
                val adapter = fragment.historyAdapter
                val pager = binding.pager
                // The adapter is attached before currentItem is set, so the pager has pages to
                // move to when the item is chosen.
                pager.adapter = adapter
                pager.offscreenPageLimit = 2
                pager.currentItem = 20
                pager.isUserInputEnabled = true
            }
            13 -> (target as AvailabilityCallbackExecutor).callback.onCameraAccessPrioritiesChanged()
            14 -> {
                // The holder's value must be a RetryTask; once cancelled is set, a queued retry
                // does nothing.
                val task = (target as FlowCollector).value as RetryTask
                if (!task.cancelled) {
                    ResultUtils.debug("Recorder", "Retry setupVideo #${task.attempt}")
                    (task.recorder as VideoRecorder).pendingSetup().addListener(h0_2(task, task.spec as VideoSpec, task.settings as EncoderSettings, 5), (task.recorder as VideoRecorder).executor)
                }
            }
            15 -> (target as RosterRepository).refresh()
            // Completes the future with null; the completer is cast to accept Any?.
            16 -> ((target as CompletionHolder).completer as CallbackToFutureAdapter.Completer<Any?>).set(null)
            17 -> {
                val timer = target as CountdownTask
                synchronized(timer.lock) {
                    if (!timer.cancelled) {
                        // Decrement and checks happen under the lock. Example: remaining 1 becomes
                        // 0 and complete() runs; remaining 0 becomes -1, which stores an
                        // IllegalStateException instead.
                        timer.remaining = timer.remaining - 1L
                        if (timer.remaining <= 0L) {
                            if (timer.remaining < 0L) {
                                val error = IllegalStateException()
                                // The nested lock is on the same object and is already held, so
                                // this reentrant synchronized block does not block.
                                synchronized(timer.lock) {
                                    timer.error = error
                                }
                            } else {
                                timer.complete()
                            }
                        }
                    }
                }
            }
            18 -> {
                val task = target as UploadTask
                try {
                    // q runs in finally, so it follows z even when z throws.
                    task.z()
                } finally {
                    task.q()
                }
            }
            19 -> (target as com.onesignal.common.threading.Waiter).wake()
            20 -> com.onesignal.core.internal.purchases.impl.c_2.a(target as com.onesignal.core.internal.purchases.impl.c_2)
            21 -> (target as MediaController).show()
            22 -> {
                // The text view's visibility is set to 8 (View.GONE) before setupPager gets the
                // roster items, which may be null after the cast.
                val activity = target as RosterActivity
                (activity.binding as TabFabLayout).textB.visibility = 8
                @Suppress("UNCHECKED_CAST")
                activity.setupPager(activity.rosterItems as ArrayList<RosterModel>?)
            }
            23 -> (target as yh0).K(true)
            24 -> {
                val fragment = target as androidx.fragment.app.Fragment
                // The saved X is passed to restore and then cleared, so a second run passes null.
                fragment.p1.stateController.restore(fragment.X)
                fragment.X = null
            }
            25 -> {
                // Walks the entries without acting on them.
                for (callback in (target as androidx.fragment.app.FragmentManager).n) {
                }
            }
            26 -> com.journeyapps.barcodescanner.CameraPreviewSteps.a((target as DelegatingWrapper).target as CameraPreview)
            27 -> {
                val source = target as AudioCapture
                // Ordinal 1 sets the state to 0 before stopCapture is called. Ordinal 2 only logs
                // a warning, and any other ordinal does nothing.
                when (CameraState.ordinalOf(source.state)) {
                    1 -> {
                        source.setState(0)
                        source.stopCapture()
                    }
                    2 -> ResultUtils.warn("AudioSource", "AudioSource is released. Calling stop() is a no-op.")
                }
            }
            28 -> {
                // Nothing to do for this opcode.
            }
            else -> {
                // Every opcode outside 0 to 28, including negative ones, lands here and expects an
                // ActivityFunctionAdapter that wraps an AudioCapture.
                val caller = (target as ActivityFunctionAdapter).target as AudioCapture
                caller.closeRequested = true
                // closeRequested is always set, but close() runs only when the state is exactly 2;
                // in any other state this branch just leaves the flag set.
                if (caller.state == 2) {
                    caller.close()
                }
            }
        }
    }
}
