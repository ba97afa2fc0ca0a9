/*
 * Adapts one object to many callback interfaces: each instance holds a kind number and a target,
 * and each callback casts the target to the one type it needs and forwards to it or reads from it.
 * Only onError and onSuccess branch on kind directly; elsewhere kind only picks the initial target
 * in the secondary constructors and companion helpers. A call that does not match the wrapper's
 * target type fails with ClassCastException, so each instance serves only the callbacks that fit
 * how it was built. fromCharacteristics builds the kind 20 instance from camera dynamic range
 * profiles.
 */
package app.wrapper

import android.app.Service
import android.content.Context
import android.graphics.Typeface
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.DynamicRangeProfiles
import android.os.BadParcelableException
import android.os.Build
import android.os.Bundle
import android.os.NetworkOnMainThreadException
import android.os.RemoteException
import android.util.Base64
import android.util.Log
import android.util.Pair
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.EditText

import menu.ActionMenuPresenter
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.SubMenuBuilder
import androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk
import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk
import androidx.camera.camera2.internal.compat.quirk.cameraCharacteristics
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.camera.core.impl.Quirks
import androidx.media3.exoplayer.mediacodec.DefaultMediaCodecAdapterFactory
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter
import androidx.media3.exoplayer.mediacodec.SynchronousMediaCodecAdapter
import androidx.lifecycle.viewModelScope

import au.com.dortelio.entity.UserEntity
import au.com.dortelio.ui.base.BaseActivity

import app.auth.UserListener
import calendar.DayFormatter
import camera.CameraControlImpl
import camera.CameraSession
import camera.CameraState
import camera.CaptureSession
import charsets.CharsetConstants
import checks.Preconditions
import codec.AdapterFactory
import common.ComponentHolder
import app.store.MultiTypeHolder
import common.ResponseCallback
import common.UploadHandler
import dagger.hilt.android.components.ServiceComponent
import dates.DateFormatBuilder
import dates.DateFormatter
import descriptors.Descriptor
import events.MeasurementListener
import flows.FlowSupport
import fontrequests.PendingRequests
import formats.MimeTypeUtil
import functions.ResultCallback
import futures.FutureCallback
import app.dortelio.helper.AppHelper
import impl.DeferrableSurface
import app.login2.LoginFragment
import login.LoginStatusAction
import logging.ResultUtilsHolder
import app.ui.click.EntityMapper
import media.MediaLog
import media.MediaUtil
import menu.MenuCallback
import menu.PresenterCallback
import playback.PlaybackHost
import quirks.DeviceQuirks
import ranges.DefaultRanges
import ranges.ProfilesRanges
import schema.CacheKey
import support.ModelHolder
import support.PopupMenuHost
import textlayout.CollapsingTextHelper
import typefaces.TypefaceCallback
import flows.OnEachFlow
import app.misc.TypedDelegate
import video.VideoRecorder
import webview.ProviderFactory

import boundary.BoundaryReflection

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.internal.measurement.MeasurementListenerWrapper
import com.google.android.gms.internal.measurement.MeasurementClient
import com.google.android.gms.internal.measurement.m1_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.lastInsets
import com.google.android.material.appbar.topInset
import com.prolificinteractive.materialcalendarview.CalendarDay

import kotlin.jvm.internal.k

import org.chromium.support_lib_boundary.DropDataContentProviderBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface

import java.io.IOException
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

/**
 * Shared callback adapter; [kind] selects which behaviour applies to the wrapped [target].
 */
class DelegatingWrapper(@JvmField val kind: Int, @JvmField val target: Any?) :
    UserListener,
    PresenterCallback,
    MenuCallback,
    FutureCallback,
    ResponseCallback,
    ProviderFactory,
    AdapterFactory,
    OnApplyWindowInsetsListener,
    TypefaceCallback,
    DayFormatter {

    /**
     * Fixes kind at 14 and stores the callback as target; the cast means a callback that is not
     * also a k fails here rather than on a later call.
     */
    constructor(callback: ResultCallback) : this(14, callback as k)

    /**
     * Target comes from initialTarget, so kinds other than 24, 25 and 29 get a formatter, which
     * getDayLabel expects.
     */
    constructor(kind: Int) : this(kind, initialTarget(kind))

    /**
     * Target is a quirk looked up in the given Quirks; when the lookup returns null the target
     * stays null, which shouldUseTorch treats as false.
     */
    constructor(quirks: Quirks, kind: Int) : this(kind, quirkFor(quirks, kind))

    /**
     * Kind 7 holds the field inside a TypedDelegate, not the EditText itself.
     */
    constructor(text: EditText) : this(7, TypedDelegate(text))

    /**
     * Runs in order: decode the stored Base64 password as UTF-8 and put it on the user, save the
     * session, then start the status flow. Base64.decode throws IllegalArgumentException on
     * malformed input, which stops the session save. Missing prefs fall back to empty strings.
     * Collection runs in viewModelScope, so it stops when the login view model is cleared.
     */
    override fun onUserUpdated(user: UserEntity) {
        val raw = AppHelper.prefs?.getString("pref_password_1", "") ?: ""
        val safePassword = String(Base64.decode(raw.toByteArray(CharsetConstants.UTF_8), Base64.DEFAULT), Charset.forName("UTF-8"))
        user.password = safePassword
        AppHelper.saveUserSession(user)
        val loginFragment = target as LoginFragment
        val viewModel = loginFragment.viewModel
        val userModel = EntityMapper.map(user)
        val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
        val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
        val token = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
        val statusFlow = MultiTypeHolder.createUidFlow(viewModel.session, centreId, userId, token)
        val statusAction = LoginStatusAction(viewModel, userModel, null)
        FlowSupport.launchIn(OnEachFlow(statusFlow, statusAction), viewModel.viewModelScope)
    }

    /**
     * Target must be the LoginFragment; a cleared auth state makes it try to log in again.
     */
    override fun onAuthCleared() {
        (target as LoginFragment).attemptLogin()
    }

    /**
     * Passes all five values through unchanged, nulls included, to the upload handler.
     */
    override fun onResponse(source: String?, status: Int, error: IOException?, body: ByteArray?, headers: Map<*, *>?) {
        (target as UploadHandler).onUploadResult(source, status, error, body, headers)
    }

    override fun onTypefaceApplied(typeface: Typeface) {
        val helper = target as CollapsingTextHelper
        // A false result skips the recalculation entirely.
        if (helper.applyCollapsedTypeface(typeface)) {
            helper.recalculate(false)
        }
    }

    override fun onMenuOpened(menu: MenuBuilder) {
        // do nothing
    }

    /**
     * For a submenu the root of its parent menu is closed first, so the whole menu chain closes,
     * and only then is the presenter's callback told.
     */
    override fun onMenuClosed(menu: MenuBuilder, closingAll: Boolean) {
        if (menu is SubMenuBuilder) {
            (menu.parentMenu as MenuBuilder).rootMenu.close(false)
        }

        val presenter = (target as ActionMenuPresenter).mCallback
        // A presenter with no callback set makes the forward a no-op.
        presenter?.onMenuClosed(menu, closingAll)
    }

    /**
     * Returns false for the presenter's own top-level menu. For any other menu it records the
     * submenu's item id as the open submenu before forwarding, and returns false when no callback
     * is set. That other menu must be a SubMenuBuilder or the cast throws.
     */
    override fun onSubMenuSelected(menu: MenuBuilder): Boolean {
        val presenter = target as ActionMenuPresenter
        if (menu === presenter.mMenu) {
            return false
        }
        presenter.mOpenSubMenuId = (menu as SubMenuBuilder).item.itemId
        val callback = presenter.mCallback
        return callback?.onSubMenuSelected(menu) ?: false
    }

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        // With no click listener on the host the item counts as not handled and false is returned.
        val delegate = (target as PopupMenuHost).clickListener as OnMenuItemClickListener?
        return delegate?.onMenuItemClick(item) ?: false
    }

    /**
     * Kind 5 handles a CaptureSession, kind 6 a CameraSession, and every other kind a
     * VideoRecorder; the target must match the kind.
     */
    override fun onError(t: Throwable) {
        when (kind) {
            5 -> {
                val capture = target as CaptureSession
                // The session is closed and the state read under the capture lock, so a concurrent
                // state change cannot slip between them.
                synchronized(capture.lock) {
                    capture.session.close()
                    val state = CameraState.of(capture.state)
                    if (state == 3 || state == 5 || state == 6) {
                        // Cancellation is expected on these paths, so only other failures in
                        // states 3, 5 or 6 log a warning and close the capture.
                        if (t !is CancellationException) {
                            ResultUtilsHolder.warn("CaptureSession", "Opening session with fail ${CameraState.name(capture.state)}", t)
                            capture.close()
                        }
                    }
                }
            }
            6 -> {
                val session = target as CameraSession
                synchronized(session.lock) {
                    // Setting heldSurfaces to null after decrementing means a repeated release
                    // cannot lower the use counts twice.
                    val surfaces = session.heldSurfaces
                    if (surfaces != null) {
                        for (surface in surfaces as List<DeferrableSurface>) {
                            surface.decrementUseCount()
                        }
                        session.heldSurfaces = null
                    }
                }
                session.closer.stop()
                val repository = session.owner
                // Sessions before this one in the repository's order get the same release and
                // stop; the loop breaks on this session, so later ones are untouched, and if it is
                // absent every session is processed.
                for (other in repository.sessions() as ArrayList<CameraSession>) {
                    if (other === session) {
                        break
                    }
                    synchronized(other.lock) {
                        val surfaces = other.heldSurfaces
                        if (surfaces != null) {
                            for (surface in surfaces as List<DeferrableSurface>) {
                                surface.decrementUseCount()
                            }
                            other.heldSurfaces = null
                        }
                    }
                    other.closer.stop()
                }
                // Removal happens under the repository lock, after all per-session locks have been
                // released.
                synchronized(repository.lock) {
                    (repository.creatingSessions as LinkedHashSet<Any?>).remove(session)
                }
            }
            else -> {
                val recorder = target as VideoRecorder
                // Fails the precondition when no recording is in progress; otherwise it finishes
                // with 8 when nothing is pending and 6 when something is.
                Preconditions.check("In-progress recording shouldn't be null", recorder.recording != null)
                ResultUtilsHolder.debug("Recorder", "Encodings end with error: $t")
                recorder.finish(if (recorder.pending == null) 8 else 6)
            }
        }
    }

    /**
     * Camera kinds 5 and 6 ignore success; any other kind finishes the recorder with its done
     * state.
     */
    override fun onSuccess(o: Any?) {
        when (kind) {
            5, 6 -> { /* no-op */ }
            else -> {
                ResultUtilsHolder.debug("Recorder", "Encodings end successfully.")
                val recorder = target as VideoRecorder
                recorder.finish(recorder.doneState)
            }
        }
    }

    fun refresh() {
        (target as PlaybackHost).controller.refresh()
    }

    /**
     * A null target gives false. Otherwise the result is true unless the API level is at least 28
     * and getSupportedAeMode returns 5 for a request of 5. For example, API 27 gives true, while
     * API 30 with mode 5 returned gives false. Each result is logged.
     */
    fun shouldUseTorch(): Boolean {
        return ((target as TorchFlashRequiredFor3aUpdateQuirk?)?.let {
            (if (Build.VERSION.SDK_INT >= 28 && CameraControlImpl.getSupportedAeMode(it.cameraCharacteristics, 5) == 5) 1 else 0) == 0
        } ?: false).also {
            ResultUtilsHolder.debug("UseFlashModeTorchFor3aUpdate", "shouldUseFlashModeTorch: $it")
        }
    }

    override fun getDayLabel(day: CalendarDay): CharSequence {
        // With the kind-only constructor's default formatter, the label is the day's month name
        // and year.
        return (target as DateFormatter).format(day.date)
    }

    /**
     * Chooses a codec adapter by API level. Below 23 and from 28 to 30 without the named system
     * feature, it is synchronous. From 31, or from 28 to 30 with the feature, it is asynchronous.
     * For example, API 29 without the feature gives synchronous, and API 33 gives asynchronous.
     * Target is cast to an activity only for levels 23 to 30, so other levels never check its
     * type.
     */
    @Throws(IOException::class)
    override fun createCodecAdapter(config: MediaCodecAdapter.Configuration): MediaCodecAdapter {
        val sdkInt = MediaUtil.SDK_INT
        if (sdkInt < 23) return SynchronousMediaCodecAdapter.Factory().createAdapter(config)
        if (sdkInt >= 31) {
            val trackType = MimeTypeUtil.trackTypeOf(config.format.sampleMimeType)
            MediaLog.info("DMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type " + MediaUtil.trackTypeName(trackType))
            return DefaultMediaCodecAdapterFactory().forceEnableAsynchronous().createAdapter(config)
        }
        val activity: Context = target as BaseActivity<*>
        if (sdkInt < 28 || !activity.packageManager.hasSystemFeature("com.amazon.hardware.tv_screen")) {
            return SynchronousMediaCodecAdapter.Factory().createAdapter(config)
        }
        val trackType = MimeTypeUtil.trackTypeOf(config.format.sampleMimeType)
        MediaLog.info("DMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type " + MediaUtil.trackTypeName(trackType))
        return DefaultMediaCodecAdapterFactory().forceEnableAsynchronous().createAdapter(config)
    }

    override fun getSupportedFeatures(): Array<String> {
        return (target as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    /**
     * Each factory result is passed through BoundaryReflection.castTo with the interface class and
     * then cast; the same pattern repeats for statics and createWebView.
     */
    override fun getDropDataProvider(): DropDataContentProviderBoundaryInterface {
        return BoundaryReflection.castTo(DropDataContentProviderBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).dropDataProvider) as DropDataContentProviderBoundaryInterface
    }

    override fun getStatics(): StaticsBoundaryInterface {
        return BoundaryReflection.castTo(StaticsBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).statics) as StaticsBoundaryInterface
    }

    override fun createWebView(view: WebView): WebViewProviderBoundaryInterface {
        return BoundaryReflection.castTo(WebViewProviderBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).createWebView(view)) as WebViewProviderBoundaryInterface
    }

    /**
     * Looks up in two steps: descriptor to inner map, then key to value. An unknown descriptor
     * returns null without touching the key. Kind 24 starts with an empty concurrent map, so every
     * lookup returns null until entries are added.
     */
    fun getCached(descriptor: Descriptor, key: CacheKey?): Any? {
        val cache = (target as ConcurrentHashMap<Any?, Any?>)[descriptor] as Map<Any?, Any?>?
        return cache?.get(key)
    }

    /**
     * The component is attached through ComponentHolder before it is returned, so the caller
     * receives one already attached.
     */
    fun getServiceComponent(): ServiceComponent {
        val builder = ComponentHolder.build(target as Service, null, null)
        val fullComponent = builder.owner
        ComponentHolder.attach(fullComponent)
        return fullComponent
    }

    fun onBundleReceived(bundle: Bundle) {
        val holder = target as ModelHolder
        // Stored under the AdMobAdapter class name, so a later bundle replaces the earlier one.
        holder.bundle.putBundle(AdMobAdapter::class.java.name, bundle)
        // The flag defaults to false when absent. When it is set, the id seeded by the kind 29
        // constructor is removed.
        if (bundle.getBoolean("_emulatorLiveAds")) {
            holder.ids.remove("B3EEABB8EE11C2BE770B684D95219ECB")
        }
    }

    /**
     * Registers a listener once. Under a lock on the held list, a listener already stored as the
     * first of a pair ends the call with a warning; equality is checked with equals. Otherwise a
     * new wrapper is paired with it and stored. Registration is then tried directly when i is set,
     * and success returns. Any of the eight listed exceptions is logged and falls through to the f
     * call, which is also used when i is null.
     */
    fun registerListener(listener: MeasurementListener) {
        val eventHolder = target as MeasurementClient
        val wrapper = synchronized(eventHolder.e) {
            for (i in 0 until eventHolder.e.size) {
                if (listener == (eventHolder.e[i] as Pair<*, *>).first) {
                    Log.w(eventHolder.a, "OnEventListener already registered.")
                    return
                }
            }
            val created = MeasurementListenerWrapper(listener)
            eventHolder.e.add(Pair(listener, created))
            created
        }
        if (eventHolder.i != null) {
            try {
                eventHolder.i!!.registerOnMeasurementEventListener(wrapper)
                return
            } catch (e: RemoteException) {
                Log.w(eventHolder.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: BadParcelableException) {
                Log.w(eventHolder.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: IllegalArgumentException) {
                Log.w(eventHolder.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: IllegalStateException) {
                Log.w(eventHolder.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: NetworkOnMainThreadException) {
                Log.w(eventHolder.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: NullPointerException) {
                Log.w(eventHolder.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: SecurityException) {
                Log.w(eventHolder.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: UnsupportedOperationException) {
                Log.w(eventHolder.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            }
        }

        // The same wrapper stored in the pair is passed on, so the pair and the registered
        // listener stay linked.
        eventHolder.f(m1_2(eventHolder, wrapper, 2))
    }

    /**
     * Removes the target from the registry under the shared lock.
     */
    fun unregister() {
        val callback = target as k
        synchronized(PendingRequests.lock) {
            PendingRequests.registry.remove(callback)
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val appBar = target as AppBarLayout
        // When the bar does not fit system windows, the stored insets become null whatever was
        // passed in.
        val newInsets = if (appBar.fitsSystemWindows) insets else null
        // Objects.equals handles null on either side, so repeated identical insets skip the redraw
        // and relayout work.
        if (!Objects.equals(appBar.lastInsets, newInsets)) {
            appBar.lastInsets = newInsets
            // Drawing is enabled only with a status bar foreground and a positive top inset.
            appBar.setWillNotDraw(!(appBar.statusBarForeground != null && appBar.topInset > 0))
            appBar.requestLayout()
        }
        // The insets are returned unchanged, so children still receive them.
        return insets
    }

    companion object {

        /**
         * Kind 24 gives an empty concurrent map, kind 25 a SmallDisplaySizeQuirk from DeviceQuirks
         * (possibly null), and kind 29 a ModelHolder seeded with one id. Any other kind gets a
         * formatter using the pattern "LLLL yyyy".
         */
        private fun initialTarget(kind: Int): Any? {
            return when (kind) {
                24 -> ConcurrentHashMap<Any, Any>(16)
                25 -> DeviceQuirks.quirks.get(SmallDisplaySizeQuirk::class.java) as SmallDisplaySizeQuirk?
                29 -> ModelHolder().apply { ids.add("B3EEABB8EE11C2BE770B684D95219ECB") }
                else -> DateFormatBuilder().apply { pattern("LLLL yyyy") }.build()
            }
        }

        /**
         * Kind 27 picks the torch quirk and any other kind the closed-not-called quirk; either
         * lookup may yield null.
         */
        private fun quirkFor(quirks: Quirks, kind: Int): Any? {
            return when (kind) {
                27 -> quirks.get(TorchFlashRequiredFor3aUpdateQuirk::class.java) as TorchFlashRequiredFor3aUpdateQuirk?
                else -> quirks.get(CaptureSessionOnClosedNotCalledQuirk::class.java) as CaptureSessionOnClosedNotCalledQuirk?
            }
        }

        /**
         * On API 33 or higher with profiles reported, returns a kind 20 wrapper around them.
         * Otherwise, including older APIs and a null profiles value, it returns
         * DefaultRanges.DEFAULT.
         */
        @JvmStatic
        fun fromCharacteristics(characteristics: CameraCharacteristicsCompat): DelegatingWrapper {
            val sdkInt = Build.VERSION.SDK_INT
            var ranges: DelegatingWrapper? = null
            if (sdkInt >= 33) {
                val profiles = characteristics.get(
                    CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES) as DynamicRangeProfiles?
                if (profiles != null) {
                    Preconditions.check("DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.",
                        sdkInt >= 33)
                    ranges = DelegatingWrapper(20, ProfilesRanges(profiles))
                }
            }
            return ranges ?: DefaultRanges.DEFAULT
        }
    }
}
