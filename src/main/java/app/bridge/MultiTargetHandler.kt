/*
 * Bundles many unrelated callbacks behind one class: each instance is built with a kind and a
 * target, and each method casts target to the one type it needs. Only the methods that match how
 * the instance was constructed can be called on it. Four UI callbacks (search, clear, search text
 * and insets) branch on kind, while the rest depend only on the target's type. The work covers
 * caption descriptors, ID3 tags, audio attributes, crash-report settings, uncaught exceptions,
 * breadcrumbs, Retrofit calls bridged to futures, DataStore reads and edits, and API submissions
 * wrapped by runSafely. awaitResponse creates a second instance whose target is the returned
 * future, and that instance's onResponse or onFailure later completes it.
 */
package app.bridge

import adsflags.FlagStore
import analytics.EventReceiver
import android.media.AudioAttributes
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.MenuItemHoverListener
import androidx.camera.core.impl.Quirks
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.coordinatorlayout.widget.M0
import androidx.coordinatorlayout.widget.N0
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.Metadata
import androidx.media3.common.b_2
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.metadata.id3.Id3Decoder
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import api.ResponseAdapter
import api.ResponseFuture
import api.ValueHolder
import app.error.ApiError
import app.error.ApiMessageError as ResultFailure
import app.error.ApiPayloadError as ResultSuccess
import au.com.dortelio.domain.model.SettingModel
import au.com.dortelio.domain.model.UICustomer
import au.com.dortelio.ui.documents.list.DocumentActivity
import au.com.dortelio.ui.messageboard.list.MessageListActivity
import au.com.dortelio.ui.privitix.PriviTixActivity
import audio.AudioCodecRenderer
import audio.DispatchTask
import breadcrumbs.BreadcrumbSource
import com.google.android.gms.internal.ads.in0
import com.google.android.gms.internal.ads.AdsConfigFlag
import com.google.android.gms.internal.ads.tf_2
import com.google.android.gms.internal.ads.uf_2
import com.google.android.gms.tasks.Task
import com.google.common.collect.ImmutableList
import com.google.gson.JsonObject
import com.woxthebox.draglistview.DragListView
import continuations.MultiContinuation
import crashreport.BreadcrumbHandler
import crashreport.continueAfter
import crashreport.BreadcrumbWrite
import crashreport.ReportController
import crashreport.StreamUtils
import crashreport.TaskWaiter
import crashreport.UncaughtExceptionJob
import draglist.DragItemListener
import edits.StoreEdits
import encoding.TextCharsets
import filter.UserFilter as AdapterFilter
import flows.FlowOps
import futures.ResultCallback
import id3.TagDecoder
import insets.InsetsListener
import json.JsonBuilders
import logging.LogTrees
import mediacore.AudioApi29
import mediacore.AudioApi32
import mediacore.AudioSettings
import media.FormatBuilder
import media.MimeNormalizer as MimeTypeUtil
import mediautil.DeviceInfo
import mediautil.MediaLog
import menu.CascadingPopup
import menu.ShownMenuInfo
import org.json.JSONException
import org.json.JSONObject
import overlay.OverlayBridge
import app.session.SaveCustomerCoroutine as CustomerEdit
import app.session.SetIntValueCoroutine as IntValueEdit
import app.session.FlowWrapperB
import app.session.CacheClearCoroutine as MultiEdit
import app.session.SetStringKeyCoroutine as NamedValueEdit
import app.session.SaveFavoritesCoroutine as SetValueEdit
import app.session.SetStringValueCoroutine as StringValueEdit
import app.session.FlowWrapper
import requests.SubmitDiscussionRequest
import requests.SubmitLikeRequest
import requests.SubmitStatusRequest
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import runnables.DeferredAction
import au.com.dortelio.ui.view.searchview.SearchView.Callback as SearchListener
import sheets.SheetDialog
import sheets.SheetInsetsCallback
import storage.FileStore
import threads.WorkerThreadFactory
import timing.DelayedSearchTask
import ts.DescriptorPayload
import types.TypeProvider
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.lang.reflect.Type
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.Timer
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Shared listener and helper whose behaviour is selected by [kind]; [target] holds the object it works on.
 */
class MultiTargetHandler : TypeProvider, InsetsListener, BreadcrumbSource, EventReceiver, DragItemListener,
    ResultCallback, SearchListener, MenuItemHoverListener, ResponseAdapter, Callback<Any?> {

    /**
     * Fixed at construction. Only onSearch, onClear, onSearchTextChanged and onApplyInsets read
     * it. Each of them has an explicit case for some kinds and sends every other value to its else
     * branch, so an unexpected kind falls into the else cast rather than being rejected.
     */
    @JvmField
    val kind: Int

    /**
     * Methods cast this to their own expected type, so calling a method meant for another target
     * type fails with a ClassCastException. setEventReceiver is the only method that reassigns it
     * after construction.
     */
    @JvmField
    var target: Any?

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Leaves target null. logBreadcrumb treats a null target as having no receiver and does
     * nothing until setEventReceiver fills it in.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
        this.target = null
    }

    /**
     * loadCachedSettings reads this file later. It is only located here, not opened, so a missing
     * file is detected at read time.
     */
    constructor(fileStore: FileStore) {
        kind = 27
        target = File(fileStore.filesDir as File, "com.crashlytics.settings.json")
    }

    /**
     * Any kind other than 10 or 18 gets a 10-byte scratch buffer. That is exactly the ID3 header
     * size that peekId3Data peeks into on each pass.
     */
    constructor(kind: Int) {
        this.kind = kind
        target = when (kind) {
            10 -> LinkedHashSet<Any?>()
            18 -> AtomicBoolean(false)
            else -> ParsableByteArray(10)
        }
    }

    /**
     * The cast allows null, so target is null when the quirk set does not contain this quirk.
     */
    constructor(quirks: Quirks) {
        kind = 14
        target = quirks.get(IncorrectJpegMetadataQuirk::class.java) as IncorrectJpegMetadataQuirk?
    }

    /**
     * The SDK checks are independent and ascending. A level of 32 or more therefore gets both
     * extra configure calls on the same builder before build() freezes the attributes into target.
     */
    constructor(settings: AudioSettings) {
        kind = 7
        val builder = AudioAttributes.Builder()
        val builder1 = builder.setContentType(0).setFlags(0).setUsage(1)
        val sdkLevel = DeviceInfo.sdkLevel
        if (sdkLevel >= 29) {
            AudioApi29.configure(builder1, 1)
        }
        if (sdkLevel >= 32) {
            AudioApi32.configure(builder1, 0)
        }
        target = builder1.build()
    }

    /**
     * With no core threads and a SynchronousQueue, each submitted task is handed straight to an
     * idle thread or to a newly created one, since the maximum pool size is unbounded. Threads
     * idle for 60 seconds are ended, so an unused pool shrinks to zero.
     */
    constructor(threadFactory: WorkerThreadFactory) {
        kind = 5
        target = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), threadFactory)
    }

    private fun discard(value: String) {}

    /**
     * The error is always logged. Listeners hear of it only through a DispatchTask posted to the
     * dispatcher's handler, so they run on that handler's thread rather than the caller's. With no
     * handler the error is only logged.
     */
    fun onAudioSinkError(audioSinkError: Exception) {
        MediaLog.error("MediaCodecAudioRenderer", "Audio sink error", audioSinkError)
        val eventDispatcher2 = (target as AudioCodecRenderer).eventDispatcher
        val handler = eventDispatcher2.handler as Handler?
        if (handler != null) {
            handler.post(DispatchTask(4, audioSinkError, eventDispatcher2))
        }
    }

    // Reads the closed caption formats announced in a caption service descriptor (tag 134).
    fun parseCaptions(input: DescriptorPayload): List<*> {
        val psExtractReader = ParsableByteArray(input.data as ByteArray)
        // The target list is the default result. It is returned unchanged when no descriptor
        // carries tag 134.
        var closedCaptions2: List<*> = target as ImmutableList<*>
        while (psExtractReader.bytesLeft() > 0) {
            val readUnsignedByte = psExtractReader.readUnsignedByte()
            val readUnsignedByte2 = psExtractReader.readUnsignedByte()
            // Each descriptor is a tag byte, a length byte and a body. d is the body's end,
            // measured after the two header bytes. Example: tag 10 with length 4 read at position
            // 0 gives d = 2 + 4 = 6.
            val d = psExtractReader.position + readUnsignedByte2
            if (readUnsignedByte == 134) {
                val found = ArrayList<b_2>()
                // Each tag-134 descriptor starts a fresh list that replaces the result, so when
                // several appear, only the last one's entries are returned.
                closedCaptions2 = found
                // Only the low five bits count the entries, giving 0 to 31. Each entry then takes
                // 6 bytes: 3 language bytes, a flags byte, a second byte and one skipped byte.
                val closedCaptionsSize = psExtractReader.readUnsignedByte() and 0x1F
                for (i in 0 until closedCaptionsSize) {
                    val languageCode = psExtractReader.readString(3, TextCharsets.languageCodeCharset)
                    val ccData1 = psExtractReader.readUnsignedByte()
                    // The top bit picks the caption kind. Example: 0x85 is digital with channel
                    // 0x85 and 0x3F = 5, while 0x05 is not digital and always gets channel 1.
                    val isDigital = ccData1 and 0x80 != 0
                    val captionType: Int
                    val authType: String
                    if (isDigital) {
                        captionType = ccData1 and 0x3F
                        authType = "application/cea-708"
                    } else {
                        authType = "application/cea-608"
                        captionType = 1
                    }
                    val ccData2 = psExtractReader.readUnsignedByte().toByte()
                    psExtractReader.skipBytes(1)
                    // Only digital entries get initialization data: a single one-byte array
                    // holding 1 when bit 0x40 of the second byte is set and 0 otherwise. Other
                    // entries get null.
                    val initData =
                        if (isDigital) {
                            Collections.singletonList(
                                if (ccData2.toInt() and 0x40 != 0) {
                                    byteArrayOf(1)
                                } else {
                                    byteArrayOf(0)
                                }
                            )
                        } else null
                    val c = FormatBuilder()
                    c.sampleMimeType = MimeTypeUtil.normalize(authType)
                    c.language = languageCode
                    c.accessibilityChannel = captionType
                    c.initializationData = initData
                    found.add(b_2(c))
                }
            }
            // Jumping to the computed end skips descriptors with other tags. It also realigns
            // after a tag-134 body whose entries used fewer bytes than its declared length.
            psExtractReader.setPosition(d)
        }
        return closedCaptions2
    }

    /**
     * Locking the controller makes concurrent uncaught exceptions run one at a time. The job is
     * chained behind the worker's current tail under the worker lock, so it runs after all
     * previously queued work. Storing the new tail makes later submissions wait behind it. The
     * crashing thread then blocks in TaskWaiter.await. A timeout or any other exception is only
     * logged, so the method always returns normally to its caller.
     */
    fun handleUncaughtException(settingsProvider: uf_2, thread: Thread, ex: Throwable) {
        val controller = target as ReportController
        synchronized(controller) {
            val message = "Handling uncaught exception \"" + ex + "\" from thread " + thread.name
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            val currentTimeMillis = System.currentTimeMillis()
            val worker = controller.workers.common
            val job = UncaughtExceptionJob(controller, currentTimeMillis, ex, thread, settingsProvider)
            val task = synchronized(worker.lock) {
                val next = worker.tail.continueAfter(worker.executor, MultiContinuation(9, job))
                worker.tail = next
                next as Task<Any?>
            }
            try {
                TaskWaiter.await(task)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    override fun onDragPositionChanged(i: Int) {
        target as DragListView
    }

    /**
     * Returns null when the file is missing, when reading fails, or when the text is not valid
     * JSON, because JSONException is also an Exception and is caught. The finally block runs on
     * every path, including the early return before any stream exists, where it is passed null.
     */
    fun loadCachedSettings(): JSONObject? {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        var fileInputStream: FileInputStream? = null
        return try {
            val settingsFile = target as File
            if (!settingsFile.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
                return null
            }
            fileInputStream = FileInputStream(settingsFile)
            StreamUtils.streamToString(fileInputStream)
                .let(::JSONObject)
        } catch (ioe: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", ioe)
            null
        } finally {
            StreamUtils.closeOrLog(
                fileInputStream,
                "Error while closing settings cache file."
            )
        }
    }

    /**
     * Kind 0 stores the query, reloads messages, shows the refresh spinner and hides the keyboard.
     * Kind 11 does nothing here. Every other kind only hides the keyboard, because its filtering
     * happens in onSearchTextChanged.
     */
    override fun onSearch(query: String) {
        when (kind) {
            0 -> {
                val activity = target as MessageListActivity
                activity.filter = query
                activity.loadMessages(0, false)
                activity.binding.swipeRefresh.setRefreshing(true)
                val currentFocus = activity.currentFocus
                if (currentFocus != null) {
                    // The keyboard is hidden only when some view has focus, since hiding needs
                    // that view's window token.
                    val systemService = activity.getSystemService("input_method")
                    (systemService as InputMethodManager).hideSoftInputFromWindow(currentFocus.windowToken, 0)
                }
            }
            11 -> {}
            else -> {
                val activity = target as PriviTixActivity
                val currentFocus = activity.currentFocus
                if (currentFocus != null) {
                    val systemService = activity.getSystemService("input_method")
                    (systemService as InputMethodManager).hideSoftInputFromWindow(currentFocus.windowToken, 0)
                }
            }
        }
    }

    override fun onDragEnd() {
        target as DragListView
    }

    /**
     * Calls block exactly once. The result is either a success wrapping the body or a generic
     * failure. Callers such as submitLike and submitDiscussion return this value as is, so they
     * never throw for request errors.
     */
    suspend fun runSafely(block: suspend () -> Response<*>): ApiError {
        try {
            val result = block()
            // Success needs both a 2xx status and a non-null body. Every other outcome, including a
            // thrown exception, gives the same failure with code 1.
            if (result.isSuccessful) {
                val body = result.body()
                if (body != null) {
                    return ResultSuccess(body)
                }
            }
            return ResultFailure(1, "An error occurred, please try again later!", null)
        } catch (e: Exception) {
            val forest = LogTrees.forest
            e.message
            Objects.toString(block)
            forest.log()
            return ResultFailure(1, "An error occurred, please try again later!", null)
        }
    }

    /**
     * Valid only for instances whose target was built as a Type. Any other target fails the cast.
     */
    override fun getType(): Type {
        return target as Type
    }

    /**
     * Reads the first value of the preferences flow through the wrapper and casts it unchecked to
     * a set of strings. The call suspends until the store emits.
     */
    suspend fun fetchList(): Set<String> {
        val data = ((target as ValueHolder).value as DataStore<Preferences>).data
        return FlowOps.firstValue(FlowWrapperB(data, 1)) as Set<String>
    }

    /**
     * Kind 0 resets the filter to "-" and reloads from the start with the spinner showing. Kind 11
     * shows the activity's full document list again. Other kinds run the adapter filter with a
     * null constraint.
     */
    override fun onClear() {
        when (kind) {
            0 -> {
                (target as MessageListActivity).also {
                    it.filter = "-"
                    it.binding.swipeRefresh.setRefreshing(true)
                }.loadMessages(0, false)
            }
            11 -> {
                val activity = target as DocumentActivity
                DocumentActivity.showDocuments(activity, activity.documents)
            }
            else -> {
                AdapterFilter((target as PriviTixActivity).adapter).filter(null)
            }
        }
    }

    /**
     * Removes only callbacks posted with this menu as their token. This cancels the delayed action
     * that onItemHoverEnter scheduled for the same menu.
     */
    override fun onItemHoverExit(menu: MenuBuilder, item: MenuItem) {
        (target as CascadingPopup).hoverHandler.removeCallbacksAndMessages(menu)
    }

    /**
     * Kind 0 ignores text changes. The other branches either filter the documents at once or
     * debounce the search for PriviTixActivity.
     */
    override fun onSearchTextChanged(filter: String) {
        when (kind) {
            0 -> {}
            11 -> {
                val activity = target as DocumentActivity
                val documents = activity.documents
                // With no document list loaded, nothing is shown or changed.
                if (documents != null) {
                    val list = ArrayList<SettingModel>()
                    for (o in documents) {
                        val model = o as SettingModel
                        if (model.title.length > 0) {
                            val lowerTitle = model.title.lowercase(Locale.getDefault())
                            // Both sides are lowercased with the default locale, so the match
                            // ignores case. Example: filter "Pol" keeps "Policy" and "School
                            // policy". An empty filter keeps every entry with a non-empty title,
                            // while untitled entries are always dropped.
                            if (lowerTitle.contains(filter.lowercase(Locale.getDefault()), false)) {
                                list.add(model)
                            }
                        }
                    }
                    DocumentActivity.showDocuments(activity, list)
                }
            }
            else -> {
                val activity = target as PriviTixActivity
                // Cancelling the previous timer before scheduling a new one means only text left
                // unchanged for 600 ms triggers a search. Each keystroke creates a new Timer,
                // whose task runs on that timer's own thread.
                activity.searchTimer?.cancel()
                val timer = Timer()
                activity.searchTimer = timer
                timer.schedule(DelayedSearchTask(filter, activity, 1), 600L)
            }
        }
    }

    /**
     * Non-empty campaign data is stored first, unless the flag is set. Because the code switch
     * comes after, code 8157 clears the data even if this same event just stored it.
     */
    fun onOverlayEvent(overlayEvent: in0) {
        val bridge = target as OverlayBridge
        val campaignData = overlayEvent.b
        if (!TextUtils.isEmpty(campaignData)) {
            val flag: AdsConfigFlag = tf_2.Qa
            if (!(FlagStore.instance.values.get(flag) as Boolean)) {
                bridge.campaignData = campaignData
            }
        }
        val code = overlayEvent.a
        when (code) {
            8152 -> bridge.sendEvent("onLMDOverlayOpened", HashMap<String, String>())
            8153 -> bridge.sendEvent("onLMDOverlayClicked", HashMap<String, String>())
            8155 -> bridge.sendEvent("onLMDOverlayClose", HashMap<String, String>())
            8157 -> {
                bridge.campaignData = null
                bridge.pendingData = null
                bridge.active = false
            }
            // These three codes each produce the same failure event, carrying the code as a
            // decimal string, for example "8161". Codes not listed here send nothing.
            8160, 8161, 8162 -> {
                val map = HashMap<String, String>()
                map["error"] = code.toString()
                bridge.sendEvent("onLMDOverlayFailedToOpen", map)
            }
            else -> {}
        }
    }

    /**
     * Returns the future at once. The enqueued callback is a new kind-21 instance whose target is
     * that future, so its onResponse or onFailure completes it.
     */
    override fun awaitResponse(call: Call<Any?>): Any {
        val future = ResponseFuture(call)
        call.enqueue(MultiTargetHandler(21, future))
        return future
    }

    /**
     * Like each request method below, it unwraps the DataStore from the ValueHolder target and
     * passes exactly one edit object to StoreEdits.update. Each edit's second constructor argument
     * is null.
     */
    suspend fun requestStringData(settingApiID: String) {
        val holder = target as ValueHolder
        StoreEdits.update(holder.value as DataStore<Preferences>, StringValueEdit(settingApiID, null))
    }

    /**
     * Asking the parent to disallow interception keeps a scrolling ancestor from taking over the
     * touch stream while an item is dragged. The position is not used.
     */
    override fun requestNoIntercept(position: Int) {
        (target as DragListView).parent.requestDisallowInterceptTouchEvent(true)
    }

    suspend fun requestCustomerData(customer: UICustomer) {
        val holder = target as ValueHolder
        StoreEdits.update(holder.value as DataStore<Preferences>, CustomerEdit(customer, null))
    }

    suspend fun requestAllData() {
        val holder = target as ValueHolder
        StoreEdits.update(holder.value as DataStore<Preferences>, MultiEdit(2, null))
    }

    suspend fun requestNamedData(key: String) {
        val holder = target as ValueHolder
        StoreEdits.update(holder.value as DataStore<Preferences>, NamedValueEdit(key, null))
    }

    suspend fun requestIntData(settingApiID: Int) {
        val holder = target as ValueHolder
        StoreEdits.update(holder.value as DataStore<Preferences>, IntValueEdit(settingApiID, null))
    }

    suspend fun requestSetData(allUser: Set<*>) {
        val holder = target as ValueHolder
        StoreEdits.update(holder.value as DataStore<Preferences>, SetValueEdit(allUser, null))
    }

    // Moves the submenu hover timeout to the menu that follows the hovered one.
    override fun onItemHoverEnter(menu: MenuBuilder, item: MenuItem) {
        val popup = target as CascadingPopup
        val handler = popup.hoverHandler
        // A null token clears every pending callback on the handler, not just those posted for one
        // menu.
        handler.removeCallbacksAndMessages(null)
        val showingMenus = popup.showingMenus
        val count = showingMenus.size
        var size = 0
        // Linear search for the hovered menu among the showing menus, comparing by identity. It
        // leaves -1 when the menu is absent, and then nothing is scheduled.
        while (true) {
            if (size >= count) {
                size = -1
                break
            }
            if (menu === (showingMenus[size] as ShownMenuInfo).menu) break
            size++
        }
        if (size == -1) {
            return
        }
        val nullsFirst = size + 1
        // Picks the menu after the hovered one, or null when the hovered menu is last. Example:
        // with three menus showing, hovering index 1 picks index 2, while hovering index 2 gives
        // null.
        val comparator = if (nullsFirst < showingMenus.size) showingMenus[nullsFirst] as ShownMenuInfo else null
        val action = DeferredAction(this, comparator, item, menu, 11, false)
        // postAtTime expects the uptime clock, so 200 ms are added to uptimeMillis. Using the menu
        // as token lets onItemHoverExit cancel this exact action.
        val uptime = SystemClock.uptimeMillis() + 200L
        popup.hoverHandler.postAtTime(action, menu, uptime)
    }

    /**
     * Called on the kind-21 instance created by awaitResponse. A transport failure completes the
     * waiting future with the raw throwable.
     */
    override fun onFailure(call: Call<Any?>, throwable: Throwable) {
        (target as ResponseFuture).completeExceptionally(throwable)
    }

    /**
     * Returns the first emitted value of the store's data, as read through a ValueHolder built
     * with 2, cast to String.
     */
    suspend fun fetchPage(): String {
        val data = ((target as ValueHolder).value as DataStore<Preferences>).data
        return FlowOps.firstValue(ValueHolder(2, data)) as String
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val future = target as ResponseFuture
        // A response without a 2xx status fails the future with an HttpException that carries the
        // response. With one the future completes with the body, which may be null.
        if (response.isSuccessful) {
            future.complete(response.body())
        } else {
            future.completeExceptionally(HttpException(response))
        }
    }

    /**
     * A throwable from set is forwarded to the same completer as its exception, so the future
     * still completes.
     */
    override fun offerResult(result: Any?) {
        val completer = target as CallbackToFutureAdapter.Completer<Any?>
        try {
            completer.set(result)
        } catch (ue: Throwable) {
            completer.setException(ue)
        }
    }

    override fun onError(ue: Throwable) {
        (target as CallbackToFutureAdapter.Completer<Any?>).setException(ue)
    }

    /**
     * The fields are nested under a "discussion" key, with RemoveLike sent as a JSON boolean.
     * Sending happens through runSafely, so any failure arrives as the generic failure with code
     * 1.
     */
    suspend fun submitLike(
        centreId: String,
        staffId: String,
        token: String,
        centreName: String,
        staffName: String,
        id: String,
        removeLike: Boolean
    ): ApiError {
        val obj = JsonBuilders.objectOf("CentreId", centreId, "Centre", centreName)
        obj.addProperty("Token", token)
        obj.addProperty("StaffId", staffId)
        obj.addProperty("StaffName", staffName)
        obj.addProperty("Id", id)
        obj.addProperty("RemoveLike", removeLike)
        val jsonObject = JsonObject()
        jsonObject.add("discussion", obj)
        // The requests go to this handler's API (its target).
        val handler = this
        return handler.runSafely(SubmitLikeRequest(handler, jsonObject, null))
    }

    /**
     * Suspends until the store emits, then casts the wrapper's first value to String.
     */
    suspend fun fetchData(): String {
        val data = ((target as ValueHolder).value as DataStore<Preferences>).data
        return FlowOps.firstValue(FlowWrapper(data, 0)) as String
    }

    /**
     * Despite its name, it returns the stored customer, which is null when the wrapper yields
     * none.
     */
    suspend fun fetchCount(): UICustomer? {
        val data = ((target as ValueHolder).value as DataStore<Preferences>).data
        return FlowOps.firstValue(FlowWrapper(data, 1)) as UICustomer?
    }

    /**
     * Token, StaffId, RoomId, RoomName and CentreId go into the first object, and StaffName and
     * Status are added through extend. The first object is then added under "status" to the object
     * extend returned.
     */
    suspend fun submitRoomStatus(
        centreId: String,
        staffId: String,
        token: String,
        staffName: String,
        roomId: String,
        roomName: String,
        status: String
    ): ApiError {
        val gIN = JsonBuilders.objectOf("Token", token, "StaffId", staffId)
        gIN.addProperty("RoomId", roomId)
        gIN.addProperty("RoomName", roomName)
        gIN.addProperty("CentreId", centreId)
        val ph = JsonBuilders.extend(gIN, "StaffName", staffName, "Status", status)
        ph.add("status", gIN)
        // The requests go to this handler's API (its target).
        val handler = this
        return handler.runSafely(SubmitStatusRequest(handler, ph, null))
    }

    /**
     * Does nothing until a receiver has been set. The event becomes "$A$:" plus its JSON, and the
     * write is submitted to the common worker with the milliseconds elapsed since the core
     * started, so the caller does not wait for storage. A JSONException drops the event with a
     * warning.
     */
    override fun logBreadcrumb(name: String, params: Bundle) {
        val receiver = target as BreadcrumbHandler?
        if (receiver != null) {
            try {
                val serializedEvent: String = "\$A\$:" + toEventJson(name, params)
                val core = receiver.core
                val elapsed = System.currentTimeMillis() - core.startTime
                core.workers.common.submit(BreadcrumbWrite(core, elapsed, serializedEvent, 0))
            } catch (ex: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    /**
     * Kind 1 swaps the sheet dialog's insets callback. Every other kind handles a
     * CoordinatorLayout target. Both branches return the insets unchanged and unconsumed.
     */
    override fun onApplyInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            1 -> {
                val dialog = target as SheetDialog
                val previous = dialog.insetsCallback
                if (previous != null) {
                    // The old callback is removed before a new one is built for the fresh insets.
                    // Re-applying insets therefore never leaves two callbacks registered.
                    dialog.behavior.t1.remove(previous)
                }
                val callback = SheetInsetsCallback(dialog.container, windowInsets)
                dialog.insetsCallback = callback
                callback.attachWindow(dialog.window)
                val behavior = dialog.behavior
                val current = dialog.insetsCallback
                val callbacks = behavior.t1
                // The contains check keeps the new callback from being added twice if the
                // collection already holds it.
                if (!callbacks.contains(current)) {
                    callbacks.add(current)
                }
                return windowInsets
            }
            else -> {
                (target as CoordinatorLayout).also {
                    // Work is skipped when the incoming insets equal the ones already held, so
                    // dispatching the same insets again causes no relayout.
                    if (!Objects.equals(it.M0, windowInsets)) {
                        it.M0 = windowInsets
                        val drawsBackground = windowInsets.systemWindowInsetTop > 0
                        it.N0 = drawsBackground
                        // The view skips drawing only when there is no top system inset and no
                        // background, so there is nothing for it to paint.
                        it.setWillNotDraw(!drawsBackground && it.background == null)
                        val impl = windowInsets
                        if (!impl.isConsumed()) {
                            val childCount = it.childCount
                            for (i in 0 until childCount) {
                                val childAt = it.getChildAt(i)
                                if (childAt.fitsSystemWindows &&
                                    (childAt.layoutParams as CoordinatorLayout.LayoutParams).behavior != null &&
                                    impl.isConsumed()
                                ) {
                                    break
                                }
                            }
                        }
                        it.requestLayout()
                    }
                }
                return windowInsets
            }
        }
    }

    /**
     * Replaces any earlier receiver. From then on logBreadcrumb forwards events to this receiver's
     * core.
     */
    override fun setEventReceiver(breadcrumbEventReceiver: BreadcrumbHandler) {
        target = breadcrumbEventReceiver
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    suspend fun submitDiscussion(
        centreId: String,
        staffId: String,
        token: String,
        centreName: String,
        staffName: String,
        id: String
    ): ApiError {
        // StaffName and Id are added through extend onto this object. The object is then nested
        // under "discussion" and sent through runSafely.
        val obj = JsonBuilders.objectOf("CentreId", centreId, "Centre", centreName)
        obj.addProperty("Token", token)
        obj.addProperty("StaffId", staffId)
        val jsonObject = JsonBuilders.extend(obj, "StaffName", staffName, "Id", id)
        jsonObject.add("discussion", obj)
        // The requests go to this handler's API (its target).
        val handler = this
        return handler.runSafely(SubmitDiscussionRequest(handler, jsonObject, null))
    }

    // Peeks consecutive ID3 tags at the start of the input, decodes the first one and leaves the peek position after them.
    fun peekId3Data(input: ExtractorInput, predicate: Id3Decoder.FramePredicate?): Metadata? {
        val scratch = target as ParsableByteArray
        var metadata: Metadata? = null
        var peekedBytes = 0
        while (true) {
            try {
                // Running out of input while peeking a 10-byte header ends the scan normally. A
                // tag whose body is truncated is not caught here, so that EOFException propagates.
                input.peekFully(scratch.data, 0, 10, false)
            } catch (e: EOFException) {
                break
            }
            scratch.setPosition(0)
            // 4801587 is the "ID3" header marker
            if (scratch.readUnsignedInt24() != 4801587) {
                break
            }
            // The three skipped bytes are the version and flags. The size that follows is
            // synchsafe, using 7 bits per byte. Example: bytes 00 00 02 01 give 2 × 128 + 1 = 257
            // frame bytes and a 267-byte tag.
            scratch.skipBytes(3)
            val framesLength = scratch.readSynchSafeInt()
            val tagLength = framesLength + 10
            // Only the first tag is copied whole, header included, and decoded. Later tags are
            // skipped by advancing the peek position. If decoding gives null, the next tag is
            // decoded instead.
            if (metadata == null) {
                val tagData = ByteArray(tagLength)
                System.arraycopy(scratch.data, 0, tagData, 0, 10)
                input.peekFully(tagData, 10, framesLength, false)
                metadata = TagDecoder(predicate).decode(tagLength, tagData)
            } else {
                input.advancePeekPosition(framesLength, false)
            }
            peekedBytes += tagLength
        }
        // Resetting and then advancing by the summed tag lengths leaves the peek position just
        // past all tags. The read position is untouched.
        input.resetPeekPosition()
        input.advancePeekPosition(peekedBytes, false)
        return metadata
    }

    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun toEventJson(name: String, params: Bundle): String {
            val eventJsonObject = JSONObject()
            val paramsJsonObject = JSONObject()
            for (key in params.keySet()) {
                paramsJsonObject.put(key, params.get(key))
            }
            eventJsonObject.put("name", name)
            eventJsonObject.put("parameters", paramsJsonObject)
            return eventJsonObject.toString()
        }
    }
}
