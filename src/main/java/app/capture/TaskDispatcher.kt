/*
 * Implements many unrelated callback interfaces with one class. Each instance carries a tag and
 * two untyped values, target and payload, and each override casts them to the types its callback
 * needs. The tag picks a branch only where one interface serves several jobs. The work covers
 * loading and deleting stored events, building Storefront GraphQL queries, camera session and
 * surface futures, video and text track selection, token results and a few UI listeners. Nothing
 * is shared between instances and the fields never change, so a wrong pairing of tag, target and
 * payload only shows up as a failed cast when the callback runs.
 */
package app.capture

import app.telrifen.updateReport
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Point
import android.os.SystemClock
import android.os.Trace
import android.view.MenuItem
import android.view.Surface
import android.view.View
import androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
import androidx.collection.SimpleArrayMap
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.z0_2
import androidx.media3.ui.h0_2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import androidx.window.layout.a0_2
import app.auth.AuthFlow
import app.auth.UserListener
import net.openid.appauth.AuthorizationException
import app.authservice.TokenCallback
import net.openid.appauth.TokenResponse
import app.bridge.CompleterBridge
import app.callbacks.FutureFactory
import app.camera.CameraInitTask
import app.camera.CameraRuntime
import app.camera.CaptureStage
import app.camera.PreviewSurfaceRequest
import app.camera.SessionResource
import app.camera.SurfaceInfo
import app.camera.TransformationListener
import app.camera2.CameraSession
import camera2.CaptureSession
import app.camera2.MediaUploader
import app.camera2.ScreenFlashControl
import app.cameraimpl.CaptureCallback
import app.cameraimpl.CaptureResult
import app.cameraimpl.DeferredSurface
import app.cameraimpl.MutableTagMap
import app.cameraimpl.SessionConfigHolder
import camera.SurfaceClosedException
import app.collect.ListFactory
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import app.common.CompleterCallback
import events.EachFlow
import app.common.StreamStage
import app.composite.EventHandler
import app.composite.HandledEvent
import app.concurrent.CompleterListener
import app.coroutines.CompletionHook
import app.coroutines.CoroutineJob
import app.coroutines.DeferredJob
import app.binding2.RecyclerListBinding as ActivityBranoTorBinding
import databinding.ActivityPreviewBinding
import app.binding2.ProfileBinding as ActivityReflectionDiscussionBinding
import app.deferred.DeferredCall
import app.dispatch.DispatchAdapter
import effects.SurfaceProcessor
import app.eventstore.DatabaseFunction
import app.eventstore.EventEntry
import app.eventstore.EventField
import app.eventstore.LogDatabase
import flow.Flows
import app.futures.ChainedFuture
import app.futures.FutureFunction
import app.futures.FutureUtils
import app.futures.ImmediateFuture
import app.insets.InsetsVisibilityController
import app.insets.ViewInsets
import log.Logger
import app.media.FormatGroup
import app.mediautil.MediaMath
import app.metrics.DropReason
import app.nappyaction.NappyUpdateAction
import app.opengl.ColorFormat
import glutil.GlChecks
import app.dortelio.helper.AppHelper
import app.preview.PreviewClickListener
import app.provider.CameraProviderHolder
import app.requests.RequestDeduplicator
import app.storefront.StorefrontArgumentDefiner
import app.storefront.StorefrontQueryDefiner
import app.storefront.StorefrontRepository
import app.sync.GuardedSection
import app.tasks.TaskListener
import app.telemetry.encoders.TransportContext
import app.priority.EventPriority
import app.textureview.TextureViewSurface
import app.tracing.ConsumerSink
import app.tracing.TracedComponent
import app.trackselection.TextTrackInfo
import app.trackselection.TrackInfoFactory
import app.trackselection.TrackSelectionParams
import app.trackselection.VideoTrackInfo
import app.video.StreamUpdateCallback
import au.com.dortelio.domain.model.BaseReportModel
import au.com.dortelio.domain.model.NappyReportModel
import au.com.dortelio.domain.model.ReflectionDiscussionModel
import au.com.dortelio.domain.model.UIProduct
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.entity.UserEntity
import au.com.dortelio.ui.base.BaseActivity
import au.com.dortelio.ui.branotor.list.BranoTorActivity
import au.com.dortelio.ui.branotor.list.BranoTorViewModel
import au.com.dortelio.ui.evvelin.preview.PreviewActivity
import au.com.dortelio.ui.telrifen.NappyDetailActivity
import au.com.dortelio.ui.telrifen.NappyDetailViewModel
import au.com.dortelio.ui.reflections.discussion.ReflectionDiscussionActivity
import com.auth0.android.jwt.JWT
import com.google.android.gms.tasks.Task
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.Gson
import com.shopify.buy3.Storefront
import com.shopify.graphql.support.ID
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Shared implementation of many small callbacks; [tag] selects which one a given instance performs,
 * [target] and [payload] hold the values it works on.
 */
class TaskDispatcher(
    val tag: Int,
    val target: Any?,
    val payload: Any?,
) : GuardedSection, FutureFunction, CompleterListener, DatabaseFunction, ConsumerSink,
    Storefront.MutationQueryDefinition, Storefront.QueryRootQueryDefinition,
    TokenCallback, OnApplyWindowInsetsListener, CaptureCallback, TrackInfoFactory, EventHandler, OnRefreshListener,
    OnMenuItemClickListener, TaskListener, TransformationListener {

    /**
     * Returns one batch of at most loadBatchSize events. Events of the context's own priority are
     * loaded first, and other priorities fill the rest. All their metadata rows are then read in
     * one query and attached to each entry. The list returned is the same mutable list that was
     * filled.
     */
    override fun applyToDatabase(input: Any?): Any? {
        val database = input as SQLiteDatabase
        val store = target as LogDatabase
        val config = store.config
        val limit = config.loadBatchSize
        val context = payload as TransportContext
        val list = store.loadEvents(database, context, limit)
        // Fill the batch up with events of the other priorities
        for (priority in EventPriority.values()) {
            // The context's own priority is skipped here because its events were loaded before the
            // loop.
            if (priority != context.priority) {
                val size = list.size
                // The room left is worked out again on each pass from the list's current size. For
                // example, with a batch size of 10 and 7 events already loaded, at most 3 are
                // asked for at the next priority. If those fill the batch, the next pass breaks
                // out.
                val remaining = config.loadBatchSize - size
                if (remaining <= 0) {
                    break
                }
                list.addAll(store.loadEvents(database, context.withPriority(priority), remaining))
            }
        }
        val map = HashMap<Long, MutableSet<EventField>>()
        // The loop below builds a selection such as "event_id IN (4,9,12)", with a comma after
        // every id except the last.
        val builder = StringBuilder("event_id IN (")
        var i = 0
        while (i < list.size) {
            builder.append(list[i].id)
            if (i < list.size - 1) {
                builder.append(',')
            }
            i++
        }
        val selection = builder.append(')')
        // Only event_id, name and value are read, in that order, which is why the cursor is read
        // by indexes 0, 1 and 2.
        val cursor: Cursor = database.query(
            "event_metadata", arrayOf("event_id", "name", "value"), selection.toString(), null, null, null, null)
        try {
            while (cursor.moveToNext()) {
                val eventId = cursor.getLong(0)
                // Metadata rows are grouped by event id. The first row seen for an id creates its
                // set.
                var set = map[eventId]
                if (set == null) {
                    set = HashSet()
                    map[eventId] = set
                }
                set.add(EventField(cursor.getString(1), cursor.getString(2)))
            }
        } finally {
            // The cursor is closed in finally, so it is released even if reading a row throws.
            cursor.close()
        }
        // Attach the loaded metadata to its events
        val iterator = list.listIterator()
        // A list iterator is used so each entry can be swapped in place with set, which keeps the
        // batch in its loaded order.
        while (iterator.hasNext()) {
            val entry = iterator.next()
            // Events with no metadata rows are left as they are.
            if (!map.containsKey(entry.id)) {
                continue
            }
            val eventBuilder = entry.event.toBuilder()
            val id = entry.id
            for (field in map[id]!!) {
                eventBuilder.addMetadata(field.name, field.value)
            }
            val event = eventBuilder.build()
            // The rebuilt event is stored under the same id and context, and it replaces the
            // element that next returned.
            iterator.set(EventEntry(id, entry.context, event))
        }
        return list
    }

    /**
     * Tag 11 defines a customerCreate mutation, with target as its input and a definer built from
     * the repository in payload. Any other tag defines customerAddressDelete, with target wrapped
     * as an ID and payload passed as the second argument.
     */
    override fun define(query: Storefront.MutationQuery) {
        when (tag) {
            11 -> {
                val definer = StorefrontQueryDefiner(payload as StorefrontRepository, 6)
                query.customerCreate(target as Storefront.CustomerCreateInput, definer)
            }
            else -> {
                val id = ID(target as String)
                val definer = StorefrontArgumentDefiner(4)
                query.customerAddressDelete(id, payload as String, definer)
            }
        }
    }

    /**
     * The tag is ignored here. The products query always uses an adapter with tag 22 over the
     * product in target.
     */
    override fun define(query: Storefront.QueryRootQuery) {
        val adapter = DispatchAdapter(22, target as UIProduct)
        query.products(adapter, StorefrontQueryDefiner(payload as StorefrontRepository, 5))
    }

    /**
     * Tag 2 finishes the session's pending work, releases the resource and returns the future from
     * closeAsync, in that order. Tag 4 returns a timed task. Any other tag checks the list of
     * surfaces it is given. Only the last branch reads input.
     */
    override fun apply(input: Any?): ListenableFuture<Any?> {
        return when (tag) {
            2 -> {
                val session = target as CameraSession
                session.finishPending()
                (payload as SessionResource).release()
                session.closeAsync()
            }
            4 -> {
                val control = target as ScreenFlashControl
                // Three seconds becomes 3000 ms for the timeout task, which gets the control's own
                // executor.
                val timeoutMillis = TimeUnit.SECONDS.toMillis(3L)
                val completer = payload as CallbackToFutureAdapter.Completer<Any?>
                val executor = control.executor
                FutureFactory.create(TimeoutTask(completer, executor, timeoutMillis, 4))
            }
            else -> {
                val surfaces = input as List<Surface?>
                val session = target as CaptureSession
                Logger.debug("SyncCaptureSessionBase", "[" + session + "] getSurface done with results: " + surfaces)
                // An empty list fails at once with IllegalArgumentException, so no session is
                // opened.
                if (surfaces.isEmpty()) {
                    val error = IllegalArgumentException("Unable to open capture session without surfaces")
                    ImmediateFuture(1, error)
                } else if (surfaces.contains(null)) {
                    // Only the first null is reported. Its position is used as an index into
                    // payload, so payload must line up with input: surfaces [s0, null, s2] reports
                    // payload[1] as the closed surface.
                    val indexOf = surfaces.indexOf(null)
                    val surface = (payload as ArrayList<*>)[indexOf] as DeferredSurface
                    val error = SurfaceClosedException("Surface closed", surface)
                    ImmediateFuture(1, error)
                } else {
                    // When every surface is present, the same list is returned as an already
                    // finished future.
                    FutureUtils.immediate(surfaces)
                }
            }
        }
    }

    /**
     * Both branches clear the refresh indicator at once and then start the reload. The indicator
     * is not tied to when the load ends. Tag 25 reloads a summary by the string in payload. Other
     * tags reload a discussion by the model's staffReflectionId.
     */
    override fun onRefresh() {
        val second = payload
        val first = target
        when (tag) {
            25 -> {
                val activity = first as BranoTorActivity
                (activity.binding as ActivityBranoTorBinding).swipeRefresh.setRefreshing(false)
                activity.viewModel.loadSummary(second as String)
            }
            else -> {
                val activity = first as ReflectionDiscussionActivity
                (activity.binding as ActivityReflectionDiscussionBinding).swipeRefresh.setRefreshing(false)
                activity.viewModel.loadDiscussion((second as ReflectionDiscussionModel).staffReflectionId)
            }
        }
    }

    /**
     * YUV is picked only when the camera supports it and the request asked for it. Otherwise the
     * default format is used.
     */
    override fun applyImageFormat(info: SurfaceInfo) {
        val processor = target as SurfaceProcessor
        var format = ColorFormat.DEFAULT
        if ((payload as PreviewSurfaceRequest).camera.supportsYuv() && info.yuvRequested) {
            format = ColorFormat.YUV
        }
        val renderer = processor.renderer
        // The renderer's init state and GL thread are checked before any of its state is read or
        // changed.
        GlChecks.checkInitState(renderer.initialized as AtomicBoolean, true)
        GlChecks.checkGlThread(renderer.glThread as Thread)
        // The renderer is reconfigured only when the format really changes, so calls that repeat
        // the same format do nothing.
        if (renderer.inputFormat as ColorFormat != format) {
            renderer.inputFormat = format
            renderer.applyConfig(renderer.config)
        }
    }

    /**
     * The incoming result is not used. The stage in target is forwarded to the callback in payload
     * instead, as a CaptureStage under tag 18 and as a StreamStage otherwise.
     */
    override fun forwardResult(result: CaptureResult) {
        when (tag) {
            18 -> {
                val stage = target as CaptureStage
                val callback = payload as CaptureCallback
                callback.forwardResult(stage)
            }
            else -> {
                val stage = target as StreamStage
                val callback = payload as CaptureCallback
                callback.forwardResult(stage)
            }
        }
    }

    /**
     * Runs the component's factory inside an Android trace section named by target. Ending the
     * section in finally keeps begin and end paired on this thread even when the factory throws.
     */
    override fun runTraced(container: MediaUploader): Any? {
        val traceName = target as String
        val component = payload as TracedComponent
        try {
            Trace.beginSection(traceName)
            return component.factory.runTraced(container)
        } finally {
            Trace.endSection()
        }
    }

    /**
     * Tag 21 builds video track choices, flagging which formats fit the viewport. Any other tag
     * builds one text track choice per format, all with the language in payload.
     */
    override fun selectTracks(
        rendererIndex: Int, group: FormatGroup,
        support: IntArray): ImmutableList<Any> = when (tag) {
        21 -> {
            // Finds the smallest format that still covers the viewport, if a viewport size is set
            val rendererSupport = (payload as IntArray)[rendererIndex]
            val params = target as TrackSelectionParams
            val viewportWidth = params.viewportWidth
            val viewportHeight = params.viewportHeight
            // A viewport side of Integer.MAX_VALUE means no viewport is set. Then no pixel limit
            // applies and every format counts as within bounds.
            if (viewportWidth != Integer.MAX_VALUE && viewportHeight != Integer.MAX_VALUE) {
                // The limit stays at MAX_VALUE if no format covers the viewport, and in that case
                // every format is accepted.
                var maxPixels = Integer.MAX_VALUE
                for (i4 in 0 until group.length) {
                    val format = group.formats[i4]
                    val formatWidth = format.s
                    // Formats with a width or height of zero or less are skipped.
                    if (formatWidth > 0) {
                        val formatHeight = format.t
                        if (formatHeight > 0) {
                            val boundWidth: Int
                            val boundHeight: Int
                            // When the orientation may change and the format's orientation differs
                            // from the viewport's, the bounds are swapped. For example, a
                            // 1080x1920 viewport with a 1920x1080 format gives bounds of
                            // 1920x1080.
                            if (params.viewportOrientationMayChange &&
                                (formatWidth > formatHeight) != (viewportWidth > viewportHeight)
                            ) {
                                boundHeight = viewportWidth
                                boundWidth = viewportHeight
                            } else {
                                boundWidth = viewportWidth
                                boundHeight = viewportHeight
                            }
                            // Cross-multiplying compares aspect ratios without dividing. The point
                            // is the format's shape scaled to fill the bounds. For a 1280x720
                            // format in 1920x1080 bounds, both products are 1382400, which gives
                            // the point (1920, ceilDivide(1382400, 1280) = 1080).
                            val scaledWidth = formatWidth * boundHeight
                            val scaledHeight = formatHeight * boundWidth
                            val point = if (scaledWidth >= scaledHeight) {
                                Point(boundWidth, MediaMath.ceilDivide(scaledHeight, formatWidth))
                            } else {
                                Point(MediaMath.ceilDivide(scaledWidth, formatHeight), boundHeight)
                            }
                            val formatPixels = formatWidth * formatHeight
                            // There is a 2% slack, cut down to an integer. A 1080 bound needs at
                            // least 1058 and a 1920 bound at least 1881. So 1920x1080 covers, but
                            // 1280x720 does not.
                            if (formatWidth >= (point.x * 0.98f).toInt()
                                && formatHeight >= (point.y * 0.98f).toInt()
                                && formatPixels < maxPixels
                            ) {
                                // The smallest pixel count among the covering formats becomes the
                                // limit. In the example that is 1920*1080 = 2073600.
                                maxPixels = formatPixels
                            }
                        }
                    }
                }
                finishTracks(group, rendererIndex, rendererSupport, support, maxPixels, params)
            } else {
                finishTracks(group, rendererIndex, rendererSupport, support, Integer.MAX_VALUE, params)
            }
        }
        else -> {
            val trackSelections = ListFactory.builder()
            for (i2 in 0 until group.length) {
                val formatSupport = support[i2]
                // target and payload are cast on each pass, so they must hold TrackSelectionParams
                // and a String even when the group has formats.
                val params = target as TrackSelectionParams
                val language = payload as String
                trackSelections.add(
                    TextTrackInfo(rendererIndex, group, i2, params,
                        formatSupport,
                        language
                    )
                )
            }
            trackSelections.build()
        }
    }

    /**
     * Builds one video choice per format in the group. A format is within bounds when no limit is
     * set, or when its pixelCount is known and at most maxPixels. With a limit of 2073600, a
     * pixelCount of 921600 fits, while 8294400 or -1 does not.
     */
    private fun finishTracks(
        group: FormatGroup,
        rendererIndex: Int,
        rendererSupport: Int,
        support: IntArray,
        maxPixels: Int,
        params: TrackSelectionParams
    ): ImmutableList<Any> {
        val trackSelections = ListFactory.builder()
        for (i4 in 0 until group.length) {
            val pixelCount = group.formats[i4].b()
            val isWithinBounds =
                maxPixels == Integer.MAX_VALUE || (pixelCount != -1 && pixelCount <= maxPixels)
            val formatSupport = support[i4]
            trackSelections.add(
                VideoTrackInfo(rendererIndex, group, i4, params,
                    formatSupport,
                    rendererSupport,
                    isWithinBounds
                )
            )
        }
        return trackSelections.build()
    }

    /**
     * Tag 0 deletes the events whose ids are in payload. Any other tag records a dropped count for
     * each key in the payload map. Both return null.
     */
    override fun execute(): Any? {
        when (tag) {
            0 -> {
                val store = (target as EventUploader).eventStore as LogDatabase
                val ids = payload as Iterable<*>
                // An empty id list skips the statement entirely, so no DELETE is built from an
                // empty list.
                if (ids.iterator().hasNext()) {
                    // The statement text is built from toIdList's output and run through a
                    // compiled statement on the store's database.
                    val statement = "DELETE FROM events WHERE _id in " + LogDatabase.toIdList(ids)
                    store.database().compileStatement(statement).execute()
                }
                return null
            }

            else -> {
                val uploader = target as EventUploader
                for (entry in (payload as HashMap<*, *>).entries) {
                    // Each map entry pairs a String key with an Int count, which is widened to
                    // Long for recordDropped. All entries share one drop reason.
                    val count = (entry.value as Int).toLong()
                    val reason = DropReason.INVALID_PAYLOD
                    val key = entry.key as String
                    (uploader.metricsStore as LogDatabase).recordDropped(count, reason, key)
                }
                return null
            }
        }
    }

    /**
     * The same event goes first to the handler in target and then to the one in payload.
     */
    override fun handle(event: HandledEvent) {
        (target as EventHandler).handle(event)
        (payload as EventHandler).handle(event)
    }

    /**
     * Removes the key from the pending map while holding the deduplicator's monitor. This happens
     * whether the task succeeded or failed. The task itself is returned unchanged.
     */
    override fun onTaskComplete(task: Task<Any?>): Any? {
        val deduplicator = target as RequestDeduplicator
        val key = payload as String
        synchronized(deduplicator) {
            (deduplicator.pending as SimpleArrayMap<String, Any?>).remove(key)
            return task
        }
    }

    /**
     * An error clears the auth and notifies the listener. On success the state is updated and
     * saved, and the string read back from it is parsed as a JWT. The SESSION_CLAIM claim inside
     * it is JSON for a UserEntity.
     */
    override fun onAuthResult(response: TokenResponse?, error: AuthorizationException?) {
        val listener = payload as UserListener
        if (error == null) {
            val auth = target as AuthFlow
            auth.authState?.m(response, null)
            auth.saveAuthState()
            val rawJwt = auth.authState?.b()
            // A null or empty token clears the auth. A token without the claim, or with an empty
            // claim, calls neither listener method.
            if (rawJwt != null && rawJwt.length != 0) {
                val wcfTokenValue = JWT(rawJwt).getClaim(SESSION_CLAIM).asString()
                if (wcfTokenValue != null && wcfTokenValue.length != 0) {
                    val user = Gson().fromJson(wcfTokenValue, UserEntity::class.java)
                    // The user's id is set from parentId, with null becoming an empty string, and
                    // the result is marked as "logged_in".
                    user.id = user.parentId.orEmpty()
                    user.result = "logged_in"
                    listener.onUserUpdated(user)
                }
            } else {
                listener.onAuthCleared()
            }
        } else {
            error.printStackTrace()
            listener.onAuthCleared()
        }
    }

    override fun onMenuItemClick(menuItem: MenuItem?): Boolean {
        // A missing item or title becomes an empty string. An empty title, or the literal "--",
        // returns false, which leaves the click unhandled.
        val second = menuItem?.title?.toString()?.trim() ?: ""
        if (second.length <= 0 || second == "--") {
            return false
        }
        val activity = target as NappyDetailActivity
        // The change of the chosen type is recorded for the report's child (the screen's
        // updateReport; missing preferences are sent as empty strings).
        activity.viewModel.updateReport(payload as NappyReportModel, second)
        // true marks the click as consumed once the report update has been requested.
        return true
    }

    /**
     * Each time insets arrive, the preview root's click listener is replaced. Mode 0 is used when
     * either of the two inset types checked is visible, and mode 1 otherwise. The insets are then
     * passed on through ViewInsets.dispatch.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val impl = insets
        val navigationVisible = impl.isVisible(2)
        val controller = payload as InsetsVisibilityController
        val activity: BaseActivity<*> = target as PreviewActivity
        if (navigationVisible || impl.isVisible(1)) {
            val binding = activity.binding as ActivityPreviewBinding
            binding.previewRoot.setOnClickListener(PreviewClickListener(controller, 0))
        } else {
            val binding = activity.binding as ActivityPreviewBinding
            binding.previewRoot.setOnClickListener(PreviewClickListener(controller, 1))
        }
        return ViewInsets.dispatch(view, insets)
    }

    /**
     * Each branch hands the completer to the work that will complete it, then returns a label.
     * CallbackToFutureAdapter uses that label to describe the future. The tag picks which job the
     * completer belongs to.
     */
    override fun attach(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (tag) {
            3 -> {
                val control = target as ScreenFlashControl
                val executor = CameraXExecutors.mainThreadExecutor()
                val reference = payload as AtomicReference<*>
                // The control, the reference and the completer go to a task queued on the main
                // thread, so the completer is not resolved inside this call.
                executor.execute(h0_2(control, reference, completer, 2))
                return "OnScreenFlashStart"
            }
            6 -> {
                val holder = target as CameraProviderHolder
                val runtime = payload as CameraRuntime
                // The init chain is set up while holding the holder's lock. Its transform and
                // callback both use the direct executor, so they run on whichever thread completes
                // the previous step.
                synchronized(holder.lock) {
                    val chain = ChainedFuture.from(ImmediateFuture.NULL)
                    val initCall = DeferredCall(2, runtime)
                    val adapter = DispatchAdapter(14, initCall)
                    val executor = CameraXExecutors.directExecutor()
                    FutureUtils.addCallback(
                        FutureUtils.transform(chain, adapter, executor),
                        CompleterCallback(2, completer, runtime, false),
                        CameraXExecutors.directExecutor()
                    )
                }
                return "ProcessCameraProvider-initializeCameraX"
            }
            7 -> {
                val job: CoroutineJob = target as DeferredJob
                val bridge = CompleterBridge(2, completer, job)
                // The completer is linked to the job's completion through a bridge and a hook, and
                // payload becomes the label.
                job.onCompletion(true, CompletionHook(1, bridge))
                return payload
            }
            9 -> {
                // The completer's hash code is stored in the capture tags under the streamUpdate
                // key, and the same hash appears in hex in the label. For example, a hash of 255
                // gives "androidx.camera.video.VideoCapture.streamUpdate[0xff]".
                val hash = completer.hashCode()
                val config = payload as SessionConfigHolder
                (config.captureConfig.tags as MutableTagMap).values.put("androidx.camera.video.VideoCapture.streamUpdate", hash)

                // The flag is shared by the cancellation listener and the stream callback. The
                // listener is registered before the callback is added to the capture config.
                val cancelled = AtomicBoolean(false)
                val callback = StreamUpdateCallback(cancelled, completer, config)
                completer.addCancellationListener(h0_2(cancelled, config, callback, 6), CameraXExecutors.directExecutor())
                config.captureConfig.addCallback(callback)
                return String.format("%s[0x%x]", "androidx.camera.video.VideoCapture.streamUpdate", completer.hashCode())
            }
            17 -> {
                val runtime = target as CameraRuntime
                // The start time is read before the init task is queued on the runtime's executor,
                // so it includes any time spent waiting in the queue.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val activity = payload as BaseActivity<*>
                val executor: Executor = runtime.executor
                executor.execute(CameraInitTask(runtime, activity, executor, 1, completer, elapsedRealtime))
                return "CameraX initInternal"
            }
            19 -> {
                val request = target as PreviewSurfaceRequest
                (payload as AtomicReference<Any?>).set(completer)
                return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")"
            }
            else -> {
                // In the remaining branch the surface is given to the view's current surface
                // request on the direct executor, with a listener that wraps the completer.
                val textureView = target as TextureViewSurface
                Logger.debug("TextureViewImpl", "Surface set on Preview.")
                val request = textureView.surfaceRequest
                val executor = CameraXExecutors.directExecutor()
                val resultListener = a0_2(5, completer)
                val surface = payload as Surface
                request.provideSurface(surface, executor, resultListener)
                return "provideSurface[request=" + textureView.surfaceRequest + " surface=" + surface + "]"
            }
        }
    }

    companion object {
        /** The ID token's claim that holds the user's session of the backend. */
        const val SESSION_CLAIM = "http://schemas.owna.com/1/2021/wcftoken"
    }
}
