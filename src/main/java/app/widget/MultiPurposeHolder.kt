/*
 * Bundles many unrelated callback roles into one class: the integer kind picks the role and the
 * single value field holds that role's collaborator. Constructors set both, and some build the
 * collaborator themselves, such as a shared preferences file, a parse buffer, a counter or a
 * structural state. Each overridden method casts value to the one type it needs and delegates to
 * it, so an instance only works for the methods that match how it was built. The roles cover
 * connection retry planning, HTTP call adaptation and coroutine resumption, crash report sending,
 * JSON request logging, subtitle cue parsing, menu and inset callbacks, and future completers.
 */
package app.widget

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Base64
import android.util.JsonWriter
import android.util.Log
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.impl.WorkDatabase
import app.analytics.AnalyticsEventListener
import app.api.ResponseAdapter
import api.ResponseFuture
import app.bridge.MultiTargetHandler
import app.checks.Checks
import app.compose.StateFactory
import app.compose.StatePolicies
import app.concurrent.CompleterListener
import app.connection.ConnectionPlanner
import app.connection.ExchangeFinder
import app.connection.Planner
import app.connection.PooledConnection
import app.coroutines.ResumableContinuation
import app.crash.CrashReportManager
import app.crash.ReportTask
import androidx.media3.common.text.Cue
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.extractor.text.CuesWithTiming
import app.delegate.SettingsContinuation
import app.error.ApiService as ServiceApi
import app.events.EventLogger
import app.futures.ChainedFuture
import app.futures.CombinedListFuture
import app.json.ApiException
import app.layout.LayoutElement
import app.log.Digests
import app.log.JsonWritable
import app.media.ParserChecks
import app.media.ResultConsumer
import app.menu.MenuPresenterCallback
import app.metadata.Metadata
import app.metadata.MetadataExtras
import app.metadata.MetadataSource
import app.outcome.ResultUtils
import app.request.TypedRequest
import app.settings.AppSettings
import app.subtitle.OutputOptions
import app.subtitle.SubtitleParser
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import app.text.Encodings
import app.touch.DragListener
import app.view.InsetNotifier
import app.webvtt.CueParser
import com.google.android.gms.internal.ads.WebvttCueInfoBuilder
import com.google.android.gms.internal.ads.ld1
import com.google.android.gms.internal.ads.or_2
import com.google.android.gms.internal.ads.p7_2
import com.google.android.gms.internal.ads.LoadError
import com.woxthebox.draglistview.DragListView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Invocation
import retrofit2.Response
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger

class MultiPurposeHolder :
    MenuPresenterCallback,
    OnApplyWindowInsetsListener,
    AnalyticsEventListener,
    DragListener,
    CompleterListener,
    ExchangeFinder,
    p7_2,
    SettingsContinuation,
    JsonWritable,
    TypedRequest,
    SubtitleParser,
    Callback<Any?>,
    ResponseAdapter
{
    // Which role this instance plays; selects the behavior of the shared methods.
    val kind: Int

    // Holds the role's collaborator, whose type follows from the constructor used, for example an
    // AtomicInteger for kind 19 or a ParsableByteArray for kind 25; a method called on an instance
    // of another role throws ClassCastException at its cast.
    var value: Any? = null

    constructor(kind: Int, value: Any?) {
        this.kind = kind
        this.value = value
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    // Tags the role as kind 24 and stores a fresh state created with the structural policy and a
    // null initial value.
    constructor(layoutNode: LayoutElement) {
        this.kind = 24
        this.value = StateFactory.createState(null, StatePolicies.STRUCTURAL)
    }

    constructor(database: WorkDatabase) {
        this.kind = 15
        this.value = database
    }

    // Kind 22 keeps the preferences file as value, then uses a marker file in the no-backup
    // directory to detect a restore: files there are excluded from backup, so the marker is
    // missing after a restore even when the preferences came back.
    constructor(context: Context) {
        this.kind = 22
        val sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0)
        this.value = sharedPreferences
        val noBackupFilesDir = context.noBackupFilesDir
        val file = File(noBackupFilesDir, "com.google.android.gms.appid-no-backup")

        // An existing marker means this install already ran, so stored entries are kept.
        if (file.exists()) {
            return
        }
        try {
            // createNewFile returns false when the marker already exists, so only the call that
            // actually creates it goes on to check and clear.
            if (!file.createNewFile()) {
                return
            }
            // A freshly created marker file means the app data was restored; drop the stale state.
            if (!hasSavedEntries(sharedPreferences)) {
                return
            }
            Log.i(
                "FirebaseMessaging",
                "App restored, clearing state"
            )
            // Reached only when the marker was just created and the preferences are non-empty; an
            // empty file skips both the log and the commit.
            clear()
        } catch (e: IOException) {
            // A failure to create the marker is not rethrown; it is logged only when debug logging
            // is enabled for the tag, and the preferences stay as they are.
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                Log.d(
                    "FirebaseMessaging",
                    "Error creating file in no backup dir: " + e.message
                )
            }
        }
    }

    // Kind 17 stores the report task that onSettingsLoaded later reads its manager from.
    constructor(reportTask: ReportTask, name: String) {
        this.kind = 17
        this.value = reportTask
    }

    // Builds the collaborator from the kind alone: 19 gets a zeroed AtomicInteger, 25 gets the
    // empty buffer that parseCues reuses, and every other kind gets an ld1 created with 1, which
    // is what acquireIf casts to.
    constructor(kind: Int) {
        this.kind = kind
        this.value = when (kind) {
            19 -> AtomicInteger(0)
            25 -> ParsableByteArray()
            else -> ld1(1)
        }
    }

    // Commits synchronously under this instance's lock, so the clear is finished before the
    // constructor returns.
    private fun clear() {
        synchronized(this) {
            (value as SharedPreferences).edit().clear().commit()
        }
    }

    // Counts every stored entry regardless of key; a single entry is enough to make the result
    // true.
    private fun hasSavedEntries(sharedPreferences: SharedPreferences): Boolean {
        synchronized(this) { return sharedPreferences.all.isNotEmpty() }
    }

    // Forwards each bundle to the held EventLogger under fixed origin and event name strings.
    override fun logAnalyticsEvent(bundle: Bundle) {
        (value as EventLogger).logEvent("clx", "_ae", bundle)
    }

    // Closes the action menu through the held delegate on every call, whatever the flag.
    override fun notifyItemChanged(menu: MenuBuilder, z: Boolean) {
        (value as ActivityDelegate).closeActionMenu(menu)
    }

    // Tries plans from the planner until one yields a connection: each pass checks for
    // cancellation, takes the next plan and, if it is not ready, connects TCP and then TLS, the
    // second only when TCP neither failed nor returned a follow-up plan.
    override fun proceedWithRetry(): PooledConnection {
        var firstException: IOException? = null
        while (true) {
            val planner = value as ConnectionPlanner
            // Checked at the start of every pass, so a cancel is noticed before the next plan is
            // tried.
            if (planner.call.isCanceled()) {
                throw IOException("Canceled")
            }
            try {
                val plan = planner.plan()
                if (!plan.isReady()) {
                    var result = plan.connectTcp()
                    if (result.nextPlan == null && result.throwable == null) {
                        result = plan.connectTls()
                    }
                    val followUp = result.nextPlan
                    val exception = result.throwable
                    // Rethrown so the catch below can record it; a throwable that is not an
                    // IOException is not caught there and leaves the method.
                    if (exception != null) {
                        throw exception
                    }
                    // A follow-up plan is pushed to the front of the deferred queue, so the next
                    // pass tries it before any other plan.
                    if (followUp != null) {
                        planner.deferredPlans.addFirst(followUp)
                        continue
                    }
                }
                // Ready plans skip both connect steps and go straight to success handling.
                return plan.handleSuccess()
            } catch (e: IOException) {
                // The first failure is the one finally thrown and later ones are attached as
                // suppressed exceptions, e.g. three failed plans throw the first with two
                // suppressed.
                if (firstException == null) {
                    firstException = e
                } else {
                    firstException.addSuppressed(e)
                }
                // The loop ends with an exception only once the planner reports no further plan;
                // otherwise it starts another pass.
                if (!planner.hasNext(null)) {
                    throw firstException
                }
            }
        }
    }

    // Exposes the same planner that the retry loop draws plans from.
    override fun getCall(): Planner {
        return value as ConnectionPlanner
    }

    override fun e(q: LoadError) {
        (value as or_2).c(q)
    }

    override fun getType(): Type? {
        return value as Type
    }

    // Returns the future at once; the enqueued callback, built with kind 21 around that future,
    // runs later when the call finishes.
    override fun adapt(call: Call<Any?>): Any {
        val future = ResponseFuture(call)
        call.enqueue(MultiTargetHandler(21, future))
        return future
    }

    // Forwards count to the held ld1 only when enabled is true; otherwise nothing happens.
    fun acquireIf(count: Int, enabled: Boolean) {
        val counter = value as ld1
        if (enabled) {
            counter.a(count)
        }
    }

    @Throws(IOException::class)
    override fun writeParams(writer: JsonWriter) {
        // Writes a params object whose body is inlined as Base64 for arrays under 10000 bytes,
        // while larger ones get an MD5 digest of the Base64 text instead, e.g. 9999 bytes are
        // inlined and 10000 bytes are digested.
        writer.name("params").beginObject()
        val bytes = value as ByteArray
        val bytesLength = bytes.size
        val body = Base64.encodeToString(bytes, 0)
        if (bytesLength < 10000) {
            writer.name("body").value(body)
        } else {
            val md5 = Digests.hash(body, "MD5")
            // When hashing returns null, neither body nor digest is written and only the length
            // remains.
            if (md5 != null) {
                writer.name("bodydigest").value(md5)
            }
        }
        // The length is the raw byte count, not the Base64 length, and is written in both
        // branches.
        writer.name("bodylength").value(bytesLength.toLong())
        writer.endObject()
    }

    // Reads the bytes in the range from offset to offset + size as a sequence of size-and-type
    // boxes and turns each box of the first recognized type into one cue; every other top-level
    // box is skipped whole.
    override fun parseCues(
        cuesBytes: ByteArray,
        offset: Int,
        size: Int,
        options: OutputOptions,
        cuesConsumer: ResultConsumer
    ) {
        val buffer = value as ParsableByteArray
        // Setting the limit to offset + size before moving the position keeps bytesLeft counting
        // only this range.
        buffer.reset(cuesBytes, offset + size)
        buffer.setPosition(offset)
        val allCues: MutableList<Cue> =
            ArrayList<Cue>()
        while (buffer.bytesLeft() > 0) {
            ParserChecks.checkInput(
                "Incomplete Mp4Webvtt Top Level box header found.",
                buffer.bytesLeft() >= 8
            )
            // Box sizes include the 8-byte header of two ints, so a 40-byte box carries 32 bytes
            // of child boxes.
            val boxSize = buffer.readInt()
            val boxType: Int = buffer.readInt()
            if (boxType == 1987343459) {
                var payloadRemainingBytes: Int = boxSize - 8
                var cueText: CharSequence? = null
                var cueBuilder: Cue.Builder? = null
                while (payloadRemainingBytes > 0) {
                    ParserChecks.checkInput(
                        "Incomplete vtt cue box header found.",
                        payloadRemainingBytes >= 8
                    )
                    val cueBoxSize: Int = buffer.readInt()
                    val cueBoxType: Int = buffer.readInt()
                    payloadRemainingBytes -= 8
                    val boxPayloadSize: Int = cueBoxSize - 8
                    // Each child payload is decoded as UTF-8 text before its type is checked, so
                    // children of unknown type are still consumed and skipped.
                    val boxPayload = String(
                        buffer.data, buffer.position, boxPayloadSize, Encodings.UTF_8
                    )
                    buffer.skipBytes(boxPayloadSize)
                    // The remaining payload shrinks by the header and the payload, e.g. 32 bytes
                    // with one 20-byte child leave 12 for the next child.
                    payloadRemainingBytes =
                        payloadRemainingBytes - boxPayloadSize
                    // A settings child builds a new cue builder that replaces any earlier one, so
                    // the last settings child wins.
                    if (cueBoxType == 1937011815) {
                        val cueInfoBuilder = WebvttCueInfoBuilder()
                        CueParser.parseSettings(
                            boxPayload,
                            cueInfoBuilder
                        )
                        cueBuilder = cueInfoBuilder.toCueBuilder()
                        continue
                    }
                    // A text child is parsed after trimming leading and trailing characters at or
                    // below space.
                    if (cueBoxType == 1885436268) {
                        cueText = CueParser.parseText(
                            null, boxPayload.trim { it <= ' ' },
                            Collections.emptyList()
                        )
                    }
                }
                // A box without a text child still yields a cue, with empty text.
                if (cueText == null) {
                    cueText = ""
                }
                val cue: Cue
                if (cueBuilder != null) {
                    cueBuilder.setText(cueText)
                    cue = cueBuilder.build()
                } else {
                    // Without a settings child the cue starts from default cue info and only the
                    // text is set.
                    val cueInfoBuilder = WebvttCueInfoBuilder()
                    cueInfoBuilder.text = cueText
                    cue = cueInfoBuilder.toCueBuilder().build()
                }
                allCues.add(cue)
            } else {
                buffer.skipBytes(boxSize - 8)
            }
        }
        // All cues reach the consumer in one batch with the same fixed constant for both timing
        // arguments, even when the list is empty.
        cuesConsumer.accept(CuesWithTiming(allCues, -9223372036854775807L, -9223372036854775807L))
    }

    // Resumes the continuation once per response: with the body for a successful non-null result,
    // with an ApiException wrapping the response for a non-2xx status, or with a failure when a
    // successful response had no body.
    override fun onResponse(call: Call<Any?>, apiResponse: Response<Any?>) {
        val rawResponse = apiResponse.raw()
        val continuation = value as ResumableContinuation
        if (rawResponse.isSuccessful) {
            val response = apiResponse.body()
            if (response == null) {
                val request = call.request()
                // Names the service method from the request's Invocation tag. The !! throws if
                // the tag is missing.
                val invocation = request.tag(Invocation::class.java)!!
                // The message names the interface and the invoked method, so the null body can be
                // traced to its declaration.
                val ex = KotlinNullPointerException(
                    "Response from " + ServiceApi::class.java.name + '.' + invocation.method().name +
                            " was null but response body type was declared as non-null"
                )
                continuation.resumeWith(ResultUtils.createFailure(ex))
            } else {
                continuation.resumeWith(response)
            }
        } else {
            continuation.resumeWith(ResultUtils.createFailure(ApiException(apiResponse)))
        }
    }

    // Notifies the window callback that the menu opened when a callback is set, and reports true
    // even when it is null.
    override fun openPanel(menu: MenuBuilder): Boolean {
        val windowCallback = (value as ActivityDelegate).window.callback
        windowCallback?.onMenuOpened(108, menu)
        return true
    }

    override fun detachListView() {
        value as DragListView
    }

    // A null settings value still returns a completed task so that callers waiting on it proceed;
    // otherwise the task finishes when both the pending report sending and the worker submission
    // finish, and it fails if either fails.
    override fun onSettingsLoaded(settingsData: Any?): Task<*> {
        val task: Task<*>
        if ((settingsData as AppSettings?) == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.",
                null)
            task = Tasks.forResult(null)
        } else {
            val reportTask = value as ReportTask
            // Both tasks come from the report task's manager: one from sending its pending
            // reports, one from its worker on the common executor.
            val systemTask = CrashReportManager.sendPendingReports(reportTask.manager)
            val manager = reportTask.manager
            task = Tasks.whenAll(
                Arrays.asList<Task<*>>(systemTask, manager.worker.submit(null, manager.executors.common))
            )
        }
        return task
    }

    override fun getRequestType(): Int {
        return 2
    }

    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // Copies the left, top and right system window insets into the notifier before notifying
        // it; the bottom inset is not copied, and the insets are returned unconsumed.
        val left = insets.systemWindowInsetLeft
        val notifier = value as InsetNotifier
        notifier.insetLeft = left
        notifier.insetTop = insets.systemWindowInsetTop
        notifier.insetRight = insets.systemWindowInsetRight
        notifier.onInsetsChanged()
        return insets
    }

    override fun onDetach() {
        value as DragListView
    }

    override fun onFailure(
        call: Call<Any?>,
        throwable: Throwable
    ) {
        // Wraps the throwable unchanged as a failed result and resumes the continuation with it.
        val failure = ResultUtils.createFailure(throwable)
        (value as ResumableContinuation).resumeWith(failure)
    }

    // Kind 8 stores the completer on a ChainedFuture and every other kind on a CombinedListFuture;
    // checkState rejects a second completer, and the returned string is only a label.
    override fun setResult(h: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            8 -> {
                val chain = value as ChainedFuture
                Checks.checkState("The result can only set once!", chain.completer == null)
                chain.completer = h
                return "FutureChain[$chain]"
            }
            else -> {
                val future = value as CombinedListFuture
                Checks.checkState("The result can only set once!", future.completer == null)
                future.completer = h
                return "ListFuture[$this]"
            }
        }
    }

    // Wraps a fresh snapshot from the source and attaches a newly created extras object, so each
    // call returns its own metadata.
    fun buildMetadata(): Metadata {
        val snapshot = (value as MetadataSource).snapshot()
        val extras = MetadataExtras()
        val metadata = Metadata(snapshot)
        metadata.extras = extras
        return metadata
    }
}
