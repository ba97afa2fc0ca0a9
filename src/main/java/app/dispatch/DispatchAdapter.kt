/*
 * Implements ten callback interfaces, among them CameraX, SwipeRefreshLayout, activity-result,
 * Firebase component and Shopify Storefront callbacks, and routes each call by the integer kind
 * given at construction. Each interface method either switches on kind or ignores it, and the
 * chosen branch casts target to the type it needs, so a kind paired with the wrong target fails
 * with ClassCastException. Refresh branches clear the pull spinner and reload the target screen.
 * Activity-result branches update media lists, load a cropped uri, finish an activity or pass a
 * login response on. Resolver branches store or forward the Completer and return a debug tag, and
 * f branches run SQLite transactions on an event store.
 */
package app.dispatch

import app.dispatch.ImageWriterHolder
import app.dispatch2.k
import app.capture.l_2
import android.app.Activity
import android.net.Uri
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import au.com.dortelio.domain.model.UIProduct
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.ui.library.add.lookupBarcode
import au.com.dortelio.ui.childdocument.ChildDocumentActivity
import au.com.dortelio.ui.childdocument.add.UploadChildDocumentActivity
import au.com.dortelio.ui.library.add.AddLibraryItemActivity
import au.com.dortelio.ui.library.details.LibraryDetailsActivity
import au.com.dortelio.ui.postfeedback.list.PostFeedbacksActivity
import au.com.dortelio.ui.privatenotes.add.AddPrivateNoteActivity
import au.com.dortelio.ui.schoolingonline.SchoolingOnlineActivity
import app.schooling.loadFeeds
import app.auth.AuthFlow as AuthManager
import b0.h0_2
import b0.h1_2
import b0.l2_2
import b0.m0_2
import b0.n
import b0.n0_2
import b0.q1_2
import b0.w0_2
import c6.z_2
import app.wrapper.DelegatingWrapper as DispatchCallback
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.X0
import com.canhub.cropper.Z0
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.firebase.storage.StorageRegistrar
import com.journeyapps.barcodescanner.ScanIntentResult
import com.shopify.buy3.Storefront
import app.binding2.EditTextRowBinding as AddPrivateNoteBinding
import databinding.ActivityChildDocumentBinding as ChildDocumentBinding
import app.binding2.SearchBarListBinding as LibraryDetailsBinding
import app.binding2.RefreshableListBinding as SchoolingOnlineBinding
import java.util.concurrent.TimeUnit
import androidx.camera.core.impl.ImageReaderProxy
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.login2.LoginFragment
import com.google.common.util.concurrent.Futures
import ro.p_2
import androidx.camera.core.Logger
import app.storefront.StorefrontArgumentDefiner

/**
 * Shared callback object; [kind] selects which behaviour runs and [target] is the object it acts on.
 */
class DispatchAdapter(val kind: Int, val target: Any?) :
    ImageReaderProxy.OnImageAvailableListener,
    SwipeRefreshLayout.OnRefreshListener,
    CallbackToFutureAdapter.Resolver<Any?>,
    o0.a_2,
    ActivityResultCallback<Any?>,
    z_2,
    s8.i_2,
    ComponentFactory<Any?>,
    Storefront.QueryRootQuery.ProductsArgumentsDefinition,
    Storefront.MutationQueryDefinition {

    /**
     * Ignores kind: target must be the token-create input, and StorefrontArgumentDefiner(1) picks
     * which payload fields the mutation asks for.
     */
    override fun define(query: Storefront.MutationQuery) {
        val payloadDefinition = StorefrontArgumentDefiner(1)
        query.customerAccessTokenCreate(target as Storefront.CustomerAccessTokenCreateInput, payloadDefinition)
    }

    /**
     * The session argument is ignored and kind is fixed at 9, so attachCompleter on this instance
     * submits a still capture through the given w0_2.
     */
    constructor(session: n0_2, capture: w0_2) : this(9, capture)

    /**
     * Asks for at most six products that share type, title or vendor with the target product; for
     * type Book, title Atlas and vendor Acme the query is (product_type:Book) OR (name:Atlas) OR
     * (vendor:Acme).
     */
    override fun define(arguments: Storefront.QueryRootQuery.ProductsArguments) {
        val firstArguments = arguments.first(6)
        val product = target as UIProduct
        firstArguments.query(
            "(product_type:${product.type}) OR (name:${product.title}) OR (vendor:${product.vendor})"
        )
    }

    /**
     * Kinds 17 and 18 choose the child-document and library screens, and every other kind is
     * treated as SchoolingOnlineActivity; each branch stops the pull spinner before reloading.
     */
    override fun onRefresh() {
        when (kind) {
            17 -> {
                val activity = target as ChildDocumentActivity
                (activity.getBinding() as ChildDocumentBinding).refreshLayout.isRefreshing = false
                activity.viewModel.loadDocuments(activity.childId)
            }

            18 -> {
                val activity = target as LibraryDetailsActivity
                (activity.getBinding() as LibraryDetailsBinding).refreshLayout.isRefreshing = false
                // The spinner is cleared first and the activity's own progress display is shown
                // instead while the tag is reloaded.
                activity.showProgress()
                activity.reloadFromTag()
            }

            else -> {
                val activity = target as SchoolingOnlineActivity
                (activity.getBinding() as SchoolingOnlineBinding).refreshLayout.isRefreshing = false
                activity.viewModel.loadFeeds()
            }
        }
    }

    /**
     * Kind 15 expects a ScanIntentResult; every other kind expects an ActivityResult, and an
     * unlisted kind falls into the login branch at the end.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            15 -> {
                val scanResult = result as ScanIntentResult
                val contents = scanResult.contents
                // A scan that yields no contents does nothing, so no lookup runs with a null
                // barcode.
                if (contents != null) {
                    (target as AddLibraryItemActivity).viewModel.lookupBarcode(contents)
                }
            }

            19 -> {
                val activityResult = result as ActivityResult
                // -1 is Activity.RESULT_OK
                if (activityResult.resultCode == -1) {
                    val intent = activityResult.data
                    val activity: Activity = target as PostFeedbacksActivity
                    // The returned intent is passed through unchanged to whoever started
                    // PostFeedbacksActivity, which then closes; a non-OK result leaves it open.
                    activity.setResult(-1, intent)
                    activity.finish()
                }
            }

            20 -> {
                val activityResult = result as ActivityResult
                val chooser = target as mj.o_2
                val resultCode = activityResult.resultCode
                val activity = (chooser.L as to.c_2).L as CropImageActivity
                // The crop is cancelled when the result is not OK, or when neither the result nor Y
                // supplies a uri.
                if (resultCode == -1) {
                    // Fall back to the stored uri when the result carries none
                    val uri = activityResult.data?.data ?: chooser.Y as Uri?
                    if (uri == null) {
                        activity.setResultCancel()
                    } else {
                        // The uri is stored on the activity before loading, and the load runs only
                        // when Z0 is non-null; a null Z0 leaves just the stored uri.
                        activity.X0 = uri
                        activity.Z0?.setImageUriAsync(uri)
                    }
                } else {
                    activity.setResultCancel()
                }
            }

            24 -> {
                val activityResult = result as ActivityResult
                val resultCode = activityResult.resultCode
                val activity = target as UploadChildDocumentActivity
                if (resultCode == -1) {
                    val intent = activityResult.data
                    if (intent != null) {
                        // From API 33 the typed overload of getSerializableExtra is used; older
                        // versions use the untyped one with a safe cast, so an extra that is not a
                        // list yields null rather than throwing.
                        val list = if (Build.VERSION.SDK_INT >= 33) {
                            intent.getSerializableExtra("intent_injury_media", ArrayList::class.java)
                        } else {
                            intent.getSerializableExtra("intent_injury_media") as? ArrayList<*>
                        }
                        // A missing list keeps the current medias.
                        if (list != null) {
                            @Suppress("UNCHECKED_CAST")
                            activity.medias = list as ArrayList<MediaModel>
                        }
                    }
                }
                // Runs for every result, cancelled ones included, so the preview is redrawn from
                // whatever medias now holds.
                activity.updateMediaPreview()
            }

            25 -> {
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == -1) {
                    val intent = activityResult.data
                    // Unlike kind 24, an OK result with no intent or no list replaces medias with
                    // an empty list; the count text then shows 0.
                    val list = intent?.let {
                        if (Build.VERSION.SDK_INT >= 33) {
                            it.getSerializableExtra("intent_injury_media", ArrayList::class.java)
                        } else {
                            it.getSerializableExtra("intent_injury_media") as? ArrayList<*>
                        }
                    } ?: ArrayList<Any?>()
                    val activity = target as AddPrivateNoteActivity
                    @Suppress("UNCHECKED_CAST")
                    activity.medias = list as ArrayList<MediaModel>
                    (activity.getBinding() as AddPrivateNoteBinding).mediaCountText.text =
                        activity.medias.size.toString()
                }
            }

            else -> {
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == -1) {
                    val intent = activityResult.data
                    if (intent != null) {
                        // Reached only for an OK result that carries an intent; progress is shown
                        // before the response is handed to the auth manager with a
                        // DispatchCallback of kind 28 wrapping the same fragment.
                        val fragment = target as LoginFragment
                        fragment.showProgress()
                        val authManager: AuthManager = fragment.authManager
                        authManager.handleAuthResponse(intent, DispatchCallback(28, fragment))
                    }
                }
            }
        }
    }

    /**
     * Kind 10 registers a listener on control only when input is true; null or false returns a done
     * future of null directly.
     */
    override fun apply(input: Any?): ListenableFuture<Any?> {
        // Every kind other than 10 treats target as a function and returns its result cast to
        // ListenableFuture.
        return when (kind) {
            10 -> {
                val pipeline = target as n0_2
                if (input as Boolean? == true) {
                    // The value g is read as nanoseconds and converted to whole milliseconds, so
                    // 1,500,000,000 becomes 1500 and 999,999 becomes 0.
                    val timeoutNanos = pipeline.g
                    val checker = aa.c_2(8)
                    val timeoutMillis = TimeUnit.NANOSECONDS.toMillis(timeoutNanos)
                    val listener = b0.p0_2(checker)
                    val control: n = pipeline.d
                    control.l(listener)
                    val removeListener = k(10, control, listener)
                    val future = listener.b
                    future.L.a(removeListener, control.c)
                    // nonCancellationPropagating means that cancelling the returned future does
                    // not cancel the inner future built by aj.k.
                    Futures.nonCancellationPropagating(aj.k(future, pipeline.c, timeoutMillis, 4))
                } else {
                    // Input that is false or null gets a future already completed with null and
                    // registers nothing on the control.
                    Futures.immediateFuture(null)
                }
            }

            else -> (target as (Any?) -> Any?).invoke(input) as ListenableFuture<Any?>
        }
    }

    /**
     * Returns 1 when the codec's mime equals the format's sample mime or the alternative from
     * MediaCodecUtil.getAlternativeCodecMimeType, and c(format, false) accepts the format; otherwise 0.
     */
    override fun b(item: Any?): Int {
        val codecInfo = item as c6.m_2
        val format = target as androidx.media3.common.b_2
        val sampleMimeType = format.m
        val mimeType = codecInfo.b
        // kind is ignored; codecInfo.c is evaluated only when one of the mime comparisons matches,
        // because && short-circuits.
        return if ((mimeType == sampleMimeType || mimeType == MediaCodecUtil.getAlternativeCodecMimeType(format.format)) && codecInfo.c(format, false)) 1 else 0
    }

    /**
     * Kind 0 copies each new image into a writer; every other kind passes the newest image to the
     * l2_2 target.
     */
    override fun onImageAvailable(reader: ImageReaderProxy) {
        when (kind) {
            0 -> {
                val writerHolder = target as ImageWriterHolder
                // All work happens under the lock on writerHolder.a, and d is checked inside it,
                // so once d is true no further image is acquired by this listener.
                synchronized(writerHolder.a) {
                    if (!writerHolder.d) {
                        val imageProxy = reader.acquireNextImage()
                        if (imageProxy != null) {
                            val image = imageProxy.image
                            if (image != null) {
                                // The timestamp is overridden only when g is set and h is not -1;
                                // with h = 5000 the image gets timestamp 5000, while -1 keeps the
                                // image's own value.
                                if (writerHolder.g) {
                                    val timestamp = writerHolder.h
                                    if (timestamp != -1L) {
                                        image.setTimestamp(timestamp)
                                    }
                                }
                                writerHolder.b.queueInputImage(image)
                            }
                        }
                    }
                }
            }

            else -> {
                val zslControl = target as l2_2
                try {
                    // acquireLatestImage discards older queued images, so only the newest reaches
                    // zslControl.b; an IllegalStateException is logged as a warning instead of
                    // propagating out of the callback.
                    val imageProxy = reader.acquireLatestImage()
                    if (imageProxy != null) {
                        zslControl.b.l(imageProxy)
                    }
                } catch (ex: IllegalStateException) {
                    Logger.w("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + ex.message)
                }
            }
        }
    }

    /**
     * Ignores kind and delegates to StorageRegistrar.a with the registrar held in target and the
     * given container.
     */
    override fun create(container: ComponentContainer): Any? {
        return StorageRegistrar.a(target as StorageRegistrar, container)
    }

    override fun f(): Any? {
        return when (kind) {
            1 -> {
                val store = target as bj.h_2
                val builder = p_2(12, false)
                builder.M = null
                builder.X = ArrayList<Any?>()
                builder.Y = null
                builder.L = ""
                val map = HashMap<Any?, Any?>()
                val database = store.c()
                database.beginTransaction()
                val metrics: ClientMetrics
                try {
                    // Kind 1 reads every dropped-event row inside one transaction; the cursor and
                    // an h1_2 built from store, map and builder go to G, whose result is returned
                    // as ClientMetrics.
                    metrics = bj.h_2.G(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        h1_2(store, map, builder, 3)
                    ) as ClientMetrics
                    database.setTransactionSuccessful()
                } finally {
                    // endTransaction in finally commits only when setTransactionSuccessful was
                    // reached, so an exception rolls the transaction back.
                    database.endTransaction()
                }
                metrics
            }

            2 -> {
                val store = target as bj.h_2
                // If store.L.b() returns 1,000,000 and X.d is 600,000, the cutoff is 400,000, and
                // events with timestamp_ms below it are counted per transport and then deleted.
                val cutoff = store.L.b() - store.X.d
                val database = store.c()
                database.beginTransaction()
                val deleted: Int
                try {
                    val args = arrayOf(cutoff.toString())
                    val cursor = database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args
                    )
                    try {
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            // Each transport's count is recorded as dropped for MESSAGE_TOO_OLD
                            // before deletion, so the count outlives the deleted rows.
                            store.w(count, LogEventDropped.Reason.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        cursor.close()
                    }
                    // The same args are reused inside the same transaction, so the delete matches
                    // exactly the rows counted above; kind 2 returns how many rows were deleted.
                    deleted = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                deleted
            }

            3 -> {
                val store = (target as l_2).i as bj.h_2
                val database = store.c()
                database.beginTransaction()
                try {
                    // Clearing the dropped-event counts and writing the new upload time share one
                    // transaction, so either both happen or neither does.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.L.b())
                        .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                null
            }

            else -> {
                val initializer = target as aj.o_2
                @Suppress("UNCHECKED_CAST")
                for (context in (initializer.b as bj.h_2).g(aa.c_2(13)) as Iterable<ui.j_2>) {
                    initializer.c.a(context, 1, false)
                }
                null
            }
        }
    }

    /**
     * Each branch either hands the completer on or completes it, and returns a string that
     * CallbackToFutureAdapter keeps as the future's debug tag.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return when (kind) {
            5 -> {
                val control = target as n
                val task = k(4, control, completer)
                // Kind 5 runs the update task on the control's executor c instead of on the
                // calling thread.
                control.c.execute(task)
                "updateSessionConfigAsync"
            }

            7 -> {
                val state = target as h0_2
                state.a.h.c(completer)
                // The completer is passed on first, and only then is state.b.b set to true.
                state.b.b = true
                "AePreCapture"
            }

            8 -> {
                (target as b0.j0_2).b.i.c()
                // Kind 8 calls c() and then completes with null at once, so the returned future is
                // already done.
                completer.set(null)
                "invokePostCaptureFuture"
            }

            9 -> {
                // Kind 9, the kind set by the secondary constructor, wraps the completer in m0_2
                // and submits it through the w0_2 target.
                val callback = m0_2(completer, 0)
                (target as w0_2).b(callback)
                "submitStillCapture"
            }

            11 -> {
                (target as b0.p0_2).a = completer
                "waitFor3AResult"
            }

            12 -> {
                val controller = target as q1_2
                val task = k(11, controller, completer)
                controller.b.execute(task)
                "triggerAePrecapture"
            }

            27 -> {
                val listener = target as b0.l_2
                // Kind 27 likewise only stores the completer; the tag includes the listener's
                // toString for debugging.
                listener.c = completer
                "RequestCompleteListener[$listener]"
            }

            else -> {
                val source = target as f1.d_2
                // Every unlisted kind treats target as f1.d_2 and runs the release task k(22,
                // source, completer) on source.a.
                source.a.execute(k(22, source, completer))
                "AudioSource-release"
            }
        }
    }
}
