/*
 * A single class implements many callback interfaces, and each instance serves one of them. The
 * `kind` number and the runtime type of `target` pick which methods do real work. Nearly every
 * method casts `target` to the type it expects, so a call on an instance built for another kind
 * fails with a ClassCastException. The consent map is filled through setSource or
 * setSourceFromCode and then encoded by toString. On the analytics side, updateSession and
 * checkForeground both decide whether to call startSession.
 */
package app.misc

import android.app.ActivityManager
import android.content.Context
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.TotalCaptureResult
import android.media.MediaCodec
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.n
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.core.view.WindowInsetsCompat
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.viewpager2.widget.ViewPager2
import app.sync.ReportRepository3
import app.ui.callback2.CheckListener
import au.com.dortelio.ui.library.listing.LibraryActivity
import au.com.dortelio.ui.privatenotes.add.AddPrivateNoteActivity
import b0.h2_2
import app.store.AnalyticsEventLogger
import app.store.AnalyticsApp
import app.store.AnalyticsSessionTracker
import app.store.ConsentType
import app.store.AnalyticsService
import c6.k
import com.bumptech.glide.f_2
import com.google.android.gms.internal.ads.s61
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.Z0
import com.google.android.material.internal.ScrimInsetsFrameLayout
import com.google.android.material.internal.G
import com.google.android.material.internal.L
import com.google.android.material.internal.e
import androidx.appcompat.widget.U0
import androidx.appcompat.widget.Z0
import androidx.appcompat.widget.f1
import androidx.appcompat.widget.h1
import com.shopify.checkoutsheetkit.CheckoutDialog
import dialog.DialogHelper
import e5.f0_2
import filter.FilterListener
import app.compat.e_2
import java.util.Collections
import java.util.EnumMap
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import app.di.StringResources as Strings
import kotlinx.coroutines.flow.Flow
import rw.p0_2
import s.i_2
import au.com.dortelio.ui.view.searchview.SearchView.Callback as SearchListener

/**
 * `kind` picks the branch inside the multi-purpose methods (g, j, onApplyWindowInsets, toString),
 * and `target` is the object that every method casts and works on.
 */
class TypedDelegate(
    val kind: Int,
    val target: Any?,
) : SearchListener, OnApplyWindowInsetsListener, i_2, n, h2_2, k4.o_2, AnalyticsEventLogger, k, FilterListener, CheckListener {

    /**
     * Kind 22: the entries of `source.a` are copied into a new HashMap and wrapped read-only, so
     * later changes to `source.a` are not seen here.
     */
    constructor(source: f_2) : this(22, Collections.unmodifiableMap(HashMap(source.a)))

    /**
     * Kind 11: the map is copied into a fresh EnumMap, so writes from setSource and
     * setSourceFromCode never reach the caller's map.
     */
    constructor(map: EnumMap<ConsentType, bl.ConsentSource>) : this(
        11,
        EnumMap<ConsentType, bl.ConsentSource>(ConsentType::class.java).apply { putAll(map) },
    )

    /**
     * The target comes from createTarget, which chooses it by kind.
     */
    constructor(kind: Int) : this(kind, createTarget(kind))

    constructor(view: TextView) : this(9, b5.g(view))

    /**
     * Needs a LibraryActivity target. A query that is blank after trimming characters up to the
     * space does nothing, so no reload happens.
     */
    override fun onSearch(query: String) {
        if (query.trim { it <= ' ' }.isNotEmpty()) {
            // Short queries are ignored. For example, " ab " trims to "ab" (length 2) and returns,
            // while "abc" hides the keyboard and reloads.
            if (query.trim { it <= ' ' }.length < 3) {
                return
            }
            val activity = target as LibraryActivity
            // Hide the soft keyboard before reloading the list
            val currentFocus = activity.currentFocus
            if (currentFocus != null) {
                val inputMethodManager =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
            }
            activity.loadItems(false)
        }
    }

    /**
     * Turns a numeric code into a ConsentSource and replaces any earlier entry for `type`. Both
     * -20 and 0 give API, and any code not listed (for example 10) stores UNSET.
     */
    fun setSourceFromCode(type: ConsentType, code: Int) {
        val source = when (code) {
            -30 -> bl.ConsentSource.TCF
            -20 -> bl.ConsentSource.API
            -10 -> bl.ConsentSource.MANIFEST
            0 -> bl.ConsentSource.API
            30 -> bl.ConsentSource.INITIALIZATION
            else -> bl.ConsentSource.UNSET
        }
        (target as EnumMap<ConsentType, bl.ConsentSource>).put(type, source)
    }

    /**
     * With a null or empty appId the event is dropped. A warning naming the event is logged only
     * when the service's app is present, and otherwise nothing happens. A non-empty appId passes
     * the event on through service.n().b0.
     */
    override fun C(appId: String?, name: String?, bundle: Bundle?) {
        val service = target as AnalyticsService
        if (TextUtils.isEmpty(appId)) {
            val app = service.H0
            if (app != null) {
                val logger = app.E0
                AnalyticsApp.f(logger)
                logger.Z.j(name, "AppId not known when logging event")
            }
        } else {
            service.n().b0(ak.a_2(this, appId, name, bundle))
        }
    }

    /**
     * Overwrites the entry for `type` without regard to its earlier value.
     */
    fun setSource(type: ConsentType, source: bl.ConsentSource) {
        (target as EnumMap<ConsentType, bl.ConsentSource>).put(type, source)
    }

    fun updateSession(flag: Boolean, timeMillis: Long) {
        val tracker = target as AnalyticsSessionTracker
        tracker.S()
        tracker.Z()
        // When Q().X(timeMillis) holds, the I0 flag is raised and o().b0() runs before the new
        // time is stored in M0.
        if (tracker.Q().X(timeMillis)) {
            tracker.Q().I0.a(true)
            (tracker.G as AnalyticsApp).o().b0()
        }
        tracker.Q().M0.h(timeMillis)
        // I0 can be true because it was just set or because it was left set earlier. In either
        // case a session starts, and startSession clears the flag.
        if (tracker.Q().I0.b()) {
            startSession(timeMillis)
        }
    }

    /**
     * Returns true only when app.L is empty and the logger's a0(3) check passes. A non-empty L
     * always gives false.
     */
    fun isLoggableWithoutAppId(): Boolean {
        val app = target as AnalyticsApp
        if (TextUtils.isEmpty(app.L)) {
            val logger = app.E0
            AnalyticsApp.f(logger)
            if (logger.a0(3)) {
                return true
            }
        }
        return false
    }

    /**
     * Does nothing unless app.g() is true. Otherwise it stamps M0, logs the elapsed-realtime
     * start, and records the session id under "_sid".
     */
    fun startSession(timeMillis: Long) {
        val tracker = target as AnalyticsSessionTracker
        tracker.S()
        val app = tracker.G as AnalyticsApp
        if (!app.g()) {
            return
        }
        tracker.Q().M0.h(timeMillis)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        tracker.i().J0.j(elapsedRealtime, "Session started, time")
        // The session id is the time in whole seconds, truncated. For example, 12_345_678 ms gives
        // 12_345.
        val seconds = timeMillis / 1000L
        tracker.T().a0(timeMillis, seconds, "auto", "_sid")
        tracker.Q().N0.h(seconds)
        // Clearing I0 stops updateSession from starting another session until the flag is raised
        // again.
        tracker.Q().I0.a(false)
        val bundle = Bundle()
        bundle.putLong("_sid", seconds)
        tracker.T().Z(timeMillis, bundle, "auto", "_s")
        val referrer = tracker.Q().S0.w()
        // The "_ssr" event is logged only when the stored referrer from S0 is non-empty.
        if (!TextUtils.isEmpty(referrer)) {
            val referrerBundle = Bundle()
            referrerBundle.putString("_ffr", referrer)
            tracker.T().Z(timeMillis, referrerBundle, "auto", "_ssr")
        }
    }

    override fun a(totalCaptureResult: TotalCaptureResult) {

    }

    override fun b(builder: a0.a_2) {

    }

    /**
     * Needs a MediaCodec target. This method and the two queue methods below call the codec
     * directly.
     */
    override fun c(bundle: Bundle) {
        (target as MediaCodec).setParameters(bundle)
    }

    /**
     * Queues a secure buffer at offset 0, passing buffer.i as the crypto info argument.
     */
    override fun d(
        index: Int,
        buffer: s61,
        presentationTimeUs: Long,
        flags: Int
    ) {
        (target as MediaCodec)
            .queueSecureInputBuffer(index, 0, buffer.i, presentationTimeUs, flags)
    }

    override fun e(index: Int, size: Int, presentationTimeUs: Long, flags: Int) {
        (target as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    /**
     * Reports the camera's maximum digital zoom, never below 1. A missing value gives 1.0, 0.5 is
     * raised to 1.0, and 4.0 stays 4.0.
     */
    override fun f(): Float {
        val f = (target as c0.k).a(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM)
        return if (f == null) 1.0f else maxOf(1.0f, f as Float)
    }

    override fun flush() {}

    /**
     * Acts only for kind 4 and returns false for every other kind. It expects the ActionMenuView's
     * Z0 listener to be a TypedDelegate whose target is a Toolbar.
     */
    override fun g(menu: s.k, menuItem: MenuItem): Boolean {
        return when (kind) {
            4 -> {
                val listener = (target as ActionMenuView).Z0 ?: return false
                val toolbar = (listener as TypedDelegate).target as Toolbar

                // If any entry in the toolbar's f1.X list reports a.p() true, the click counts as
                // handled and h1 is never called.
                val skipCallbacks = (toolbar.f1.X as CopyOnWriteArrayList<*>).any { (it as f0_2).a.p() }

                // Otherwise the click goes to CheckoutDialog.c through h1's `a`. With no h1 set
                // the result is false.
                if (skipCallbacks) true else
                    toolbar.h1?.let { CheckoutDialog.c((it as com.shopify.checkoutsheetkit.ToolbarMenuItemListener).a, menuItem) } ?: false
            }
            else -> false
        }
    }

    override fun h(): Float {
        return 1.0f
    }

    override fun i() {

    }

    /**
     * For kind 4 only, forwards the menu-mode change to the ActionMenuView's U0, if one is set.
     */
    override fun j(menu: s.k) {
        if ((kind) == 4) {
            (target as ActionMenuView).U0?.onMenuModeChange(menu as androidx.appcompat.view.menu.MenuBuilder)
        }
    }

    override fun k() {

    }

    fun l(dispatcher: a6.e_2) {

    }

    override fun m(view: View): Boolean {
        val nextItem = (view as ViewPager2).currentItem + 1
        val pager = (target as o9.i_2).Y as ViewPager2
        // The page index comes from the passed view, e.g. item 2 requests 3. The scroll happens
        // only while user input is enabled, yet the click is always reported handled.
        if (pager.isUserInputEnabled) {
            pager.setCurrentItem(nextItem, true)
        }
        return true
    }

    fun n(): u5.a_2? {
        return null
    }

    fun o(): a6.c_2 {
        return target as a6.c_2
    }

    fun p(): UUID {
        return o5.g.a
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return when (kind) {
            // Kind 3 saves the raw system-window insets into the layout's Rect L, creating the
            // Rect on first use, and then passes the insets to e().
            3 -> {
                val layout = target as ScrimInsetsFrameLayout
                if (layout.L == null) {
                    layout.L = Rect()
                }
                layout.L.set(insets.systemWindowInsetLeft, insets.systemWindowInsetTop, insets.systemWindowInsetRight, insets.systemWindowInsetBottom)
                layout.e(insets)

                val b = insets
                // Drawing is turned off when all insets are zero or when G is null, so no pass is
                // spent on an empty scrim.
                val drawable_ =
                    b.systemWindowInsets == Insets.NONE || layout.G == null

                layout.setWillNotDraw(drawable_)
                layout.postInvalidateOnAnimation()

                b.consumeSystemWindowInsets()
            }
            else -> {
                // Every kind other than 3 takes this branch, so its target must be a
                // CollapsingToolbarLayout.
                val layout = target as CollapsingToolbarLayout
                val now = if (layout.getFitsSystemWindows()) insets else null
                // Keep the insets only while the layout fits the system windows
                if (!Objects.equals(layout.Z0, now)) {
                    layout.Z0 = now
                    // A layout is requested only on a real change. Objects.equals treats two nulls
                    // as equal, so repeated identical insets cause no extra pass.
                    layout.requestLayout()
                }

                // Both branches return consumed insets, so children do not get the system-window
                // insets again.
                insets.consumeSystemWindowInsets()
            }
        }
    }

    override fun onSearchTextChanged(filter: String) {
    }

    fun s(): Int {
        return 1
    }

    override fun shutdown() {
    }

    override fun start() {

    }

    /**
     * Calls syncReports with the final argument false, wraps the flow through o9.c_2 with an empty
     * handler, and passes the result with Dispatchers.IO to p0_2.o.
     */
    fun t(seq: String, key: String, message: String): Flow<Any?> {
        val flow = (target as ReportRepository3).syncReports(seq, key, message, false)
        val caught = o9.c_2(flow) { }
        return p0_2.o(caught, Dispatchers.IO)
    }

    override fun toString(): String {
        // Only kind 11 has a custom string, and every other kind uses the default Object form.
        return when (kind) {
            11 -> {
                // Output is "1" followed by one code per ConsentType value in declaration order. Absent
                // entries use UNSET's code, so the length is always 1 plus the number of values.
                StringBuilder("1").apply {
                    for (type in ConsentType.values()) {
                        append(
                            ((target as EnumMap<ConsentType, bl.ConsentSource>).get(type)
                                ?: bl.ConsentSource.UNSET).code
                        )
                    }
                }.toString()
            }
            else -> super.toString()
        }
    }

    private fun u(menu: s.k) {

    }

    fun v(dispatcher: a6.e_2) {

    }

    fun w(domain: String?): Boolean {
        return false
    }

    override fun onClear() {
        (target as LibraryActivity).loadItems(false)
    }

    /**
     * Needs an AddPrivateNoteActivity target. A positive messageRes shows a dialog first, while
     * zero or a negative value uploads at once.
     */
    override fun onItemChecked(messageRes: Int, showCancel: Boolean) {

        val activity = (target as AddPrivateNoteActivity)

        if (messageRes > 0) {
            val ctx = activity.baseContext

            DialogHelper.showDialog(
                ctx,
                activity.getString(Strings.title_upload),
                activity.getString(messageRes),
                activity.getString(Strings.ok),
                if (showCancel) activity.getString(Strings.cancel) else "",
                { if (showCancel) activity.uploadNote() },
                { },
                false,
            )
        } else {
            activity.uploadNote()
        }
    }

    /**
     * Reads the wall clock directly instead of taking a time argument. Unlike updateSession it
     * never calls o().b0().
     */
    fun checkForeground() {
        val tracker = (target as AnalyticsSessionTracker)
        tracker.S()
        if (tracker.Q().X(System.currentTimeMillis())) {
            tracker.Q().I0.a(true)

            val runningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(runningAppProcessInfo)

            // A session starts only when the process importance reported by getMyMemoryState
            // equals 100. Otherwise I0 stays raised for a later updateSession.
            if (runningAppProcessInfo.importance == 100) {
                tracker.i().J0.k("Detected application was in foreground")

                startSession(System.currentTimeMillis())
            }
        }
    }

    companion object {
        @JvmField
        @Volatile
        var instance: TypedDelegate? = null

        /**
         * Kind 8 picks its object by SDK level (28 or higher versus lower), 11 gets an empty
         * EnumMap, and 29 gets the device's ExtraCroppingQuirk lookup. Every other kind gets an
         * empty HashSet.
         */
        private fun createTarget(kind: Int): Any? = when (kind) {
            8 -> if (Build.VERSION.SDK_INT >= 28) ln.d_2(4) else e_2(5)
            11 -> EnumMap<ConsentType, bl.ConsentSource>(ConsentType::class.java)
            29 -> DeviceQuirks.get(ExtraCroppingQuirk::class.java)
            else -> HashSet<Any?>()
        }
    }
}
