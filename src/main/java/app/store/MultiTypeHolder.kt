/*
 * Packs a type tag and two untyped slots, primary and secondary, behind many unrelated interfaces,
 * so one class can serve as a callback, adapter, pager wrapper or store. Each constructor fixes
 * the tag and fills the slots for one use. Each interface method then casts the slots to the types
 * that use expects. The callbacks onSuccess and onFailure, and toString, switch on type to pick a
 * branch, while most other methods assume one slot layout and throw ClassCastException on a holder
 * built by another constructor. The slots stay mutable after construction: addOnPageChangeListener
 * stores the listener in primary for removeOnPageChangeListener, and cancelTimeout clears primary.
 */
package app.store

import adslog.AdsLog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.text.TextUtils
import android.util.Log
import androidx.cardview.widget.CardView
import androidx.cardview.widget.C0
import androidx.cardview.widget.M
import androidx.cardview.widget.b
import androidx.core.graphics.Insets
import androidx.media3.exoplayer.source.SampleQueue
import androidx.media3.extractor.DiscardingTrackOutput
import androidx.media3.extractor.TrackOutput
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import app.di.DimensionIds as Dimens
import au.com.dortelio.domain.model.ReflectionModel
import au.com.dortelio.domain.model.UserModel
import audio.AudioCapture
import audio.AudioStreamException
import audio.AudioStreamSource
import audio.ReadResult
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.util.ExceptionPassthroughInputStream
import com.google.android.gms.common.api.ApiException
import flows.BlockFlow
import camera.CameraFactory
import camera.CameraHandle
import cameracore.CameraLookupException
import cameracore.CameraSetupException
import cards.CardDelegate
import channels.PublishChannel
import checks.Require
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult
import com.google.android.gms.internal.ads.p7_2
import com.google.android.gms.internal.ads.LoadError
import com.google.android.gms.internal.measurement.b0_2
import com.google.android.gms.internal.measurement.i4_2
import com.google.android.gms.measurement.internal.zzno
import com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper
import completion.ResultSource
import app.binding2.MediaPostBinding as ReflectionDetailBinding
import decode.DecodeListener
import decode.PooledBufferedStream
import dispatchers.DispatcherRegistry
import encoder.InputBuffer
import encoder.InputBufferProvider
import encoder.MediaEncoder
import events.EventSource
import flow.FlowOperator
import flow.FlowOps
import flow.ForwardingCollector
import functions.ValueConsumer
import functions.ValueMapper
import futures.ResultCallback
import http.ExecutorRemoteCall
import indicator.IndicatorPager
import app.dispatch4.TaskRunnable as PostedJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import layout.DepthMapInitializer
import layout.NodeComparator
import layout.NodeTreeSet
import layout.TreeNode
import lazyinit.LazyFactory
import listeners.PageChangeAdapter
import logging.CameraLog
import maps.MapUtils
import media.MediaLog
import operators.ConcatSource
import permissions.PermissionRequester
import permissions.PermissionResult
import platform.ResourceUtils
import reactive.Defaults
import reactive.Source
import recorder.RecordingSession
import recorder.VideoRecorder
import app.reflections.ReflectionDetailFragment
import refs.ReferenceStack
import repository.UidFlowBlock
import retrofit2.Call
import retrofit2.CallAdapter
import scheduling.IoDispatcher
import scripting.ScopeFrame
import sources.IterableSource
import app.dispatch4.TaskRunnable
import timeouts.TimeoutHandle
import validation.Checks
import java.io.IOException
import java.io.InputStream
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.lang.reflect.Type
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.WeakHashMap
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlin.math.max

/*Generic class to store (type -> primary, secondary) values*/
class MultiTypeHolder : CardDelegate, ResultCallback, b0_2, ValueConsumer, IndicatorPager, DecodeListener,
    ValueMapper, p7_2, Flow<Any?>, CallAdapter<Any?, Any> {
    /**
     * Tag set once by the constructor; onFailure, onSuccess and toString branch on it, and no
     * method changes it.
     */
    @JvmField
    val type: Int
    /**
     * First slot; its type depends on the constructor, and pager and timeout methods overwrite it
     * later.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Second slot; most single-purpose methods read their main object (ViewPager, AudioCapture,
     * NodeTreeSet and so on) from here.
     */
    @JvmField
    var secondary: Any? = null

    /** The saved-state registry role: the values restored from the saved state ([primary]). */
    val restoredValues: Any?
        get() = primary

    /** The saved-state registry role: the providers of the values to save, by key ([secondary]). */
    val valueProviders: Any?
        get() = secondary

    /**
     * Fills only secondary, so primary stays null until a method such as addOnPageChangeListener
     * sets it.
     */
    constructor(type: Int, secondaryValue: Any?) {
        this.type = type
        this.secondary = secondaryValue
    }

    /**
     * The secondary value comes before the primary value in this signature, the reverse of the
     * four-argument constructor.
     */
    constructor(type: Int, secondaryValue: Any?, primaryValue: Any?) {
        this.type = type
        this.primary = primaryValue
        this.secondary = secondaryValue
    }

    /**
     * Same result as the three-argument form with the two values swapped in the signature; flag is
     * accepted but not stored.
     */
    constructor(type: Int, primaryValue: Any?, secondaryValue: Any?, flag: Boolean) {
        this.type = type
        this.primary = primaryValue
        this.secondary = secondaryValue
    }

    /**
     * Builds default slot contents for a few tags; every tag not listed gets the two weak maps
     * used by failPending.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            // The plain Object is the lock that getCameras and addCameras synchronize on, and the
            // LinkedHashMap keeps cameras by id in insertion order.
            17 -> {
                this.primary = Object()
                this.secondary = LinkedHashMap<Any?, Any?>()
                HashSet<Any>()
            }
            19 -> {
                this.primary = StringBuilder()
                this.secondary = null
            }
            26 -> {
                // Uses LazyThreadSafetyMode.NONE, so the lazy value has no initialization lock and
                // must be first read from one thread; the NodeTreeSet ordered by NodeComparator(1)
                // backs add, remove and toString.
                this.primary = LazyFactory.create(LazyThreadSafetyMode.NONE, DepthMapInitializer.INSTANCE)
                val comparator = NodeComparator(1)
                this.secondary = NodeTreeSet(comparator)
            }
            28 -> {
                // Starts the reference stack with room for 16 entries and a size of 0, paired with
                // a fresh ReferenceQueue.
                val references = arrayOfNulls<Reference<*>>(16)
                val stack = ReferenceStack()
                stack.items = references
                stack.size = 0
                this.primary = stack
                this.secondary = ReferenceQueue<Any>()
            }
            else -> {
                // Both maps hold weak keys behind synchronized wrappers, so failPending must lock
                // each map while copying it, and entries vanish once a key is collected.
                this.primary = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
                this.secondary = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
            }
        }
    }

    /**
     * Tag 27 pairs an empty HashMap in primary with the given event source in secondary.
     */
    constructor(source: EventSource) {
        this.type = 27
        this.primary = HashMap<Any, Any>()
        this.secondary = source
    }

    /**
     * Tag 20 works out a development-platform label for crash logs: primary gets the label and
     * secondary an optional version string, or both stay null.
     */
    constructor(contextHolder: i4_2) {
        this.type = 20
        val context = contextHolder.L as Context
        // Looks up a string resource by name; a result of 0 means the resource is absent, so
        // detection falls through to the asset check.
        val intRes = ResourceUtils.getResourceId(context, "com.google.firebase.crashlytics.unity_version", "string")

        if (intRes != 0) {
            this.primary = "Unity"
            // The version is read from the same resource id found above and kept in secondary.
            val version = context.resources.getString(intRes)
            this.secondary = version
            val marks = "Unity Editor version is: $version"
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", marks, null)
            }
        } else {
            var isFlutter = false

            // Assumes a match while assets exist, then the open call decides: IOException means
            // the asset file is not packaged. Null assets leave the flag false.
            if (context.assets != null) {
                isFlutter = true
                try {
                    val open: InputStream? = context.assets.open("flutter_assets/NOTICES.Z")
                    open?.close()
                } catch (unused: IOException) {
                    isFlutter = false
                }
            }

            if (isFlutter) {
                this.primary = "Flutter"
                this.secondary = null
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Development platform is: Flutter", null)
                }
            } else {
                // Neither marker found, so both slots are null and no platform is reported.
                this.primary = null
                this.secondary = null
            }
        }
    }

    /**
     * Tag 3 keeps the parameters in primary, or a new empty LinkedHashMap when given null, with an
     * empty LinkedHashMap in secondary.
     */
    constructor(parameters: LinkedHashMap<*, *>?) {
        this.type = 3
        this.primary = if (parameters != null) MapUtils.copyOf(parameters) else LinkedHashMap<Any, Any>()
        this.secondary = LinkedHashMap<Any, Any>()
    }

    /**
     * Builds parallel color and stop arrays sized by the first list; for example, lists [c1, c2]
     * and [0.0f, 0.4f] give IntArray [c1, c2] and FloatArray [0.0f, 0.4f]. list2 must be at least
     * as long as list, and the elements must be Int and Float, or the loop throws.
     */
    constructor(list: ArrayList<*>, list2: ArrayList<*>) {
        this.type = 1
        val size = list.size
        this.primary = IntArray(size)
        this.secondary = FloatArray(size)

        for (i in 0 until size) {
            (this.primary as IntArray)[i] = list[i] as Int
            (this.secondary as FloatArray)[i] = list2[i] as Float
        }
    }

    /**
     * Two colors get stops at 0 and 1, so the gradient runs evenly from start to end.
     */
    constructor(startColor: Int, endColor: Int) {
        this.type = 1
        this.primary = intArrayOf(startColor, endColor)
        this.secondary = floatArrayOf(0.0f, 1f)
    }

    /**
     * Three colors get stops 0, 0.5 and 1, putting centerColor exactly in the middle.
     */
    constructor(startColor: Int, centerColor: Int, endColor: Int) {
        this.type = 1
        this.primary = intArrayOf(startColor, centerColor, endColor)
        this.secondary = floatArrayOf(0.0f, 0.5f, 1f)
    }

    /**
     * Tag 2 stores the camera handle in secondary and leaves primary empty.
     */
    constructor(handle: CameraHandle) {
        this.type = 2
        this.primary = null
        this.secondary = handle
    }

    /**
     * Tag 0 handles a failed trigger registration, tag 5 only logs a failed release future, and
     * every other tag is treated as an audio capture that could not get an input buffer.
     */
    override fun onFailure(error: Throwable) {
        when (type) {
            0 -> {
                // Tag 0 layout: the registrar is in secondary and the failed trigger in primary.
                // checkThread runs before any registrar field is changed.
                val registrar = secondary as TriggerRegistrar
                registrar.checkThread()
                registrar.isRegisteringTrigger = false
                val service = registrar.service as MeasurementService
                // With RETRY_FAILED_TRIGGERS off, the failure is only logged after the pending
                // triggers are registered again; this trigger is not put back in the queue.
                if (!service.config.isEnabled(null, MeasurementFlags.RETRY_FAILED_TRIGGERS)) {
                    registrar.registerPendingTriggers()
                    registrar.logger().error.logArg(error, "registerTriggerAsync failed with throwable")
                } else {
                    // 1: retriable, 2: retry later with backoff, 3: drop the trigger
                    val errorKind: Int
                    // Errors are classified only when CLASSIFY_TRIGGER_ERRORS is on; otherwise
                    // every error is kind 2. backgroundRestricted is cleared on each failure and
                    // set again only for a retriable message containing "Background".
                    if (service.config.isEnabled(null, MeasurementFlags.CLASSIFY_TRIGGER_ERRORS)) {
                        val message = error.message
                        registrar.backgroundRestricted = false
                        if (message != null) {
                            // For example, IllegalStateException("... Background ...") gives kind
                            // 1 with backgroundRestricted true. A SecurityException whose message
                            // ends in READ_DEVICE_CONFIG falls through to kind 2, any other
                            // SecurityException is kind 3, and a null message is kind 2.
                            if (error is IllegalStateException || message.contains("garbage collected")
                                || error.javaClass.simpleName == "ServiceUnavailableException"
                            ) {
                                if (message.contains("Background")) {
                                    registrar.backgroundRestricted = true
                                }
                                errorKind = 1
                            } else if (error is SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                                errorKind = 3
                            } else {
                                errorKind = 2
                            }
                        } else {
                            errorKind = 2
                        }
                    } else {
                        errorKind = 2
                    }
                    val trigger = primary as zzno
                    when (errorKind) {
                        1 -> {
                            val logger = registrar.logger()
                            val appId = MeasurementLogger.wrap(service.identity().appId())
                            val cause = MeasurementLogger.wrap(error.toString())
                            logger.warn.logArgs(
                                appId,
                                cause,
                                "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable"
                            )
                            // A retriable error resets the backoff to 1 second and queues the
                            // trigger, but schedules nothing here.
                            registrar.retryDelaySeconds = 1
                            registrar.pendingTriggers().add(trigger)
                        }
                        2 -> {
                            // Kind 2 always queues the trigger, then backs off: successive
                            // failures schedule retries after 1, 2, 4, 8, 16 and 32 seconds. After
                            // the 32-second run the delay doubles to 64, so the next failure
                            // resets it to 1 and only logs, without scheduling.
                            registrar.pendingTriggers().add(trigger)
                            if (registrar.retryDelaySeconds > 32) {
                                registrar.retryDelaySeconds = 1
                                val logger = registrar.logger()
                                val appId = MeasurementLogger.wrap(service.identity().appId())
                                val cause = MeasurementLogger.wrap(error.toString())
                                logger.warn.logArgs(
                                    appId,
                                    cause,
                                    "registerTriggerAsync failed. May try later. App ID, throwable"
                                )
                            } else {
                                val logger = registrar.logger()
                                val appId = MeasurementLogger.wrap(service.identity().appId())
                                val delay = MeasurementLogger.wrap(registrar.retryDelaySeconds.toString())
                                val cause = MeasurementLogger.wrap(error.toString())
                                logger.warn.logFormatted(
                                    "registerTriggerAsync failed. App ID, delay in seconds, throwable",
                                    appId,
                                    delay,
                                    cause
                                )
                                val delaySeconds = registrar.retryDelaySeconds
                                // The retry task is created once and reused, so each schedule call
                                // replaces the same task's timing.
                                if (registrar.retryTask == null) {
                                    registrar.retryTask = DelayedTask(registrar, service, 0)
                                }
                                // Converts seconds to milliseconds, for example 8 becomes 8000,
                                // before doubling the delay for the next failure.
                                registrar.retryTask!!.schedule((delaySeconds * 1000).toLong())
                                registrar.retryDelaySeconds = registrar.retryDelaySeconds shl 1
                            }
                        }
                        3 -> {
                            val logger = registrar.logger()
                            val appId = MeasurementLogger.wrap(service.identity().appId())
                            logger.error.logArgs(
                                appId,
                                error,
                                "registerTriggerAsync failed. Dropping URI. App ID, Throwable"
                            )
                            // Kind 3 saves the trigger's values into the stored timestamp map,
                            // resets the backoff and registers the remaining pending triggers;
                            // this trigger is never queued again.
                            val timestamps = registrar.prefs().loadTriggerTimestamps()
                            val timestamp = trigger.L
                            timestamps.put(trigger.M, timestamp)
                            registrar.prefs().saveTriggerTimestamps(timestamps)
                            registrar.retryDelaySeconds = 1
                            registrar.registerPendingTriggers()
                        }
                    }
                }
            }
            5 -> {
                // A failed release future only logs, so recorder state is left as it was.
                CameraLog.debug("Recorder", "Error in ReadyToReleaseFuture: $error")
            }
            else -> {
                val capture = secondary as AudioCapture
                // Acts only if the capture still uses the same provider instance this holder was
                // created with, so failures from an older provider are ignored.
                if (capture.bufferProvider === primary as InputBufferProvider) {
                    CameraLog.debug(
                        "AudioSource",
                        "Unable to get input buffer, the BufferProvider could be transitioning to INACTIVE state."
                    )
                    // IllegalStateException is expected while the provider is switching state, so
                    // only other errors reach the callback, and only when both the executor and
                    // the callback are set.
                    if (error !is IllegalStateException) {
                        val executor = capture.callbackExecutor
                        val callback = capture.callback
                        if (executor != null && callback != null) {
                            executor.execute(TaskRunnable(20, callback, error))
                        }
                    }
                }
            }
        }
    }

    override fun getCurrentItem(): Int {
        // Reads the pager from secondary; every pager method here assumes it was stored there.
        return (secondary as ViewPager).currentItem
    }

    /**
     * Fits team members into columns of the member dimension. For example, a width of 1000 px with
     * 240 px items gives 4 columns, so 3 members give a span of 3. An unmeasured width of 0 gives
     * a span of 1 through max. Needs the fragment's binding to be set, or the !! throws.
     */
    override fun accept(value: Any?) {
        val fragment = primary as ReflectionDetailFragment
        val memberSize = fragment.resources.getDimension(Dimens.item_refection_member).toInt()
        val binding = fragment.binding!!
        val columns = (binding as ReflectionDetailBinding).membersContainer.width / memberSize
        val context = fragment.I0()
        val list = (secondary as ReflectionModel).teamMembers
        val spanCount = max(1, if (list.size <= columns) list.size else columns)
        val manager = GridLayoutManager(context, spanCount)
        val listBinding = fragment.binding!!
        (listBinding as ReflectionDetailBinding).membersList.layoutManager = manager
        val members = ArrayList<UserModel>()
        for (memberId in list) {
            // Each member id is turned into a UserModel through copy before the list is handed
            // over.
            members.add(UserModel().copy(memberId))
        }
        val postBinding = fragment.binding!! as ReflectionDetailBinding
        // The job is posted to membersList, so it runs later on the UI thread, after the new
        // layout manager is in place.
        val job = PostedJob(11, fragment, members)
        postBinding.membersList.post(job)
    }

    /**
     * Maps each requested permission to a result source, in input order. For example, ["CAMERA",
     * "RECORD_AUDIO"] with only camera granted gives [just(CAMERA granted), subject] and one
     * requestPermissions(["RECORD_AUDIO"]). Throws IllegalStateException if the fragment has no
     * activity.
     */
    override fun apply(value: Any?): Any {
        val requester = secondary as PermissionRequester
        val permissionNames = primary as Array<String>
        val list = ArrayList<Any?>(permissionNames.size)
        val emptyList = ArrayList<String>()

        for (s: String in permissionNames) {
            val provider = requester.fragmentProvider

            val context: Context = provider.fragment().activity
                ?: throw IllegalStateException(
                    "This fragment must be attached to an activity."
                )
            if (context.checkSelfPermission(s) == PackageManager.PERMISSION_GRANTED) {
                list.add(
                    Source.just(
                        PermissionResult(
                            s,
                            true,
                            false
                        )
                    )
                )
            } else {
                val fragment = provider.fragment()
                val context2: Context = fragment.activity
                    ?: throw IllegalStateException(
                        "This fragment must be attached to an activity."
                    )
                // A permission blocked by policy gets an immediate denied result and is never
                // requested.
                if (context2.packageManager.isPermissionRevokedByPolicy(s, fragment.requireActivity().packageName)) {
                    list.add(Source.just(PermissionResult(s, false, false)))
                } else {
                    // Subjects are stored on the fragment by permission name. An existing subject
                    // is reused without a new request, and a name repeated in the input finds the
                    // subject added on its first pass, so it is requested once.
                    var subject = provider.fragment().subjects[s]
                    if (subject == null) {
                        emptyList.add(s)
                        subject = PublishChannel()
                        provider.fragment().subjects[s] = subject
                    }
                    list.add(subject)
                }
            }
        }

        val provider = requester.fragmentProvider
        // All unresolved permissions are requested in one call, and only when at least one needs
        // asking.
        if (emptyList.isNotEmpty()) {
            val permissions = emptyList.toTypedArray()
            provider.fragment()
            TextUtils.join(", ", permissions)
            provider.fragment().requestPermissions(permissions)
        }

        // The per-permission sources are concatenated with the default buffer size, which
        // verifyPositive requires to be above zero.
        val iterableSource = IterableSource(2, list)
        val bufferSize = Defaults.BUFFER_SIZE
        Checks.verifyPositive(bufferSize, "bufferSize")
        return ConcatSource(iterableSource, bufferSize)
    }

    override fun setCurrentItem(item: Int) {
        (secondary as ViewPager).setCurrentItem(item, true)
    }

    override fun onSuccess(result: Any?) {
        // Tag 5 handles an encoder that may be released; every other tag fills an audio input
        // buffer.
        when (type) {
            5 -> {
                val encoder = result as MediaEncoder?
                CameraLog.debug("Recorder", "VideoEncoder can be released: $encoder")
                // A null encoder changes nothing. Otherwise the encoder is released only if the
                // pending release future is cancelled here and the recorder still holds this exact
                // encoder.
                if (encoder != null) {
                    val recorder = secondary as VideoRecorder
                    val future = recorder.releaseFuture
                    if (future != null && future.cancel(false)) {
                        val v = recorder.videoEncoder
                        if (v != null && v === encoder) {
                            VideoRecorder.releaseEncoder(v)
                        }
                    }
                    // The next recording comes from primary; the active source is then cleared and
                    // in-progress set to false.
                    recorder.nextRecording = primary as RecordingSession
                    recorder.setActiveSource(null)
                    recorder.updateInProgress(false)
                }
            }
            else -> {
                val w = result as InputBuffer
                val capture = secondary as AudioCapture

                // Fills the buffer only while the capture is sending and the provider is still
                // this holder's; otherwise the buffer is cancelled so it is not left open.
                if (capture.isSending && capture.bufferProvider === primary as InputBufferProvider) {
                    val inSilentStart = capture.inSilentStart
                    val silentStream = capture.silentStream
                    var g: AudioStreamSource = silentStream
                    val audioStream = capture.audioStream
                    // While the real stream has failed to start, silent data is read instead, and
                    // a restart is tried once retryIntervalNs has passed since the last failure.
                    // For example, with a 500 ms interval a buffer 300 ms after the failure stays
                    // silent, and one 600 ms after it triggers a retry.
                    if (inSilentStart) {
                        Require.state(
                            null,
                            capture.lastFailedStartNs > 0L
                        )
                        if (System.nanoTime() - capture.lastFailedStartNs >= capture.retryIntervalNs) {
                            Require.state(
                                null,
                                capture.inSilentStart
                            )
                            try {
                                audioStream.start()
                                CameraLog.debug(
                                    "AudioSource",
                                    "Retry start AudioStream succeed"
                                )
                                // On a successful restart the silent stream is stopped and marked
                                // not running, so later buffers read real audio.
                                silentStream.stop()
                                (silentStream.running as AtomicBoolean).set(false)
                                capture.inSilentStart = false
                            } catch (e11: AudioStreamException) {
                                CameraLog.warnWithError(
                                    "AudioSource",
                                    "Retry start AudioStream failed",
                                    e11
                                )
                                // A failed retry records a new failure time, restarting the wait
                                // before the next attempt.
                                capture.lastFailedStartNs = System.nanoTime()
                            }
                        }
                    }
                    if (!capture.inSilentStart) {
                        g = audioStream
                    }

                    // Checked before reading so data is never written into a buffer that was
                    // already submitted or cancelled.
                    if (w.terminated.get()) {
                        throw IllegalStateException("The buffer is submitted or canceled.")
                    }
                    val c: ByteBuffer = w.buffer
                    val read: ReadResult = g.read(c)
                    val size = read.size
                    if (size > 0) {
                        // When muted, the bytes just read are overwritten with zeros from an array
                        // that only grows, to the largest read size seen. The position is then
                        // restored so the zeros span the same region.
                        if (capture.muted) {
                            val zeroBytes = capture.zeroBytes
                            if (zeroBytes == null || zeroBytes.size < size) {
                                capture.zeroBytes = ByteArray(size)
                            }

                            val position = c.position()
                            c.put(capture.zeroBytes, 0, size)
                            (c as Buffer).limit(c.position()).position(position)
                        }

                        val j = capture.callbackExecutor
                        val b = read.timestampNs
                        // Amplitude is refreshed only when the read timestamp has advanced at
                        // least 200 ns since the last refresh, and only if an executor is set.
                        if (j != null && b - capture.lastAmplitudeNs >= 200L) {
                            capture.lastAmplitudeNs = b
                            val callback = capture.callback
                            // 16-bit samples
                            if (capture.bytesPerSample == 2) {
                                val asShortBuffer = c.asShortBuffer()
                                var d = 0.0

                                while (asShortBuffer.hasRemaining()) {
                                    d =
                                        max(d, abs(asShortBuffer.get().toDouble()))
                                }
                                t@ run { capture.amplitude = d / 32767.0 }
                                if (callback != null) {
                                    j.execute(
                                        TaskRunnable(
                                            23,
                                            capture,
                                            callback
                                        )
                                    )
                                }
                            }
                        }

                        (c as Buffer).limit(c.position() + size)
                        // The read timestamp becomes the presentation time in microseconds, for
                        // example 1,500,000 ns becomes 1500 µs; it must not be negative.
                        val toMicros =
                            TimeUnit.NANOSECONDS.toMicros(b)
                        if (w.terminated.get()) {
                            throw IllegalStateException("The buffer is submitted or canceled.")
                        }

                        Require.argument(toMicros >= 0)
                        w.presentationTimeUs = toMicros
                        w.submit()
                    } else {
                        // A read of zero bytes or fewer cancels the buffer instead of submitting
                        // it.
                        CameraLog.warn("AudioSource", "Unable to read data from AudioStream.")
                        w.cancel()
                    }
                    // Asks for the next buffer after both submit and cancel of a read, which keeps
                    // capture going; the stale-provider path does not ask.
                    capture.requestNextBuffer()
                } else {
                    w.cancel()
                }
            }
        }
    }

    /**
     * Requires an attached node, or check throws IllegalStateException, and inserts it into the
     * tag-26 ordered set.
     */
    fun add(node: TreeNode) {
        check(node.isAttached())
        val hashMap1: NodeTreeSet = secondary as NodeTreeSet
        hashMap1.add(node)
    }

    /**
     * Logs the URL from primary with the error, then completes the future with null, so waiters
     * get null rather than an exception.
     */
    override fun e(error: LoadError) {
        val s = error.toString()
        val returning = primary as String
        AdsLog.warn(
            "Failed to load URL: $returning\n$s"
        )
        val tab = secondary as CompletableFuture<Any?>
        tab.complete(null)
    }

    override fun responseType(): Type {
        // The response type is whatever Type the holder was built with in primary.
        return primary as Type
    }

    /**
     * Binds the argument under the name in secondary on the snapshot from primary, and returns
     * that snapshot.
     */
    override fun g(n1: com.google.android.gms.internal.measurement.n): ScopeFrame {
        val v = (primary as ScopeFrame).snapshot()
        v.assign(secondary as String, n1)
        return v
    }

    override fun getCount(): Int {
        val adapter = (secondary as ViewPager).adapter
        // A pager with no adapter counts as 0 items.
        return adapter?.getCount() ?: 0
    }

    /**
     * A null executor returns the call unchanged; otherwise the call is wrapped so its callbacks
     * go through that executor.
     */
    override fun adapt(y: Call<Any?>): Any {
        val executor = secondary as Executor?
        return if (executor != null) ExecutorRemoteCall(executor, y) else y
    }

    /**
     * If the source stream recorded an IOException, the decoded bitmap goes back to the pool
     * before the exception is rethrown, so it is not lost.
     */
    override fun onDecodeComplete(bitmap: Bitmap?, recycler: BitmapPool) {
        val e: IOException? = (secondary as ExceptionPassthroughInputStream).exception
        if (e != null) {
            if (bitmap != null) {
                recycler.put(bitmap)
            }
            throw e
        }
    }

    /**
     * True only when both the pager and its adapter exist and the count is 0; a missing pager or
     * adapter gives false.
     */
    override fun isEmpty(): Boolean {
        val viewPager = secondary as ViewPager?
        var empty = false
        if (viewPager != null) {
            val adapter = viewPager.adapter
            if (adapter != null && adapter.getCount() == 0) {
                empty = true
            }
        }
        return empty
    }

    /**
     * Under the stream's own lock, sets the mark limit to the current buffer length.
     */
    override fun onObtainBounds() {
        val y = primary as PooledBufferedStream
        synchronized(y) {
            y.markLimit = y.buffer.size
        }
    }

    /**
     * Removes only the listener that addOnPageChangeListener stored; if none was added, nothing
     * happens.
     */
    override fun removeOnPageChangeListener() {
        val listener = primary as PageChangeAdapter?
        if (listener != null) {
            (secondary as ViewPager).removeOnPageChangeListener(listener)
        }
    }

    /**
     * Keeps the wrapper in primary so it can be removed later; a second add replaces it, leaving
     * only the latest wrapper removable.
     */
    override fun addOnPageChangeListener(onPageChangeListenerHelper: OnPageChangeListenerHelper) {
        val listener = PageChangeAdapter(
            onPageChangeListenerHelper
        )
        primary = listener
        val viewPager = secondary as ViewPager
        viewPager.addOnPageChangeListener(listener)
    }

    /**
     * Unlike isEmpty, this needs a non-null pager; a missing adapter counts as 0, so it returns
     * false.
     */
    override fun isNotEmpty(): Boolean {
        val viewPager = secondary as ViewPager
        return (viewPager.adapter?.getCount() ?: 0) > 0
    }

    /**
     * Sets the cancelled flag before cancelling the future, with interrupt, and then clears
     * primary, so a second call does nothing.
     */
    fun cancelTimeout() {
        val timeoutController = primary as TimeoutHandle?
        if (timeoutController != null) {
            (timeoutController.cancelled as AtomicBoolean).set(true)
            (timeoutController.future as ScheduledFuture<*>).cancel(true)
        }
        primary = null
    }

    /**
     * Copies the camera values under the tag-17 lock, so callers get a snapshot in insertion order
     * that later adds do not change.
     */
    fun getCameras(): LinkedHashSet<Any?> {
        synchronized(primary!!) {
            val linkedList = LinkedHashSet<Any?>((secondary as LinkedHashMap<*, *>).values)
            return linkedList
        }
    }

    /**
     * Camera ids are deduplicated and each is stored by id, replacing any entry already there. A
     * lookup failure is rethrown as CameraSetupException, and cameras added before it stay in the
     * map.
     */
    @Throws(CameraSetupException::class)
    fun addCameras(factory: CameraFactory) {
        synchronized(primary!!) {
            try {
                val set = LinkedHashSet(factory.availableCameraIds)
                for (s in set) {
                    CameraLog.debug("CameraRepository", "Added camera: $s")
                    (secondary as LinkedHashMap<Any?, Any?>)[s] = factory.getCamera(s)
                }
            } catch (error: CameraLookupException) {
                throw CameraSetupException(error)
            }
        }
    }

    /**
     * Same attachment precondition as add; returns false if the set did not contain the node.
     */
    fun remove(node: TreeNode): Boolean {
        check(node.isAttached())
        return (secondary as NodeTreeSet).remove(node)
    }

    /**
     * Stores the four arguments into C0 through its indexed set operator, then calls b with each
     * argument added to the matching edge of M. For example, left 4 with M.left 10 passes 14.
     */
    fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val cardView = secondary as CardView
        cardView.C0[left, top, right] = bottom
        val rect: Rect = cardView.M
        cardView.b(
            left + rect.left,
            top + rect.top,
            right + rect.right,
            bottom + rect.bottom
        )
    }

    override fun toString(): String {
        return when (type) {
            // Tag 16 prints both Insets as lower and upper bounds, tag 26 prints the node set, and
            // other tags use the default text.
            16 -> "Bounds{lower=" + (primary as Insets) + " upper=" + (secondary as Insets) + "}"
            26 -> (secondary as NodeTreeSet).toString()
            else -> super.toString()
        }
    }

    /**
     * Searches primary's track types in order and returns the sample queue at the first matching
     * index. With types [1, 2], track(2) gives the second queue, while track(3) logs a warning and
     * returns an output that discards its data.
     */
    fun track(trackType: Int): TrackOutput {
        var index = 0
        while (true) {
            val types = primary as IntArray
            if (index >= types.size) {
                break
            }
            if (trackType == types[index]) {
                return (secondary as Array<SampleQueue>)[index]
            }
            index++
        }
        MediaLog.warn(
            "BaseMediaChunkOutput",
            "Unmatched track of type: $trackType"
        )
        return DiscardingTrackOutput()
    }

    /**
     * Each map is copied under its own lock and then iterated outside it, so failing a result
     * never holds the lock and concurrent changes cannot disturb the loop. With force, every entry
     * fails; otherwise only entries whose value is true.
     */
    fun failPending(force: Boolean, status: Status) {
        var hashMap: HashMap<*, *>
        synchronized(primary as Map<*, *>) {
            hashMap = HashMap(primary as Map<*, *>)
        }
        var hashMap2: HashMap<*, *>
        synchronized(secondary as Map<*, *>) {
            hashMap2 = HashMap(secondary as Map<*, *>)
        }

        for ((key, value) in hashMap) {
            if (force || (value as Boolean)) {
                (key as BasePendingResult<*>).forceFailureUnlessReady(status)
            }
        }

        for ((key, value) in hashMap2) {
            if (!force && !(value as Boolean)) {
                continue
            }
            (key as ResultSource).fail(ApiException(status))
        }
    }

    /**
     * Collects the flow in primary through a ForwardingCollector built from the operator in
     * secondary and an ObjectRef that persists between emissions.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val objectRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
        val n = ForwardingCollector(objectRef, collector, secondary as FlowOperator)
        (primary as Flow<Any?>).collect(n)
    }

    companion object {

        @JvmStatic
        fun createUidFlow(holder: MultiTypeHolder, key: String?, uid: String, extra: String?): Flow<Any?> {
            // Builds the uid block with its flag set to true, wraps it in a BlockFlow, and runs
            // the upstream on IoDispatcher.
            val block = UidFlowBlock(holder, key, true, uid, extra, null)
            val source = BlockFlow(block)
            val defaultDispatcher: CoroutineDispatcher = DispatcherRegistry.defaultDispatcher
            return FlowOps.onDispatcher(source, IoDispatcher.INSTANCE)
        }
    }
}
