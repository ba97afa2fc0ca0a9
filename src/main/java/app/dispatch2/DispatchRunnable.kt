/*
 * Runs one deferred action per instance, picked by an integer kind, against the target and payload
 * given at construction. Each call to run casts both objects to the types its branch expects, so
 * whoever creates the runnable must pair each kind with matching objects; a mismatch surfaces as a
 * ClassCastException only when the runnable executes. The branches cover removing callbacks and
 * checks from sets and maps, completing result completers, tracking recording and audio source
 * state, returning a barcode scan to the calling activity, restoring a stored token, setting up
 * media seeking and UI callbacks. Any kind not listed falls to the final branch, which removes an
 * observer. No state is kept beyond the three constructor values.
 */
package app.dispatch2

import android.app.job.JobParameters
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.graphics.YuvImage
import android.hardware.camera2.TotalCaptureResult
import android.util.ArrayMap
import android.util.Log
import android.view.Surface
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentManager
import androidx.media3.ui.PlayerView
import appcheck.AppCheckManager
import appcheck.LogTags
import au.com.dortelio.domain.model.HomePopupModel
import au.com.dortelio.domain.model.RosterModel
import au.com.dortelio.ui.roster.RosterActivity
import audio.AudioSource
import audio.AudioSourceException
import audio.CaptureTask
import barcode.MetadataKey
import buffers.BufferProvider
import callbacks.FutureAdapter
import camera.AePrecaptureController
import camera.CameraController
import camera.CameraSession
import camera.CaptureFutureHolder
import camera.CaptureResultListener
import camera.ResultCheck
import camera.SequenceResolver
import camera.StateIndex
import capture.ConfigBuilder
import capture.ObservableState
import capture.SessionStateCallback
import capture.UpdatePayload
import capture.UpdateReceiver
import capture.UseCaseInfo
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.internal.ads.n31
import com.google.android.gms.internal.measurement.i4_2
import com.shopify.checkoutsheetkit.CheckoutWebView
import common.AppCheckToken
import completion.ResultCompleter
import delegate.ActivityDelegate
import delegate.DelegateListener
import executors.QueueExecutor
import fragments.findByTag
import futures.FutureLinks
import app.dortelio.helper.AppHelper
import logging.LogUtil
import media.StreamPeriod
import app.misc.TypedDelegate
import observers.StateObserver
import recording.RecordingHandle
import results.Cancellation
import roster.RosterFragment
import scanner.ScanResult
import scanner.ScanResultHandler
import seeking.SeekTable
import seeking.UnseekableTable
import tasks.PendingResult
import text.StringBuilders
import video.EncoderHost
import video.ErrorConsumer
import video.RecordEvent
import video.RecordingStats
import video.SurfaceCallback
import video.SurfaceRequestHolder
import video.VideoRecord
import video.VideoRecorder
import work.WorkDispatcher
import work.WorkRunner
import workspec.WorkKey
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs one of several deferred tasks, chosen by [kind], on the two objects
 * it was created with.
 */
class DispatchRunnable(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : Runnable {
    /**
     * Only kind decides the branch, and every cast is unchecked. Nullable casts such as Typeface?
     * let a null payload through to the callee, while non-null casts such as ResultCompleter or
     * ScanResult throw on null.
     */
    override fun run() {
        when (kind) {
            0 -> (target as HomeMenuClickListener).applyTypeface(payload as Typeface?)
            // The second argument false tells the job scheduler not to reschedule this job.
            1 -> (target as JobInfoSchedulerService)
                .jobFinished(payload as JobParameters?, false)
            2 -> androidx.media3.ui.PlayerViewImage.a(target as PlayerView?, payload as Bitmap?)
            3 -> {
                // The callback set and the executor map are both keyed by the same callback
                // object, so it is removed from each to keep them in step.
                val callbacks = (target as CameraSession).sessionCallbacks
                val registered = callbacks.callbacks as HashSet<Any?>
                val callback = payload as SessionStateCallback?
                registered.remove(callback)
                (callbacks.callbackExecutors as ArrayMap<Any?, Any?>).remove(callback)
            }
            4 -> {
                val session = target as CameraSession
                // A fresh sequence id is taken before the future is built, and the resolver's
                // outcome is forwarded into the supplied completer.
                val sequenceId = session.nextSequenceId()
                FutureLinks.propagate(
                    FutureAdapter.create(SequenceResolver(session, sequenceId)),
                    payload as ResultCompleter?,
                )
            }
            5 -> {
                val listener = target as CaptureResultListener
                // Matches are gathered in a separate set first because removing from pending while
                // iterating over it would throw a ConcurrentModificationException. For example,
                // with three pending checks of which two accept this capture result, both are
                // removed afterwards and one remains.
                val matched = HashSet<ResultCheck>()
                val pending = listener.pendingChecks as HashSet<ResultCheck>
                for (check in pending) {
                    if (check.isSatisfiedBy(payload as TotalCaptureResult?)) {
                        matched.add(check)
                    }
                }
                if (!matched.isEmpty()) {
                    pending.removeAll(matched)
                }
            }
            6 -> {
                val update = payload as UpdatePayload?
                (target as UpdateReceiver).receive(update)
            }
            7 -> {
                (target as Surface).release()
                (payload as SurfaceTexture).release()
            }
            8 -> {
                val controller = target as CameraController
                // The completer gets false when there is no repeating use case, otherwise whether
                // that use case's id is currently attached.
                val repeating = controller.repeatingUseCase
                val completer = payload as ResultCompleter
                if (repeating == null) {
                    completer.complete(false)
                } else {
                    val useCaseId = CameraController.useCaseId(repeating)
                    completer.complete(controller.attachState.isUseCaseAttached(useCaseId))
                }
            }
            9 -> {
                val controller = target as CameraController
                val useCaseId = payload as String?
                controller.log("Use case $useCaseId INACTIVE", null)
                // An entry is dropped only when it is neither active nor attached; an attached use
                // case keeps its entry with active set to false.
                val infos = controller.attachState.useCaseInfos as LinkedHashMap<Any?, Any?>
                if (infos.containsKey(useCaseId)) {
                    val info = infos[useCaseId] as UseCaseInfo
                    info.active = false
                    if (!info.attached) {
                        infos.remove(useCaseId)
                    }
                }
                // Runs even when the id was not in the map, so the session is refreshed after
                // every inactive notice.
                controller.updateCaptureSession()
            }
            10 -> {
                val holder = payload as CaptureFutureHolder?
                ((target as CameraSession).requestTracker.pendingRequests as HashSet<Any?>).remove(holder)
            }
            11 -> (target as AePrecaptureController).begin(payload as ResultCompleter?)
            12 -> {
                val runnable = payload as Runnable?
                (target as QueueExecutor).execute(runnable)
            }
            13 -> (target as VideoRecord).eventListener.accept(payload as RecordEvent?)
            14 -> {
                val rec = target as VideoRecorder
                val active = rec.activeRecording
                // Compared by identity: a handle from an earlier recording that no longer matches
                // the active one is ignored, so a stale callback cannot finish the current
                // recording.
                if ((payload as RecordingHandle?) === active) rec.finishActiveRecording()
            }
            15 -> {
                val callback = target as SurfaceCallback
                val builder = payload as ConfigBuilder
                (builder.captureConfig.callbacks as ArrayList<Any?>).remove(callback)
                builder.sessionCallbacks.remove(callback)
            }
            16 -> {
                val host = (target as SurfaceRequestHolder).owner as EncoderHost
                host.encoder.attachSurface(payload as Surface?)
            }
            17 -> CheckoutWebView.Companion.b(
                target as CheckoutWebView.CheckoutWebViewCacheEntry?,
                payload as CheckoutWebView.CheckoutWebViewCacheEntry?,
            )
            18 -> {
                val items = target as ArrayList<*>
                // Finds the first HomePopupModel in any roster's child list whose staffId equals
                // the stored user id; both loops stop as soon as one is found.
                var found: HomePopupModel? = null
                for (model in items) {
                    for (child in (model as RosterModel).childList) {
                        if (child is HomePopupModel) {
                            val custom = child.staffId
                            // With no preferences or no stored id the comparison uses an empty
                            // string, so a child whose staffId is empty would then match.
                            val cur = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
                            if (custom == cur) { found = child; break }
                        }
                    }
                    if (found != null) break
                }
                // Nothing happens when no child matches or when the pager adapter is null.
                val target0 = found
                if (target0 != null) {
                    val act = payload as RosterActivity
                    val adapter = act.rosterPagerAdapter
                    if (adapter != null) {
                        for (i in 0 until adapter.getItemCount()) {
                            // Pager positions are checked in order and the dialog is shown on the
                            // first RosterFragment found, so at most one dialog opens.
                            val frag = (adapter.source as FragmentManager).findByTag(n31.h(i, "f"))
                            if (frag is RosterFragment) {
                                frag.showRosterDialog(target0)
                                break
                            }
                        }
                    }
                }
            }
            19 -> {
                val delegate = target as TypedDelegate
                val g = delegate.target as ScanResultHandler
                val returnImagePath = g.returnImagePath
                val result = payload as ScanResult
                val activity = g.activity
                var imagePath: String? = null
                // The frame is encoded and saved only when the handler asked for an image path;
                // otherwise the intent carries no path extra.
                if (returnImagePath) {
                    val source = result.source
                    val frame = source.image
                    val width = frame.width
                    val height = frame.height
                    val rect = Rect(0, 0, width, height)
                    val image = YuvImage(frame.data, source.imageFormat, frame.width, frame.height, null)
                    val out = ByteArrayOutputStream()
                    // The whole frame, from the origin to its full width and height, is compressed
                    // at JPEG quality 90.
                    image.compressToJpeg(rect, 90, out)
                    val bytes = out.toByteArray()
                    // Decoding with inSampleSize 2 halves each dimension, so a 1280 by 720 frame
                    // becomes a 640 by 360 bitmap.
                    val options = BitmapFactory.Options().apply { inSampleSize = 2 }
                    var bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
                    val rotation = source.rotation
                    // Rotation is applied only when nonzero; for example 90 turns the 640 by 360
                    // bitmap into 360 by 640 before it is saved.
                    if (rotation != 0) {
                        val matrix = Matrix().apply { postRotate(rotation.toFloat()) }
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
                    }
                    try {
                        // The temporary file goes in the activity's cache directory, with a
                        // generated name that starts with barcodeimage and ends in .jpg.
                        val path = File.createTempFile("barcodeimage", ".jpg", activity.cacheDir)
                        val fos = FileOutputStream(path)
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                        fos.close()
                        imagePath = path.absolutePath
                    } catch (ioe: IOException) {
                        // On failure imagePath stays null, so the scan result is still returned,
                        // just without the image path extra.
                        Log.w("g", "Unable to create temporary file and store bitmap! $ioe")
                    }
                }
                val intent = Intent("com.google.zxing.client.android.SCAN").apply {
                    addFlags(1 shl 19)
                    putExtra("SCAN_RESULT", result.decoded.text)
                    val decoded = result.decoded
                    putExtra("SCAN_RESULT_FORMAT", decoded.format.toString())
                    val raw = decoded.rawBytes
                    // Raw bytes are added only when they are present and non-empty.
                    if (raw != null && raw.size > 0) {
                        putExtra("SCAN_RESULT_BYTES", raw)
                    }
                    val meta = decoded.metadata
                    if (meta != null) {
                        val upcEanExtension = MetadataKey.UPC_EAN_EXTENSION
                        if (meta.containsKey(upcEanExtension)) {
                            putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", meta[upcEanExtension]!!.toString())
                        }
                        val orientation = meta[MetadataKey.ORIENTATION] as Number?
                        if (orientation != null) {
                            putExtra("SCAN_RESULT_ORIENTATION", orientation.toInt())
                        }
                        val ec = meta[MetadataKey.ERROR_CORRECTION_LEVEL] as String?
                        if (ec != null) {
                            putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", ec)
                        }
                        val segments = meta[MetadataKey.BYTE_SEGMENTS] as Iterable<ByteArray>?
                        if (segments != null) {
                            // Segments get consecutive suffixes starting at zero, so two segments
                            // produce SCAN_RESULT_BYTE_SEGMENTS_0 and SCAN_RESULT_BYTE_SEGMENTS_1.
                            var i = 0
                            for (segment in segments) {
                                putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + i, segment)
                                i++
                            }
                        }
                    }
                    if (imagePath != null) {
                        putExtra("SCAN_RESULT_IMAGE_PATH", imagePath)
                    }
                }
                // -1 equals Activity.RESULT_OK; the result is set before the handler's finishScan
                // is called.
                activity.setResult(-1, intent)
                g.finishScan()
            }
            20 -> {
                val callback = target as i4_2
                val error = payload as Throwable?
                LogUtil.error("Recorder", "Error occurred after audio source started.", error)
                // Every error is logged, but only an AudioSourceException is passed on to the
                // error consumer.
                if (error is AudioSourceException) {
                    (callback.L as ErrorConsumer).accept(error)
                }
            }
            21 -> {
                val source = target as AudioSource
                val state = StateIndex.of(source.state)
                // Only the first two state indexes allow the buffer provider to change; index 2
                // raises an AssertionError, and any other index is ignored.
                if (state != 0 && state != 1) {
                    if (state == 2) {
                        throw AssertionError("AudioSource is released")
                    }
                } else {
                    // The provider is replaced only when it is a different instance, so passing
                    // the current provider again does nothing.
                    val current = source.bufferProvider
                    val provider = payload as BufferProvider?
                    if (current !== provider) {
                        source.setBufferProvider(provider)
                    }
                }
            }
            22 -> {
                val completer = payload as ResultCompleter
                val source = target as AudioSource
                try {
                    val state = StateIndex.of(source.state)
                    // Shutdown runs only from the first two state indexes; from any other state
                    // the completer is still completed with null without any other work.
                    if (state == 0 || state == 1) {
                        source.setBufferProvider(null)
                        (source.stream.stopped as AtomicBoolean).getAndSet(true)
                        val capture = source.capture
                        // getAndSet ensures the release task is queued at most once, even if this
                        // branch runs again for the same capture.
                        if (!capture.released.getAndSet(true)) {
                            capture.executor.execute(CaptureTask(capture, 3))
                        }
                        source.resetStream()
                        // The new state is set last, after the buffer provider is cleared, the
                        // stream is stopped and reset.
                        source.setState(3)
                    }
                    completer.complete(null)
                } catch (e: Throwable) {
                    // Any throwable raised during shutdown fails the completer instead of escaping
                    // run.
                    completer.fail(e)
                }
            }
            23 -> {
                // Copies the current amplitude of the source into the payload's recording
                // statistics.
                val amplitude = (target as AudioSource).amplitude
                ((payload as i4_2).M as RecordingStats).amplitude = amplitude
            }
            24 -> {
                val manager = target as AppCheckManager
                val tag = LogTags.DEFAULT.tag
                val preferences = manager.storage.preferences
                // Both stored entries must be present; if either is missing no token is restored,
                // but the pending result is still resolved.
                val tokenType = (preferences.get() as SharedPreferences)
                    .getString("com.google.firebase.appcheck.TOKEN_TYPE", null)
                val tokenJson = (preferences.get() as SharedPreferences)
                    .getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null)
                var token: AppCheckToken? = null
                if (tokenType != null && tokenJson != null) {
                    try {
                        // The stored type name maps to an index: DEFAULT_APP_CHECK_TOKEN gives 1,
                        // UNKNOWN_APP_CHECK_TOKEN keeps 2, and any other name throws, which the
                        // catch below handles.
                        var typeIndex = 2
                        if (tokenType == "DEFAULT_APP_CHECK_TOKEN") {
                            typeIndex = 1
                        } else if (tokenType != "UNKNOWN_APP_CHECK_TOKEN") {
                            throw IllegalArgumentException(
                                "No enum constant com.google.firebase.appcheck.internal.StorageHelper.TokenType."
                                    + tokenType
                            )
                        }
                        when (StateIndex.of(typeIndex)) {
                            0 -> token = AppCheckToken.ofDefaultType(tokenJson)
                            1 -> token = AppCheckToken.ofUnknownType(tokenJson)
                            else -> Log.e(tag, "Reached unreachable section in #retrieveAppCheckToken()", null)
                        }
                    } catch (e: IllegalArgumentException) {
                        // An unrecognised type is logged and both stored keys are removed in one
                        // edit, so the same entry is not found on a later read.
                        Log.e(
                            tag,
                            StringBuilders.of(
                                "Failed to parse TokenType of stored token  with type [", tokenType,
                                "] with exception: ",
                            ).append(e.message).toString(),
                            null,
                        )
                        (preferences.get() as SharedPreferences).edit()
                            .remove("com.google.firebase.appcheck.APP_CHECK_TOKEN")
                            .remove("com.google.firebase.appcheck.TOKEN_TYPE").apply()
                    }
                }
                // A previously cached token is kept when nothing could be restored.
                if (token != null) {
                    manager.cachedToken = token
                }
                (payload as PendingResult).resolve(null)
            }
            25 -> {
                val period = target as StreamPeriod
                val headers = period.icyHeaders
                val seekTable = payload as SeekTable
                // When stream headers are present the period uses an unseekable table, yet the
                // duration below still comes from the payload table.
                period.seekTable = if (headers == null) seekTable else UnseekableTable(-9223372036854775807L)
                period.duration = seekTable.getDuration()
                // The period is open-ended only when its length is unknown and the payload table
                // reports the same duration value passed to the unseekable table.
                val openEnded = !period.lengthKnown && seekTable.getDuration() == -9223372036854775807L
                period.openEnded = openEnded
                period.dataKind = if (openEnded) 7 else 1
                // Once prepared, seek changes go to the listener; before that, the new table lets
                // preparation continue instead.
                if (period.prepared) {
                    period.listener.onSeekInfoChanged(period.duration, seekTable.isSeekable(), period.openEnded)
                } else {
                    period.continuePreparation()
                }
            }
            26 -> {
                val key = payload as WorkKey?
                (target as WorkDispatcher).notifyFinished(key, false)
            }
            27 -> {
                val runner = target as WorkRunner
                val pending = payload as Future<*>
                // If the runner's result holds a Cancellation, the pending future is cancelled
                // with interruption of a running task allowed.
                if (runner.resultFuture.value is Cancellation) {
                    pending.cancel(true)
                }
            }
            28 -> {
                val activity = target as ComponentActivity
                // The listener is registered now and runs once the activity's context becomes
                // available, carrying the delegate and the activity.
                val delegate = payload as ActivityDelegate?
                activity.addOnContextAvailableListener(DelegateListener(0, delegate, activity))
            }
            else -> {
                // Any kind outside 0 to 28, including negative values, reaches this branch and
                // detaches the observer from the state.
                val observer = target as StateObserver
                (payload as ObservableState).removeObserver(observer)
            }
        }
    }
}
