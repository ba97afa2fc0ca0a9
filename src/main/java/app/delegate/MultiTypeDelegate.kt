/*
 * Lets one class stand in for many unrelated listener, callback and factory interfaces by keeping
 * a single untyped target and a numeric kind. Each constructor decides what target holds, and each
 * callback casts target to the one type it needs before acting on it. An instance therefore only
 * works for the callbacks that match the object it was built with, and any other pairing fails at
 * the cast with ClassCastException. The callbacks do not call each other and share no state apart
 * from target and kind.
 */
package app.delegate

import accessibility.ViewAction
import adapters.KindCallback
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.SystemClock
import android.util.Log
import android.view.GestureDetector
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.appcompat.widget.RemoteCall
import androidx.lifecycle.viewModelScope
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.r
import androidx.media3.common.util.Assertions
import au.com.dortelio.domain.model.BaseModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.menu.MenuFragment
import au.com.dortelio.ui.menu.MenuViewModel
import au.com.dortelio.ui.velnovex.add.AddStaffMeetingActivity
import callbacks.BlockCallback
import androidx.core.util.Preconditions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.internal.ads.rb_2
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.behavior.listener
import com.google.android.material.behavior.swipeDirection
import containers.SizedContainer
import data.MenuFetchBlock
import databinding.FragmentMenuBinding as MenuBinding
import dialogs.ConfirmAction
import dialogs.DismissAction
import diffing.DifferConfig
import dispatch.BackgroundDispatcher
import encoder.Encoder
import encoder.InputBuffer
import events.EachFlow
import filter.FilterListener
import flow.Flows
import futures.FutureCallback
import futures.Futures
import gms.CompositeConnection
import gms.ConnectionCallbacks
import gms.ConnectionFailedListener
import java.io.Serializable
import java.util.ArrayDeque
import java.util.concurrent.locks.ReentrantLock
import loaders.AssetLoader
import loaders.AssetStreamFactory
import loaders.ContentUriLoader
import loaders.Loader
import loaders.LoaderFactory
import loaders.LoaderRegistry
import loaders.UriStreamFactory
import loading.LoadListener
import menuitems.MenuResultBlock
import paging.DiffSnapshot
import profile.DiagnosticsCallback
import app.di.StringResources as Strings
import search.QueryListener
import snapshot.SnapshotStates
import snapshot.StatePolicies
import state.StateHolder
import state.StateProvider
import tasks.SurfaceEventTask
import telemetry.TelemetryClient
import telemetry.TelemetryService
import timing.TimeSource
import tracking.ValueTracker
import app.dortelio.helper.AppHelper
import app.dortelio.helper.PendingList
import values.IntValue
import values.ValueListener
import video.VideoRenderer
import video.VideoSinkListener

/**
 * Each override below is meaningful only for the target type it casts to; the interfaces are
 * grouped here so one instance can be registered wherever its target is expected.
 */
class MultiTypeDelegate :
    QueryListener,
    StateProvider,
    ViewAction,
    ConnectionCallbacks,
    FutureCallback,
    DiagnosticsCallback,
    FilterListener,
    LoaderFactory,
    AssetStreamFactory,
    UriStreamFactory,
    LoadListener,
    ConnectionFailedListener,
    RemoteCall,
    ValueListener,
    VideoSinkListener {

    /**
     * Fixed at construction; within this class only createLoader reads it, and value 18 picks the
     * asset loader.
     */
    val kind: Int
    /**
     * Mutable because the gesture constructor can only assign its detector after delegating to the
     * primary constructor.
     */
    var target: Any?

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Uses kind 27 and wraps the given type in an IntValue held by a snapshot mutable state with
     * the default policy.
     */
    constructor(type: Int) : this(27, SnapshotStates.mutableStateOf(IntValue(type), StatePolicies.DEFAULT))

    /**
     * Delegates with a null target first, since the detector needs the context and listener, then
     * replaces target with the new GestureDetector under kind 14.
     */
    constructor(context: Context, listener: GestureDetector.OnGestureListener) : this(14, null) {
        this.target = GestureDetector(context, listener, null)
    }

    /**
     * Only kinds 6 and 9 get a fresh container: kind 6 gets SizedContainer(13) and kind 9 an empty
     * ArrayDeque. Any other kind leaves target null.
     */
    constructor(kind: Int, flags: Byte) : this(kind, null) {
        when (kind) {
            6 -> target = SizedContainer(13)
            9 -> target = ArrayDeque<Any>()
        }
    }

    companion object {
        /**
         * JvmStatic lets Java callers use this without going through Companion. It builds a kind
         * 16 instance that wraps a CollectionItemInfo obtained from the six arguments.
         */
        @JvmStatic
        fun obtainCollectionItemInfo(
            rowIndex: Int,
            rowSpan: Int,
            columnIndex: Int,
            columnSpan: Int,
            heading: Boolean,
            selected: Boolean
        ): MultiTypeDelegate {
            return MultiTypeDelegate(
                16,
                AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, heading, selected)
            )
        }
    }

    /**
     * Builds a menu fetch from stored session values plus userId, runs its upstream on the
     * background dispatcher and feeds each emission to MenuResultBlock. The collection is launched
     * in the view model's scope, so it ends when that scope is cancelled.
     */
    override fun refreshMenu(userId: String) {
        val host = target as MenuFragment
        val viewModel = host.menuViewModel

        // The elvis covers both a missing prefs object and a missing key, so the request always
        // receives non-null strings, possibly empty.
        val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
        val uId      = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
        val token    = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""

        val repository = viewModel.sessionStore
        val request = MenuFetchBlock(repository, centreId, uId, token, userId, null)
        val requestFlow = BlockCallback(request)
        val backgroundFlow = Flows.flowOn(requestFlow, BackgroundDispatcher.INSTANCE)
        val onResult = MenuResultBlock(viewModel, null)
        Flows.launchIn(EachFlow(backgroundFlow, onResult), viewModel.viewModelScope)
    }

    /**
     * The write and onResultChanged happen under the connection's lock, so threads using the same
     * lock see them as one step. The finally block releases the lock even if the notification
     * throws.
     */
    override fun handleConnectionFailure(connectionResult: ConnectionResult) {
        val handler = target as CompositeConnection
        handler.lock.lock()
        try {
            handler.connectionResult = connectionResult
            CompositeConnection.onResultChanged(handler)
        } finally {
            handler.lock.unlock()
        }
    }

    /**
     * Reports the failure to the encoder with code 0 and passes the cause along unchanged.
     */
    override fun onBufferError(exception: Throwable) {
        (target as Encoder).notifyError(0, "Unable to acquire InputBuffer.", exception)
    }

    // ── areItemsTheSame ───────────────────────────────────────────────────────
    fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Both lists are indexed as ArrayLists, so a position outside either list throws
        // IndexOutOfBoundsException before any comparison.
        val differ = target as DiffSnapshot
        val oldMain = (differ.oldItems as ArrayList<*>)[oldItemPosition]
        val newMain = (differ.newItems as ArrayList<*>)[newItemPosition]
        // Both present defers to the item callback; both null counts as the same item; exactly one
        // null means different items and returns false.
        if (oldMain != null && newMain != null) {
            val callback = (differ.config as DifferConfig).settings.itemCallback
            return (callback as DiffUtil.ItemCallback<Any>).areItemsTheSame(oldMain, newMain)
        }
        if (oldMain != null || newMain != null) {
            return false
        }
        return true
    }

    // ── areContentsTheSame ────────────────────────────────────────────────────

    fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val differ = target as DiffSnapshot
        val oldMain = (differ.oldItems as ArrayList<*>)[oldItemPosition]
        val newMain = (differ.newItems as ArrayList<*>)[newItemPosition]
        if (oldMain != null && newMain != null) {
            val callback = (differ.config as DifferConfig).settings.itemCallback
            return (callback as DiffUtil.ItemCallback<Any>).areContentsTheSame(oldMain, newMain)
        }
        return oldMain == null && newMain == null
    }

    // ── ensureItemsPresent ────────────────────────────────────────────────────

    fun ensureItemsPresent(oldItemPosition: Int, newItemPosition: Int) {
        val differ = target as DiffSnapshot
        val oldMain = (differ.oldItems as ArrayList<*>)[oldItemPosition]
        val newMain = (differ.newItems as ArrayList<*>)[newItemPosition]
        if (oldMain == null || newMain == null) {
            throw AssertionError()
        }
        (differ.config as DifferConfig).settings.itemCallback
    }

    /**
     * The child, if present, is handed to r and has its animation cleared before removal.
     * removeViewAt runs even when getChildAt finds no view at that index.
     */
    fun removeChildAt(index: Int) {
        val recyclerView = target as RecyclerView
        val view = recyclerView.getChildAt(index)
        if (view != null) {
            recyclerView.r(view)
            view.clearAnimation()
        }
        recyclerView.removeViewAt(index)
    }

    /**
     * Locking on pendingValue and taking it with getAndSet(null) clears it, so each stored value
     * causes at most one refresh. Example: pending 3 with current 3 is cleared without a refresh,
     * while pending 3 with current 5 refreshes.
     */
    fun flushPendingResult() {
        val wrapper = target as ValueTracker
        synchronized(wrapper.pendingValue) {
            val pendingIndex = wrapper.pendingValue.getAndSet(null) as Int?
            if (pendingIndex != null && pendingIndex != wrapper.currentValue()) {
                wrapper.refresh()
            }
        }
    }

    override fun setFilter(filter: String) {
    }

    /**
     * Requires a display surface, since checkNotNull throws when it is null. The surface event,
     * stamped with elapsed realtime, is posted only when the dispatcher has a handler.
     * renderedFirstFrame becomes true either way.
     */
    override fun onFrameRendered() {
        val videoOutput = target as VideoRenderer
        Assertions.checkNotNull(videoOutput.displaySurface)
        val surface = videoOutput.displaySurface
        val eventDispatcher = videoOutput.eventDispatcher
        val handler = eventDispatcher.handler as Handler?
        if (handler != null) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            handler.post(SurfaceEventTask(eventDispatcher, surface, elapsedRealtime))
        }
        videoOutput.renderedFirstFrame = true
    }

    /**
     * Updates the dropped-frame counters with the arguments 0 and 1 for a single dropped frame.
     */
    override fun onFrameDropped() {
        (target as VideoRenderer).updateDroppedCounters(0, 1)
    }

    override fun onDiagnosticCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * The buffer is stamped with the current time, which must not be negative, and is then marked
     * as end of stream and submitted. terminated is checked before each write, so a buffer already
     * submitted or canceled fails with IllegalStateException and is left unchanged. The
     * KindCallback is attached to the termination future and runs on the encoder's executor.
     */
    override fun submitBuffer(o: Any?) {
        val input = o as InputBuffer
        val inputBuffer = target as Encoder
        val inputTimeNs = TimeSource.currentTime()
        check(!input.terminated.get()) { "The buffer is submitted or canceled." }
        Preconditions.checkArgument(inputTimeNs >= 0L)
        input.presentationTime = inputTimeNs
        check(!input.terminated.get()) { "The buffer is submitted or canceled." }
        input.endOfStream = true
        input.submit()
        Futures.addCallback(
            Futures.nonCancelling(input.terminationFuture),
            KindCallback(16, this),
            inputBuffer.executor
        )
    }

    /**
     * Codes 6, 7 and 8 are logged as errors with the extra passed as the throwable, and every
     * other code is logged at debug level. Code 9 and unknown codes log an empty name. The code is
     * set on the receiver in every case.
     */
    override fun onInstallResult(resultCode : Int , it : Serializable?) {
        val resultName = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // A non-null extra that is not a Throwable fails the cast on the error branch.
        if (resultCode != 6 && resultCode != 7 && resultCode != 8) {
            Log.d("ProfileInstaller", resultName)
        } else {
            Log.e("ProfileInstaller", resultName, it as Throwable?)
        }
        (target as ProfileInstallReceiver).setResultCode(resultCode)
    }

    /**
     * Returns false without touching the view when the behaviour refuses the dismiss. Otherwise
     * the view is shifted by its own width and made transparent, the listener is told if one is
     * set, and the method returns true.
     */
    override fun swipeDismiss(v: View): Boolean {
        val behaviour = target as SwipeDismissBehavior<*>
        val canSwipe = behaviour.canSwipeDismissView(v)
        if (!canSwipe) {
            return false
        }
        // A layoutDirection of 1 is View.LAYOUT_DIRECTION_RTL.
        val isRtl = v.layoutDirection == 1
        val direction = behaviour.swipeDirection
        // Move the view off screen on the side it would have been swiped towards
        val width = if (direction == 0 && isRtl || direction == 1 && !isRtl) -v.width else v.width
        v.offsetLeftAndRight(width)
        v.alpha = 0.0f
        val listener = behaviour.listener
        if (listener != null) {
            listener.onDismiss(v)
        }
        return true
    }

    override fun getStateHolder(): StateHolder {
        return target as StateHolder
    }

    /**
     * Both locals refer to the same lock. Calls alternate: the first call sets suspendPending and
     * notifies the callbacks, and the next call clears the flag and propagates the suspension. For
     * example, two calls in a row notify first and then propagate.
     */
    override fun suspendConnection(i: Int) {
        val obj = target as CompositeConnection
        val injector : ReentrantLock = obj.lock
        val userlock : ReentrantLock = obj.lock
        injector.lock()
        try {
            if (obj.suspendPending) {
                obj.suspendPending = false
                CompositeConnection.propagateSuspension(obj, i)
            } else {
                obj.suspendPending = true
                obj.callbacks.onConnectionSuspended(i)
            }
        } finally {
            userlock.unlock()
        }
    }

    /**
     * Records success under the same lock as the failure path, so onResultChanged always sees a
     * complete result.
     */
    override fun handleConnected(bundle: Bundle?) {
        val connection = target as CompositeConnection
        connection.lock.lock()
        try {
            connection.connectionResult = ConnectionResult.RESULT_SUCCESS
            CompositeConnection.onResultChanged(connection)
        } finally {
            connection.lock.unlock()
        }
    }

    /**
     * Only valid for an instance whose target is the ContentResolver to read the URI through.
     */
    override fun buildUriFetcher(uri: Uri): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.a_2(target as ContentResolver, uri, 0)
    }

    /**
     * Reads nothing from target; the fetcher is built from the given manager and path alone.
     */
    override fun buildAssetFetcher(manager: AssetManager, path: String): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.k(manager, path, 0)
    }

    /**
     * Kind 18 builds an AssetLoader over the target AssetManager. Every other kind builds a
     * ContentUriLoader. Both receive this instance.
     */
    override fun createLoader(registry: LoaderRegistry): Loader {
        return when (kind) {
            18 -> AssetLoader(0, target as AssetManager, this)
            else -> ContentUriLoader(this)
        }
    }

    /**
     * The double bang throws if the fragment has no binding. The adapter is set on the list before
     * any scanning.
     */
    override fun onMenuLoaded() {
        val fragment = target as MenuFragment
        val menuBinding = fragment.binding!! as MenuBinding
        menuBinding.listView.setAdapter(fragment.adapter)
        val list = ArrayList<UserModel>()
        val menuAdapter = fragment.adapter
        // Flattens the UserModel children of every group into a new list. A missing adapter or
        // item list publishes an empty list, and a group that is not a BaseModel throws
        // ClassCastException.
        if (menuAdapter != null) {
            val groups = menuAdapter.items
            if (groups != null) {
                for (group in groups) {
                    @Suppress("UNCHECKED_CAST")
                    for (model in (group as BaseModel).childList as List<BaseModel>) {
                        if (model is UserModel) {
                            list.add(model)
                        }
                    }
                }
            }
        }
        // Replaces whatever list was pending before.
        PendingList.pending = list
    }

    /**
     * A positive message resource shows the upload dialog and returns without saving. Zero or
     * negative saves the meeting straight from the form.
     */
    override fun onUploadResult(messageRes: Int, cancellable: Boolean) {
        val activity = target as AddStaffMeetingActivity
        if (messageRes > 0) {
            val baseContext = activity.baseContext
            val title = activity.getString(Strings.title_upload)
            val message = activity.getString(messageRes)
            val positive = activity.getString(Strings.ok)
            // A non-cancellable dialog gets an empty negative label.
            val negative = if (cancellable) activity.getString(Strings.cancel) else ""
            AppHelper.showDialog(
                baseContext,
                title,
                message,
                positive,
                negative,
                ConfirmAction(cancellable, activity, 2),
                DismissAction(5),
                false
            )
            return
        }
        activity.saveMeetingFromForm()
    }

    /**
     * Writes the interface token, then a presence flag (1 plus the data, or 0 when target is
     * null). It sends transaction code 1 with flag 1, which is IBinder.FLAG_ONEWAY, so no reply
     * parcel is passed.
     */
    override fun sendTransaction(client: Any?, connectionTask: Any?) {
        val telemetryClient = client as TelemetryClient
        val task = connectionTask as CompletionSource
        val obj: rb_2 = telemetryClient.getService() as TelemetryService
        val parcel : Parcel = Parcel.obtain()
        // Throws if the binder reports no interface descriptor.
        parcel.writeInterfaceToken(obj.asBinder().interfaceDescriptor!!)
        val parcelable = target as TelemetryData?
        if (parcelable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcelable.writeToParcel(parcel, 0)
        }
        // The parcel is recycled even if transact throws. In that case the task is never
        // completed, because complete runs only after a normal return.
        try {
            obj.asBinder().transact(1, parcel, null, 1)
        } finally {
            parcel.recycle()
        }
        task.complete(null)
    }
}
