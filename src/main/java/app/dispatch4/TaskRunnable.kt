/*
 * Runs one of many small deferred jobs through a single Runnable class: the constructor captures
 * an opcode and two untyped slots, and run() switches on the opcode, casts target and payload to
 * the types that branch expects, and does the job. The branches settle futures from a Callable or
 * task source, return executor permits and chain the next queued job, hand camera surfaces to a
 * preview or to GL processors, forward player and analytics events, update views and adapters, and
 * pick a camera lens. No state is shared between branches. Each branch touches only what its own
 * target and payload reference, so whoever builds the task must pair each opcode with objects of
 * the matching types, or run() throws ClassCastException.
 */
package app.dispatch4

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.media3.exoplayer.video.spherical.F0
import androidx.media3.exoplayer.video.spherical.G0
import androidx.media3.exoplayer.video.spherical.G
import androidx.work.ListenableWorker
import androidx.work.impl.utils.futures.SettableFuture
import workers.ConstraintTrackingWorker
import app.action.ReflectionMembersAdapter
import app.binding2.CameraCaptureBinding
import app.binding2.MediaPostBinding as ReflectionDetailBinding
import app.camera.CameraFragment
import app.reflections.ReflectionDetailFragment
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.privitix.PriviTixActivity
import audio.IntListener
import callbacks.MergedCallback
import camera.CameraSurfaceRequest
import camera.OutputEvent
import com.google.android.gms.internal.ads.s71
import com.google.android.gms.internal.ads.y61
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.messaging.FirebaseMessaging
import com.onesignal.core.activities.PermissionsActivity
import com.onesignal.core.activities.a
import constraints.StateTracker
import controllers.StateController
import dualeffects.DualSurfaceProcessor
import dualeffects.DualSurfaceRelease
import effects.FrameListener
import effects.OutputSurface
import effects.SurfaceProcessor
import effects.SurfaceRelease
import executors.SequentialExecutor
import filter.UserFilter as PeopleFilter
import futures.BaseFuture
import futures.ResolvableResult
import gl.OutputCloseCallback
import glutil.GlChecks
import media.VideoDimensions
import mediautil.Checks
import mediautil.IntSource
import mediautil.Platform
import playback.ListenerRelay
import player.AnalyticsEvent
import player.ComponentListener
import player.PlaybackState
import player.PlayerCore
import player.PlayerError
import player.PlayerWorker
import player.PlaylistTimeline
import player.QueuedMessage
import player.SourceHolder
import player.VideoSizeEvent
import prefs.PreferenceStore
import remote.TaskSource
import source.PeriodId
import surface.SurfaceRequestTracker
import tasks.TaskCompletion
import tasks.TaskHolder
import transition.TagStamper
import util.Receiver
import workers.ForegroundTask
import workfuture.Cancellation
import worklog.WorkLog
import youtube.PlayerBridge
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import java.util.Arrays
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

// Runs one of several posted tasks, selected by opcode, on the captured target and payload.
class TaskRunnable(
    @JvmField val opcode: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : Runnable {
    /**
     * Each call runs exactly one branch. Any opcode not listed, including negatives and values
     * above 28, falls to the else branch, which treats the pair as a camera fragment and a camera
     * provider future.
     */
    override fun run() {
        when (opcode) {
            // Opcode 0 bridges a Callable into the future held by the TaskHolder. A normal return
            // completes the future with the value, and a thrown Exception completes it
            // exceptionally. Throwables that are not Exception escape run() and leave the future
            // pending.
            0 -> {
                val callable = target as Callable<*>
                // The holder's pending value must be a ResolvableResult, which is then used
                // through its BaseFuture type.
                val future: BaseFuture = (payload as TaskHolder).pending as ResolvableResult
                try {
                    future.set(callable.call())
                } catch (e: Exception) {
                    future.setException(e)
                }
            }
            // Opcode 1 runs a job for a LimitedExecutor. The finally block returns the permit and
            // asks the executor to schedule its next job even when the job throws, so a failing
            // job cannot keep its permit or stall the queue.
            1 -> {
                val runnable = payload as Runnable
                val executor = target as LimitedExecutor
                val permits = executor.permits
                try {
                    runnable.run()
                } finally {
                    // The permit is released before scheduleNext runs, so a permit is already free
                    // when the next job is scheduled.
                    permits.release()
                    executor.scheduleNext()
                }
            }
            // Opcode 2 is the SequentialExecutor form of opcode 1. It takes no permit, but
            // scheduleNext still runs in finally, so the executor is asked for its next job even
            // when this one throws.
            2 -> {
                val runnable = payload as Runnable
                val executor = target as SequentialExecutor
                try {
                    runnable.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            // Opcode 3 hands the camera request's surface request to the PreviewView's surface
            // provider. The !! throws NullPointerException if the request carries none.
            3 -> ((target as PreviewHolder).previewView as PreviewView).surfaceProvider
                .onSurfaceRequested((payload as CameraSurfaceRequest).surfaceRequest!!)
            // Opcode 4 clears the tracker's active request and surface only when the payload is
            // that exact request, compared by reference. A callback for an older request therefore
            // leaves a newer request in place.
            4 -> {
                val tracker = target as SurfaceRequestTracker
                val activeRequest = tracker.activeRequest
                if (activeRequest != null && activeRequest === payload as CameraSurfaceRequest) {
                    tracker.activeRequest = null
                    tracker.activeSurface = null
                }
                val session = tracker.session
                // The session is released and nulled whenever one is present, even if the request
                // did not match. Nulling it means a later call will not release it a second time.
                if (session != null) {
                    session.release()
                    tracker.session = null
                }
            }
            // Opcode 5 stores the new video dimensions on the player, then queues an event built
            // from the stored value to the player's listeners.
            5 -> {
                val relay = target as ListenerRelay
                val sdkInt = Platform.sdkInt
                val player = (relay.listener as ComponentListener).player
                player.videoSize = payload as VideoDimensions
                val event = VideoSizeEvent(player.videoSize)
                player.listeners.queueEvent(25, event)
            }
            6 -> {
                val relay = target as ListenerRelay
                val token = payload as y61
                synchronized(token) {}
                val listener = relay.listener as ComponentListener
                val sdkInt = Platform.sdkInt
                // The event time is generated for the queue tracker's current period, and the
                // analytics event sent with it wraps the payload token.
                val collector = listener.player.analyticsCollector
                // The current period id must be a PeriodId, or this cast throws.
                val eventTime = collector.generateEventTime(collector.queueTracker.currentPeriodId as PeriodId)
                collector.sendEvent(eventTime, 1020, AnalyticsEvent(eventTime, token, 7))
            }
            // Opcode 7 pushes the tracker's state to every controller in list order. Each
            // controller stores it as currentValue and then notifies its callback with it.
            7 -> {
                val controllers = target as List<*>
                val tracker = payload as StateTracker
                for (controller in controllers as List<StateController>) {
                    // The state is read again for each controller, so if one callback changes it,
                    // the later controllers receive the changed value.
                    val state = tracker.state
                    controller.currentValue = state
                    controller.notifyCallback(controller.callback, state)
                }
            }
            // Opcode 8 passes the int array and the activity unchanged to the static helper on
            // PermissionsActivity.
            8 -> PermissionsActivity.a(target as IntArray, payload as PermissionsActivity)
            // Opcode 9 swaps the view's texture. F0 and G0 receive the new SurfaceTexture and its
            // Surface, and every listener in G points its player at the new surface. Only after
            // that are the prior values, saved first, released.
            9 -> {
                val view = target as SphericalGLSurfaceView
                val oldTexture = view.F0
                val oldSurface = view.G0
                val texture = payload as SurfaceTexture
                val surface = Surface(texture)
                view.F0 = texture
                view.G0 = surface
                for (listener in view.G as CopyOnWriteArrayList<ComponentListener>) {
                    listener.player.setVideoOutput(surface)
                }
                // Either prior value may be null, for example on the first swap, so the release
                // calls are null-safe.
                oldTexture?.release()
                oldSurface?.release()
            }
            // Opcode 10 resolves the result with null first, then cancels the payload future with
            // interruption allowed.
            10 -> {
                (target as ResolvableResult).resolve(null)
                (payload as Future<*>).cancel(true)
            }
            // Opcode 11 builds a ReflectionMembersAdapter from the payload list and attaches it to
            // the binding's attachment list.
            11 -> {
                val fragment = target as ReflectionDetailFragment
                val activity = fragment.requireBaseActivity()
                val list = payload as ArrayList<*>
                @Suppress("UNCHECKED_CAST")
                fragment.attachmentAdapter = ReflectionMembersAdapter(activity, false, list as List<UserModel>)
                // The !! throws NullPointerException when the fragment's binding is null.
                val binding = fragment.binding!! as ReflectionDetailBinding
                binding.attachmentList.adapter = fragment.attachmentAdapter
            }
            // Opcode 12 chains the result to the worker's foreground-info future, unless the
            // task's result future already holds a Cancellation. In that case the result is
            // cancelled instead.
            12 -> {
                val task = target as ForegroundTask
                val result = payload as SettableFuture<Any?>
                if (task.resultFuture.value !is Cancellation) {
                    result.setFuture(task.worker.foregroundInfoAsync)
                } else {
                    result.cancel(true)
                }
            }
            // Opcode 13 writes false under the payload string, which is used as the key.
            13 -> (target as PreferenceStore).put(payload as String, false)
            // Opcode 14 reports the video id to every listener registered on the bridge's owner,
            // passing the owner's player instance with it.
            14 -> {
                val bridge = target as PlayerBridge
                val videoId = payload as String
                val owner = bridge.owner
                for (listener in owner.listeners as Collection<YouTubePlayerListener>) {
                    listener.onVideoId(owner.instance, videoId)
                }
            }
            // Opcode 15 makes two independent passes over the views, and a tag id of -1 turns its
            // pass off. For example, timestampTagId 7 with clearTagId -1 stamps every view under
            // key 7 and clears nothing.
            15 -> {
                val stamper = target as TagStamper
                val views = payload as Array<View>
                if (stamper.timestampTagId != -1) {
                    for (view in views) {
                        // System.nanoTime() is read once per view, so stamps within one call are
                        // non-decreasing rather than identical.
                        view.setTag(stamper.timestampTagId, System.nanoTime())
                    }
                }
                if (stamper.clearTagId != -1) {
                    for (view in views) {
                        view.setTag(stamper.clearTagId, null)
                    }
                }
            }
            // Opcode 16 reads the source's current value once and delivers it to the listener.
            16 -> {
                val value = (target as IntSource).current()
                (payload as IntListener).onValue(value)
            }
            // Opcode 17 blocks this thread until the messaging token task finishes. The completion
            // then succeeds with the token or fails with the thrown exception. Tasks.await throws
            // when called on the main thread, and that exception also ends up in fail.
            17 -> {
                val completion = payload as TaskCompletion
                val messaging = target as FirebaseMessaging
                try {
                    completion.succeed(com.google.android.gms.tasks.Tasks.await(messaging.token))
                } catch (e: Exception) {
                    completion.fail(e)
                }
            }
            // Opcode 18 follows the same pattern for a TaskSource: compute runs on this thread,
            // and its value or Exception settles the completion.
            18 -> {
                val completion = payload as TaskCompletion
                val source = target as TaskSource
                try {
                    completion.succeed(source.compute())
                } catch (e: Exception) {
                    completion.fail(e)
                }
            }
            // Opcode 19 holds the worker's L lock while deciding. When M is set, the worker's
            // future is completed with a Retry result. Otherwise the future is chained to the
            // pending future.
            19 -> {
                val worker = target as ConstraintTrackingWorker
                val pending = payload as ListenableFuture<Any?>
                synchronized(worker.L) {
                    if (worker.M) {
                        val future = worker.future
                        val tag = WorkLog.TAG
                        future.set(ListenableWorker.Result.Retry())
                    } else {
                        worker.future.setFuture(pending)
                    }
                }
            }
            // Opcode 20 appends the frame listener to the processor's list.
            20 -> (target as SurfaceProcessor).frameListeners.add(payload as FrameListener)
            21 -> {
                val processor = target as SurfaceProcessor
                // Opcode 21 obtains the output's Surface on the processor executor, with a close
                // callback bound to this processor and output. It registers the surface with the
                // renderer and records the output-to-surface pair in outputs.
                val executor = processor.executor
                val output = payload as OutputSurface
                val surface = output.getSurface(executor, OutputCloseCallback(3, processor, output))
                processor.renderer.registerOutputSurface(surface)
                processor.outputs.put(output, surface)
            }
            // Opcode 22 creates the input surface for a camera request.
            22 -> {
                val processor = target as SurfaceProcessor
                processor.inputCount++
                val renderer = processor.renderer
                // The renderer must be initialized and this must be its GL thread, because the new
                // SurfaceTexture attaches renderer.textureId in the current GL context.
                GlChecks.checkTrue(renderer.initialized as AtomicBoolean, true)
                GlChecks.checkThread(renderer.glThread as Thread)
                val texture = SurfaceTexture(renderer.textureId)
                val request = payload as CameraSurfaceRequest
                val resolution = request.resolution
                // The buffer size follows the requested resolution, for example 1920 by 1080, so
                // frames arrive at that size.
                texture.setDefaultBufferSize(resolution.width, resolution.height)
                val surface = Surface(texture)
                val callback = MergedCallback(29, processor, request)
                val executor = processor.executor
                // Transform updates for the request reach the processor through the merged
                // callback, run on the processor executor.
                request.setTransformListener(executor, callback)
                // SurfaceRelease receives the processor, request, texture and surface, so it holds
                // everything it needs once the consumer gives the surface back.
                request.provideSurface(surface, executor, SurfaceRelease(processor, request, texture, surface))
                // Frame-available callbacks go to the processor itself and are delivered on its
                // handler.
                texture.setOnFrameAvailableListener(processor, processor.handler)
            }
            // Opcode 23 reads the receiver held in the reference at run time, not when the task
            // was built, and delivers an OutputEvent wrapping the output to it.
            23 -> {
                val output = target as OutputSurface
                ((payload as AtomicReference<*>).get() as Receiver).accept(OutputEvent(output))
            }
            // Opcode 24 filters the activity's adapter by the payload text, using a new filter
            // instance on each call.
            24 -> {
                val adapter = (target as PriviTixActivity).adapter
                PeopleFilter(adapter).filter(payload as String)
            }
            // Opcode 25 is the dual-input form of opcode 22. The request's primary flag picks
            // which renderer texture id backs the new SurfaceTexture and which processor field
            // stores it.
            25 -> {
                val processor = target as DualSurfaceProcessor
                processor.activeInputs++
                val request = payload as CameraSurfaceRequest
                val renderer = processor.glRenderer
                GlChecks.checkTrue(renderer.ready as AtomicBoolean, true)
                GlChecks.checkThread(renderer.renderThread as Thread)
                val primary = request.primary
                val textureId = if (primary) renderer.primaryTextureId else renderer.secondaryTextureId
                val texture = SurfaceTexture(textureId)
                val resolution = request.resolution
                texture.setDefaultBufferSize(resolution.width, resolution.height)
                val surface = Surface(texture)
                val release = DualSurfaceRelease(processor, texture, surface)
                request.provideSurface(surface, processor.processorExecutor, release)
                // Only the secondary texture registers a frame-available listener on frameHandler.
                // Frames on the primary texture trigger no callback from here.
                if (primary) {
                    processor.primaryTexture = texture
                } else {
                    processor.secondaryTexture = texture
                    texture.setOnFrameAvailableListener(processor, processor.frameHandler)
                }
            }
            // Opcode 26 mirrors opcode 21 for the dual processor, using its own executor, renderer
            // and outputSurfaces map.
            26 -> {
                val processor = target as DualSurfaceProcessor
                val executor = processor.processorExecutor
                val output = payload as OutputSurface
                val surface = output.getSurface(executor, OutputCloseCallback(4, processor, output))
                processor.glRenderer.attachOutputSurface(surface)
                processor.outputSurfaces.put(output, surface)
            }
            // Opcode 27 applies a playback update. pendingOperationAcks is reduced by update.b,
            // and the update is applied only once the count reaches zero. For example, with 2
            // pending and update.b of 1, nothing is applied until a later update brings the count
            // to 0. A discontinuity flagged by update.c, with its reason in update.d, is kept
            // across those waiting updates.
            27 -> {
                val player = target as PlayerCore
                val update = payload as s71
                player.pendingOperationAcks -= update.b
                val pendingAcks = player.pendingOperationAcks
                if (update.c) {
                    player.pendingDiscontinuityReason = update.d
                    player.pendingDiscontinuity = true
                }
                if (pendingAcks == 0) {
                    val timeline = (update.e as PlaybackState).timeline
                    // Moving from a non-empty timeline to an empty one resets maskingWindowIndex
                    // to -1 and maskingWindowPositionMs to 0.
                    if (!player.playbackState.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1
                        player.maskingWindowPositionMs = 0L
                    }
                    if (!timeline.isEmpty()) {
                        // Each child timeline goes to the source holder at the same index.
                        // checkState requires the two counts to be equal first.
                        val list = Arrays.asList(*(timeline as PlaylistTimeline).timelines)
                        Checks.checkState(list.size == player.sourceHolders.size)
                        for (i in list.indices) {
                            (player.sourceHolders[i] as SourceHolder).sourceTimeline = list[i] as Timeline
                        }
                    }
                    var positionChanged = true
                    val positionUs: Long
                    // positionChanged ends up false when no discontinuity is pending, or when the
                    // period id and the requested position both match the current state. Otherwise
                    // the position is the requested position plus the period's offset in its
                    // window. For example, a requested 5000000 us with positionInWindowUs 1000000
                    // gives 6000000. Ads and empty timelines use the requested position as is.
                    if (player.pendingDiscontinuity) {
                        if ((update.e as PlaybackState).periodId.equals(player.playbackState.periodId) &&
                            (update.e as PlaybackState).requestedPositionUs == player.playbackState.positionUs
                        ) {
                            positionChanged = false
                        }
                        positionUs = if (positionChanged) {
                            if (!timeline.isEmpty() && !(update.e as PlaybackState).periodId.isAd()) {
                                val state = update.e as PlaybackState
                                val periodId = state.periodId
                                val requestedPositionUs = state.requestedPositionUs
                                val uid = periodId.uid
                                val period = player.period
                                // getPeriodByUid fills the reused player.period object in place,
                                // and the next line reads positionInWindowUs from it.
                                timeline.getPeriodByUid(uid, period)
                                requestedPositionUs + period.positionInWindowUs
                            } else {
                                (update.e as PlaybackState).requestedPositionUs
                            }
                        } else {
                            -9223372036854775807L
                        }
                    } else {
                        positionChanged = false
                        positionUs = -9223372036854775807L
                    }
                    // The flag is cleared here, so a later batch reports a discontinuity only if
                    // one of its own updates flags it again.
                    player.pendingDiscontinuity = false
                    player.updatePlaybackInfo(
                        update.e as PlaybackState,
                        1,
                        positionChanged,
                        player.pendingDiscontinuityReason,
                        positionUs,
                        -1,
                        false
                    )
                }
            }
            // Opcode 28 delivers a queued message's type and payload to its recipient.
            // markAsProcessed(true) runs in finally, so the message is marked even when handling
            // throws.
            28 -> {
                val message = payload as QueuedMessage
                target as PlayerWorker
                try {
                    synchronized(message) {}
                    try {
                        message.recipient.handleMessage(message.messageType, message.messagePayload)
                    } finally {
                        message.markAsProcessed(true)
                    }
                } catch (e: PlayerError) {
                    Checks.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }
            else -> {
                // The else branch calls get() on the camera provider future, which blocks until
                // the future completes and throws if it failed.
                val provider = (payload as ListenableFuture<ProcessCameraProvider>).get() as ProcessCameraProvider?
                val fragment = target as CameraFragment
                fragment.cameraProvider = provider
                // A null provider counts as having no back camera.
                val hasBack = provider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false
                val lensFacing: Int
                // The back camera is preferred: lensFacing is 1 when a back camera exists and 0
                // when only a front one does. With neither, IllegalStateException is thrown before
                // startCamera is reached.
                if (hasBack) {
                    lensFacing = 1
                } else {
                    val hasFront = fragment.cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: false
                    if (!hasFront) {
                        throw IllegalStateException("Back and front camera are unavailable")
                    }
                    lensFacing = 0
                }
                fragment.lensFacing = lensFacing
                fragment.startCamera()
                // The switch button is shown only when both a back and a front camera exist.
                // Otherwise it is made INVISIBLE, so it stays laid out but hidden.
                val canSwitch = (fragment.cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false) &&
                    (fragment.cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: false)
                val binding = fragment.binding!! as CameraCaptureBinding
                binding.btnSwitch.visibility = if (canSwitch) View.VISIBLE else View.INVISIBLE
            }
        }
    }
}
