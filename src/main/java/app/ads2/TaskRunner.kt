/*
 * Runs one of many unrelated deferred actions against target, chosen by kind: notifying ad
 * listeners, finishing bottom sheet, drawer and pager settling, draining a sequential executor or
 * an okhttp task runner, clearing expired app set ID preferences, redispatching a Compose motion
 * event and ticking a camera timer. Each branch casts target to the type it needs, so pairing a
 * kind with a target of another type fails with ClassCastException when the branch runs. Some
 * branches reschedule this same runnable: kind 20 reposts itself every second, kind 19 removes
 * pending copies of itself, and kind 9 resubmits itself when a task throws. drainQueue is called
 * from kind 6.
 */
package app.ads2

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import android.view.View

import androidx.compose.ui.platform.A1
import androidx.compose.ui.platform.B1
import androidx.compose.ui.platform.w
import androidx.constraintlayout.helper.widget.M0
import androidx.constraintlayout.helper.widget.N0
import androidx.constraintlayout.helper.widget.O0
import androidx.constraintlayout.helper.widget.bindItems
import androidx.customview.widget.setDragState
import androidx.drawerlayout.widget.Q0
import androidx.drawerlayout.widget.c
import androidx.drawerlayout.widget.f
import androidx.drawerlayout.widget.i
import androidx.viewpager.widget.q
import androidx.viewpager.widget.setScrollState
import androidx.constraintlayout.helper.widget.Carousel
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager

import action.PendingAction
import logging.AdLog
import app.binding2.CameraCaptureBinding
import app.bridge.MultiTargetHandler
import app.camera.CameraFragment
import app.share.ContentFetchSettings
import appset.AppSetIdStore
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.google.android.gms.internal.ads.ContentFetchThread
import com.google.android.gms.internal.ads.og_2
import com.google.android.gms.internal.ads.xp_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.L
import com.google.android.material.bottomsheet.h1
import com.google.android.material.bottomsheet.i1
import com.google.android.material.textfield.F0
import com.google.android.material.textfield.M
import com.google.android.material.textfield.TextInputLayout
import com.woxthebox.draglistview.BoardView
import com.woxthebox.draglistview.P0
import com.woxthebox.draglistview.i
import okhttp3.internal.concurrent.Task
import okhttp3.internal.concurrent.logger
import okhttp3.internal.concurrent.queue
import okhttp3.internal.concurrent.runTask
import okhttp3.internal.concurrent.scheduler
import detail.BottleDetailHolder
import androidx.customview.widget.ViewDragHelper
import executor.ScheduledCallback
import executor.SequentialExecutor
import holder.ClearableHolder
import com.google.common.util.concurrent.ListenableFuture
import sheet.SettlingTracker
import tasklog.TaskLogger
import util.ResultUtils
import worker.BackgroundWorker

import java.util.Collections
import java.util.Locale
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level

/**
 * kind is read on every run, so one instance always performs the same action; any kind outside 0
 * to 21 falls through to the ViewPager branch.
 */
class TaskRunner(val kind: Int, val target: Any?): Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // The safe call means nothing is sent when no listener is set; a RemoteException
                // from the call is logged and swallowed, while other exceptions still propagate.
                target as AdLoadNotifier
                try {
                    target.loader.listener?.onAdFailedToLoad(1)
                } catch (e: RemoteException) {
                    AdLog.warn("Could not notify onAdFailedToLoad event.", e)
                }
            }
            1 -> {
                // Same pattern as kind 0, but the listener sits directly on the binding and
                // receives the same code 1.
                target as RelatedPostsBinding
                try {
                    target.listener?.onAdFailedToLoad(1)
                } catch (e: RemoteException) {
                    AdLog.warn("Could not notify onAdFailedToLoad event.", e)
                }
            }
            2 -> {
                // Completion is reported with an empty list; a RemoteException is only logged.
                target as InitializationNotifier
                try {
                    target.listener?.Q2(Collections.emptyList())
                } catch (e: RemoteException) {
                    AdLog.warn("Could not notify onComplete event.", e)
                }
            }
            3 -> {
                // The nullable cast lets a null target through, in which case nothing is called.
                target as xp_2?
                try {
                    target?.D(1)
                } catch (e: RemoteException) {
                    AdLog.error("#007 Could not call remote method.", e)
                }
            }
            4 -> {
                target as SettlingTracker
                // Cleared first so that continueSettlingToState can post this tracker again while
                // settling is still in progress.
                target.settlingPosted = false

                val behavior = target.behavior as BottomSheetBehavior<*>
                val viewDragHelper = behavior.i1
                // If the drag helper still has motion left, settling continues toward targetState;
                // otherwise L receives targetState, but only when h1 is 2.
                if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
                    target.continueSettlingToState(target.targetState)
                } else if (behavior.h1 == 2) {
                    behavior.L(target.targetState)
                }
            }
            5 -> {
                target as BottleDetailHolder
                // getAndSet(null) takes the pending value atomically, so only the run that finds
                // it non-null removes the scheduled callback, and a repeated run does nothing.
                val andSet = (target.callback as ScheduledCallback).pending.getAndSet(null)
                if (andSet != null) {
                    (target.handler as Handler).removeCallbacks(target.callback as ScheduledCallback)
                }
            }
            6 -> {
                target as SequentialExecutor
                try {
                    // An Error escaping drainQueue resets workerRunningState to 1 under the queue
                    // lock before rethrowing, so the executor is not left marked as running (4)
                    // with no worker; RuntimeExceptions from tasks are handled inside drainQueue.
                    drainQueue()
                } catch (t: Error) {
                    synchronized (target.queue) {
                        target.workerRunningState = 1
                    }
                    throw t
                }
            }
            7 -> {
                target as DefaultScrollHandle
                // INVISIBLE hides the handle but keeps its layout space.
                target.setVisibility(View.INVISIBLE)
            }
            8 -> {
                target as BoardView
                target.i(target.P0, false)
            }
            9 -> {
                target as okhttp3.internal.concurrent.TaskRunner
                kotlin.run {
                    while (true) {
                        // The served runner (okhttp 4) guards its queues with its own monitor.
                        val task: Task? = synchronized(target) {
                            // A null result means no task is available, which ends this runnable.
                            target.awaitTaskToRun()
                        }
                        if (task == null) {
                            return
                        }
                        val logger = target.logger
                        // Each task handed out here is expected to carry a queue; a null queue
                        // throws NullPointerException.
                        val queue = task.queue!!
                        // The level is checked once per task; startNanos stays -1 when FINE
                        // logging is off and is only read when it is on.
                        val loggable = logger.isLoggable(Level.FINE)
                        val queueScheduler = queue.scheduler
                        val startNanos: Long
                        if (loggable) {
                            val owner = queueScheduler.backend
                            startNanos = System.nanoTime()
                            TaskLogger.log(logger, task, queue, "starting")
                        } else {
                            startNanos = -1L
                        }
                        try {
                            // If runTask throws, the failure is logged in the finally block and
                            // the exception leaves this loop, so this thread stops taking tasks
                            // while the resubmitted copy carries on the loop.
                            okhttp3.internal.concurrent.TaskRunner.runTask(target, task)
                        } catch (e: Throwable) {
                            try {
                                // Hand this runnable back to the executor before the failure propagates.
                                target.backend.execute(this)
                                throw e
                            } finally {
                                if (loggable) {
                                    val owner = queueScheduler.backend
                                    TaskLogger.log(
                                        logger,
                                        task,
                                        queue,
                                        "failed a run in " + TaskLogger.formatDuration(System.nanoTime() - startNanos)
                                    )
                                }
                            }
                        }
                        // Reached only when runTask returns normally; the loop then asks for the
                        // next task.
                        if (loggable) {
                            val owner = queueScheduler.backend
                            TaskLogger.log(
                                logger,
                                task,
                                queue,
                                "finished run in " + TaskLogger.formatDuration(System.nanoTime() - startNanos)
                            )
                        }
                    }
                }
            }
            10 -> {
                target as ListenableFuture<*>
                // true allows interrupting a thread that is already running the future's work.
                target.cancel(true)
            }
            11 -> {
                target as ClearableHolder
                // Both references are dropped, so the holder keeps nothing reachable.
                target.value = null
                target.owner = null
            }
            12 -> {
                target as PendingAction
                target.execute()
            }
            13 -> {
                target as Carousel
                target.O0.setProgress(0f)
                target.bindItems()
                val count = target.N0
                target.M0.onNewItem(count)
            }
            14 -> {
                val currentThread = Thread.currentThread()
                target as BackgroundWorker
                // The worker's pending work runs on whichever thread runs this runnable.
                target.runPending()
            }
            15 -> {
                target as ContentFetchSettings
                // Fetching starts only when it is enabled, when the content or its hash is still
                // missing, and when the og_2.b flag returns true; otherwise this branch does
                // nothing.
                if (target.fetchEnabled && (!target.hasFetchedContent() || !target.hasContentHash())) {
                    if (og_2.b.p() as Boolean) {
                        // target.lock guards creating the thread, so two runs holding it cannot
                        // both create one.
                        synchronized(target.lock) {
                            // With no main looper, nothing is created or started.
                            if (Looper.getMainLooper() != null) {
                                if (target.contentHashThread == null) {
                                    target.contentHashThread = ContentFetchThread()
                                }
                                val thread = target.contentHashThread!!
                                // G is tested and set under thread.M, so only the run that flips
                                // it from false to true calls start; later runs log and skip,
                                // since starting a Thread twice throws
                                // IllegalThreadStateException.
                                val shouldStart = synchronized(thread.M) {
                                    if (thread.G) {
                                        AdLog.debug("Content hash thread already started, quitting...")
                                        false
                                    } else {
                                        thread.G = true
                                        true
                                    }
                                }
                                if (shouldStart) {
                                    thread.start()
                                }
                                // Logged whether or not this run started the thread.
                                AdLog.info("start fetching content...")
                            }
                        }
                    }
                }
            }
            16 -> {
                target as TextInputLayout
                // performClick triggers the end icon's click handling, then
                // jumpDrawablesToCurrentState skips the drawable state animation the click would
                // show.
                val endIconView = target.M.F0
                endIconView.performClick()
                endIconView.jumpDrawablesToCurrentState()
            }
            17 -> {
                target as ViewDragHelper
                target.setDragState(0)
            }
            18 -> {
                target as AppSetIdStore
                val sharedPreferences = AppSetIdStore.getPreferences(target.context as Context)
                // A missing timestamp reads as -1.
                val lastUsed = sharedPreferences.getLong("app_set_id_last_used_time", -1)
                // Example: lastUsed 1,000 gives expiresAt 33,696,001,000, and the ID is cleared
                // only once the clock passes that; a missing timestamp keeps expiresAt at -1,
                // which never counts as expired.
                val expiresAt = if (lastUsed != -1L) {
                    lastUsed + 33696000000L
                } else {
                    -1L
                }
                val isExpired = expiresAt != -1L && System.currentTimeMillis() > expiresAt
                if (!isExpired) {
                    // A stored ID that is not expired, or has no recorded timestamp, is kept.
                    return
                }
                val context = target.context as Context
                // commit writes synchronously and returns false on failure; a failed removal is
                // only logged, and the second removal still runs.
                if (!AppSetIdStore.getPreferences(context).edit()
                        .remove("app_set_id")
                        .commit()
                ) {
                    var packageName: String = context.getPackageName()
                    Log.e(
                        "AppSet",
                        if (packageName.length != 0) "Failed to clear app set ID generated for App $packageName" else "Failed to clear app set ID generated for App "
                    )
                }
                // The timestamp lives in the separate "app_set_id_storage" file and is removed
                // with its own editor, so the ID and timestamp can end up cleared independently.
                if (!context.getSharedPreferences("app_set_id_storage", 0).edit()
                        .remove("app_set_id_last_used_time").commit()
                ) {
                    var packageName: String = context.getPackageName()
                    Log.e(
                        "AppSet",
                        if (packageName.length != 0) "Failed to clear app set ID last used time for App $packageName" else "Failed to clear app set ID last used time for App "
                    )
                }
            }
            19 -> {
                // target is Compose's root view (AndroidComposeView, internal to the library).
                target as View
                // Drops any still-pending posts of this runnable so the stored event is not
                // handled twice.
                target.removeCallbacks(this)
                val event = target.A1
                if (event != null) {
                    // Example: tool type 3 with action 10 gives -1, while any other tool type with
                    // action 10 gives 2; either with action 7 or 9 gives 7; action 1 always gives
                    // -1.
                    val hasStylusInput = event.getToolType(0) == 3
                    val eventAction = event.actionMasked
                    val mode = if (hasStylusInput) {
                        if (eventAction == 10 || eventAction == 1) {
                            -1
                        } else {
                            if (eventAction == 7 || eventAction == 9) {
                                7
                            } else {
                                2
                            }
                        }
                    } else {
                        if (eventAction == 1) {
                            -1
                        } else {
                            if (eventAction == 7 || eventAction == 9) {
                                7
                            } else {
                                2
                            }
                        }
                    }
                    // -1 means the event is not dispatched again
                    if (mode != -1) {
                        (target as View).w(
                            event,
                            mode,
                            (target as View).B1,
                            false
                        )
                    }
                }
            }
            20 -> {
                // Example: a base 125,000 ms earlier gives elapsed 125, shown as "02:05"; minutes
                // are not capped at 59, so 6,000 s shows "100:00".
                val elapsed = (System.currentTimeMillis() - (target as CameraFragment).elapsedBaseMillis) / 1000
                ((target as CameraFragment).binding!! as CameraCaptureBinding).hintText.setText(
                    String.format(
                        Locale.US,
                        "%02d:%02d",
                        elapsed.toInt() / 60,
                        elapsed.toInt() % 60
                    )
                )
                (target as CameraFragment).mainHandler.postDelayed(this, 1000)
            }
            21 -> {
                target as androidx.drawerlayout.widget.DrawerDragCallback
                kotlin.run {
                    // a selects which side f is asked for: 3 when a is 3, otherwise 5.
                    val drawerView = target.d.f(if (target.a == 3) 3 else 5)
                    // Example: for a == 3, a 300 px wide drawer with edgeSize 20 gives -280, and
                    // with no drawer just 20; otherwise, a 1080 px wide layout with edgeSize 20
                    // gives 1060.
                    val leftEdge = when (target.a) {
                        3 -> (if (drawerView != null) -drawerView.width else 0) + target.b.edgeSize
                        else -> target.d.width - target.b.edgeSize
                    }

                    if (drawerView != null) {
                        val toClose =
                            if (target.a == 3) drawerView.left < leftEdge else drawerView.left > leftEdge
                        if (toClose && target.d.i(drawerView) == 0) {
                            val lp = drawerView.layoutParams as DrawerLayout.LayoutParams
                            // Slides horizontally to leftEdge, keeping the drawer's current top.
                            target.b.smoothSlideViewTo(drawerView, leftEdge, drawerView.top)
                            lp.c = true
                            target.d.invalidate()
                            // The drawer on the opposite side, if present, is passed to c with
                            // true.
                            target.d.f(if (target.a == 3) 5 else 3)?.let { other ->
                                target.d.c(other, true)
                            }

                            val now = SystemClock.uptimeMillis()

                            // Send one cancel event to every child, only once.
                            if (!target.d.Q0) {
                                val cancelEvent: MotionEvent = MotionEvent.obtain(
                                    now,
                                    now,
                                    MotionEvent.ACTION_CANCEL,
                                    0f,
                                    0f,
                                    0
                                )
                                val childCount = target.d.childCount
                                for (i in 0 until childCount) {
                                    target.d.getChildAt(i).dispatchTouchEvent(cancelEvent)
                                }
                                // recycle returns the obtained event to the pool, so it must not
                                // be used after this.
                                cancelEvent.recycle()
                                target.d.Q0 = true
                            }
                        }
                    }
                }
            }
            else -> {
                target as ViewPager
                // The pager is set idle before q runs.
                target.setScrollState(ViewPager.SCROLL_STATE_IDLE)
                target.q()
            }
        }
    }

    /**
     * Runs the SequentialExecutor's queued tasks one by one on the calling thread until the queue
     * is empty, keeping workerRunningState at 4 while it works and setting it to 1 when it stops.
     * If the state is already 4 on entry, it returns at once and leaves the queue to the running
     * worker. Kotlin's inline synchronized lets each return exit drainQueue itself after releasing
     * the lock.
     */
    fun drainQueue() {
        target as SequentialExecutor
        var hasSetRunning = false
        var interruptedDuringTask = false

        try {
            while (true) {
                val task: Runnable = synchronized(target.queue) {
                    // The running state is claimed only on the first pass; later passes just poll.
                    if (!hasSetRunning) {
                        if (target.workerRunningState == 4) {
                            // already running
                            return
                        }

                        // workerRunCount goes up each time a drain claims the worker.
                        target.workerRunCount += 1
                        target.workerRunningState = 4
                        hasSetRunning = true
                    }

                    val next = target.queue.poll()
                    // Setting 1 under the same lock as the empty poll means code using this lock
                    // cannot add a task between the check and the state change.
                    if (next == null) {
                        target.workerRunningState = 1
                        return
                    }
                    next
                }
                // Clear the interrupt flag before each task; it is restored once draining ends.
                interruptedDuringTask = interruptedDuringTask or Thread.interrupted()
                try {
                    // Tasks run outside the queue lock, so they can enqueue more work without
                    // blocking on it.
                    task.run()
                } catch (e: RuntimeException) {
                    // Log the failure and keep draining the queue.
                    ResultUtils.logError(
                        "SequentialExecutor",
                        "Exception while executing runnable $task",
                        e
                    )
                }
            }
        } finally {
            // One interrupt is restored after draining if the thread was interrupted at any point
            // before a task started.
            if (interruptedDuringTask) {
                Thread.currentThread().interrupt()
            }
        }
    }
}
