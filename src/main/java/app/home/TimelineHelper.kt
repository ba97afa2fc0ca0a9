/*
 * Shared callback object: one class implements several unrelated interfaces, and every method
 * casts the single target value to the type its role needs. An instance therefore only serves the
 * methods that match what it was built with. The roles shown are home search for HomeFragment,
 * size queries on an ExtendedFloatingActionButton, a banner ad request, load callbacks for a DASH
 * media source, Retrofit completion into a CompletableFuture, settings parsing and a transport
 * send. The DASH load callback checks each loaded manifest, retries or stores an error when it is
 * rejected, then applies it and starts server time resolution.
 */
package app.home

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import au.com.dortelio.ui.base.BaseActivity
import com.google.android.datatransport.Priority
import com.google.android.datatransport.TransportFactory
import com.google.android.gms.internal.ads.e20
import com.google.android.gms.internal.ads.go_2
import com.google.android.gms.internal.ads.ns0
import com.google.android.gms.internal.ads.tf_2
import com.google.android.gms.internal.ads.tg_2
import com.google.android.gms.internal.ads.vu0
import com.google.android.gms.internal.ads.wm0
import com.google.android.gms.internal.ads.LoadErrorAction
import com.google.android.gms.internal.ads.zs0
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.floatingactionbutton.Z0
import com.google.android.material.floatingactionbutton.a1
import com.google.android.material.floatingactionbutton.collapsedPadding
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.inject.Provider
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.CompletableFuture
import androidx.media3.common.ParserException
import androidx.media3.common.PlaybackException
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSourceException
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.upstream.Loader
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import au.com.dortelio.ui.view.searchview.SearchView.Callback as SearchListener
import retrofit2.Call
import retrofit2.Response
import vo.g0

class TimelineHelper :
    SearchListener,
    uy.g<Any?>,
    zs0<Any?>,
    ns0,
    k6.LoaderCallback<k6.Loadable>,
    yl.h_2,
    x8.a_2 {

    /**
     * Untyped collaborator for every role; calling a method whose cast does not match the stored
     * object throws ClassCastException.
     */
    val target: Any?

    constructor(target: Any?) {
        this.target = target
    }

    /**
     * Kind 9 stores a new ThreadLocal, and any other kind stores a SparseArray with initial
     * capacity 10.
     */
    constructor(kind: Int) {
        target = when (kind) {
            9 -> ThreadLocal<Any>()
            else -> SparseArray<Any>(10)
        }
    }

    override fun onSearch(query: String) {
        val querySearch = query.trim { it <= ' ' }
        // Queries shorter than three characters after trimming whitespace and control characters
        // are ignored, so " ab " does nothing while "abc" searches.
        if (querySearch.isEmpty() || querySearch.length < 3) return
        val fragment = target as HomeFragment
        val activity = fragment.requireActivity() as BaseActivity<*>
        // The soft keyboard is hidden only when some view in the activity holds focus.
        val view = activity.currentFocus
        if (view != null) {
            val imm =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
        // The current filter is kept in subtitle so onClear can restore it.
        fragment.subtitle = fragment.filter
        // The untrimmed query goes into the filter, so " abc " becomes "search_ abc ".
        fragment.filter = "search_$query"
        fragment.loadPosts(false)
    }

    override fun onClear() {
        val fragment = target as HomeFragment
        // Restores the filter saved by onSearch and clears the saved copy.
        fragment.filter = fragment.subtitle
        // A second onClear in a row sets filter to empty text, because the first call already
        // cleared subtitle.
        fragment.subtitle = ""
        fragment.loadPosts(false)
    }

    override fun onSearchTextChanged(filter: String) {
        // Nothing to do while the filter text changes
    }

    override fun G(): Int {
        return (target as ExtendedFloatingActionButton).Z0
    }

    /**
     * Calls d4 on the loader with its M value, the text BANNER, a new empty Bundle and nulls for
     * the rest, then returns the future reached through T.e() with an unchecked cast.
     */
    override fun a_6(): ListenableFuture<Any?> {
        val loader = target as wj.h_2
        return loader.d4(
            loader.M,
            null,
            "BANNER",
            null,
            null,
            Bundle()
        ).T.e() as ListenableFuture<Any?>
    }

    override fun b(): Int {
        return (target as ExtendedFloatingActionButton).measuredHeight
    }

    override fun d(): View {
        return target as FrameLayout
    }

    override fun e(
        loadable: k6.Loadable,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long,
        released: Boolean,
    ) {
        // Only the loadable is used and the timings and released flag are ignored; a loadable that
        // is not a ParsingLoadable throws here.
        val parsingLoadable = loadable as k6.ParsingLoadable<*>
        (target as y5.DashMediaSource).u(parsingLoadable)
    }

    override fun getLayoutParams(): ViewGroup.LayoutParams {
        return ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun getWidth(): Int {
        val view = target as ExtendedFloatingActionButton
        // Example: measured width 200, collapsedPadding 16, Z0 8 and a1 8 give 200 - 32 + 8 + 8 =
        // 184.
        return view.measuredWidth - view.collapsedPadding * 2 + view.Z0 + view.a1
    }

    fun h(event: g0) {
        // Gets a TransportFactory from the Provider target and opens a transport named
        // FIREBASE_APPQUALITY_SESSION with json encoding and a transformer built around this
        // object. It then passes the event to q at Priority.DEFAULT.
        val factory = (target as Provider<*>).get() as TransportFactory
        val encoding = ri.c_2("json")
        val transformer = v5.t_2(5, this)
        (factory as ui.p_2).a("FIREBASE_APPQUALITY_SESSION", encoding, transformer)
            .q(ri.a_2(event, Priority.DEFAULT, null), pm.s_2(24))
    }

    @Throws(JSONException::class)
    fun i(json: JSONObject): xn.Settings {
        // getInt throws JSONException when settings_version is missing or cannot be read as an
        // int.
        val settingsVersion = json.getInt("settings_version")
        val settingsTransform: xn.SettingsJsonTransform
        // Only version 3 uses the V3 transform; any other value, such as 2 or 4, is logged and
        // built with default settings.
        if (settingsVersion != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version $settingsVersion. Using default settings values.",
                null
            )
            settingsTransform = ry.DefaultSettingsJsonTransform()
        } else {
            settingsTransform = ry.SettingsV3JsonTransform()
        }
        return settingsTransform.buildFromJson(target as gh.CurrentTimeProvider, json)
    }

    /**
     * Any response, including one with an error status, completes the future normally; only s
     * completes it exceptionally.
     */
    override fun l(call: Call<Any?>, response: Response<Any?>) {
        (target as CompletableFuture<Any?>).complete(response)
    }

    override fun m(
        loadable: k6.Loadable,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long,
    ) {
        val parsingLoadable = loadable as k6.ParsingLoadable<*>
        val owner = target as y5.DashMediaSource
        val loadEventInfo = g6.s_2()
        // Reports the load through owner.q.e with TIME_UNSET in both time slots.
        owner.q.e(loadEventInfo, parsingLoadable.M, -1, null, 0, null, TIME_UNSET, TIME_UNSET)
        val manifest = parsingLoadable.Z as z5.DashManifest
        // With no earlier manifest in H the count is 0, so no periods are counted as removed.
        val oldPeriodCount: Int = owner.H?.m?.size ?: 0
        val newPeriodStart: Long = manifest.a(0).b

        var removedPeriods = 0
        // Counts leading old periods whose b is below newPeriodStart; for example, old b values 0,
        // 10 and 20 against a new start of 20 give removedPeriods = 2.
        while (removedPeriods < oldPeriodCount
            && owner.H!!.a(removedPeriods).b < newPeriodStart
        ) {
            removedPeriods++
        }
        // Manifests whose d is false skip these checks and are applied at once.
        if (manifest.d) {
            var reload = true
            // The manifest is out of sync when the kept old periods outnumber the new ones; for
            // example, 3 old, 0 removed and 2 new give 3 > 2, so it is reloaded.
            if (oldPeriodCount - removedPeriods > manifest.m.size) {
                androidx.media3.common.util.Log.w("DashMediaSource", "Loaded out of sync manifest")
            } else {
                val expiredManifestPublishTime: Long = owner.N
                // The manifest is accepted when N is unset or h * 1000 exceeds N, so h 5 passes
                // with N 4000 but is stale with N 5000; acceptance resets the retry count M.
                if (expiredManifestPublishTime == TIME_UNSET ||
                    manifest.h * 1000L > expiredManifestPublishTime
                ) {
                    owner.M = 0
                    reload = false
                } else {
                    androidx.media3.common.util.Log.w(
                        "DashMediaSource",
                        "Loaded stale dynamic manifest: "
                                + manifest.h
                                + ", "
                                + owner.N
                    )
                }
            }
            if (reload) {
                // M is compared to the limit from owner.m.A before it is incremented. Delays
                // therefore run 0, 1000, 2000 ms and so on, reaching the 5000 ms cap on the sixth
                // try.
                if (owner.M++ < owner.m.A(parsingLoadable.M)) {
                    val retryDelayMs = Math.min((owner.M - 1) * 1000, 5000).toLong()
                    owner.D.postDelayed(owner.v, retryDelayMs)
                    return
                }
                // Once the limit is reached the exception is stored in C and this manifest is
                // dropped.
                owner.C = androidx.datastore.preferences.protobuf.RetriesExhaustedException()
                return
            }
        }
        owner.H = manifest
        owner.I = owner.I and manifest.d
        owner.J = elapsedRealtimeMs - loadDurationMs
        owner.K = elapsedRealtimeMs
        owner.O += removedPeriods
        // Under lock t, F is replaced only when parsingLoadable.L.a is the very object F holds
        // (reference equality). It then takes the manifest's k value if present and X.M otherwise.
        synchronized(owner.t) {
            if (parsingLoadable.L.a === owner.F) {
                val location = owner.H!!.k
                owner.F = location ?: parsingLoadable.X.M
            }
        }
        val current = owner.H!!
        // Server time is resolved only for manifests with d true while L is still TIME_UNSET;
        // every other case runs w(true) directly.
        if (current.d && owner.L == TIME_UNSET) {
            // Resolve the server time according to the manifest's UTC timing scheme
            val utcTiming = current.i
            if (utcTiming != null) {
                val schemeIdUri = utcTiming.L as String?
                if (Util.areEqual(schemeIdUri, "urn:mpeg:dash:utc:direct:2014") || Util.areEqual(schemeIdUri, "urn:mpeg:dash:utc:direct:2012")) {
                    // Direct schemes carry the time in M itself: L becomes the parsed xs:dateTime
                    // in milliseconds minus K, and a parse failure goes to owner.v.
                    try {
                        owner.L =
                            Util.parseXsDateTime(utcTiming.M as String) - owner.K
                        owner.w(true)
                    } catch (e: ParserException) {
                        owner.v(e)
                    }
                } else if (Util.areEqual(schemeIdUri, "urn:mpeg:dash:utc:http-iso:2014") || Util.areEqual(schemeIdUri, "urn:mpeg:dash:utc:http-iso:2012")) {
                    // The http-iso and http-xsdate branches differ only in parser; each loads the
                    // URI in M with type 5 and reports through UtcTimestampCallback.
                    val parser = y5.g()
                    owner
                        .x(
                            k6.ParsingLoadable(
                                owner.z,
                                Uri.parse(utcTiming.M as String?),
                                5,
                                parser
                            ),
                            y5.UtcTimestampCallback(
                                owner
                            ),
                            1
                        )
                } else if (Util.areEqual(schemeIdUri, "urn:mpeg:dash:utc:http-xsdate:2014") || Util.areEqual(schemeIdUri, "urn:mpeg:dash:utc:http-xsdate:2012")) {
                    val parser = ry.n()
                    owner
                        .x(
                            k6.ParsingLoadable(
                                owner.z,
                                Uri.parse(utcTiming.M as String?),
                                5,
                                parser
                            ),
                            y5.UtcTimestampCallback(
                                owner
                            ),
                            1
                        )
                } else if (Util.areEqual(schemeIdUri, "urn:mpeg:dash:utc:ntp:2014") || Util.areEqual(schemeIdUri, "urn:mpeg:dash:utc:ntp:2012")) {
                    // The NTP schemes and a manifest without timing data both go to owner.t, while
                    // an unknown scheme goes to owner.v with an IOException.
                    owner.t()
                } else {
                    owner.v(IOException("Unsupported UTC timing scheme"))
                }
            } else {
                owner.t()
            }
        } else owner.w(true)
    }

    override fun n(
        loadable: k6.Loadable,
        error: IOException,
        errorCount: Int,
    ): LoadErrorAction {
        val parsingLoadable = loadable as k6.ParsingLoadable<*>
        val owner = target as y5.DashMediaSource
        val loadEventInfo = g6.s_2()
        var retryDelayMs = TIME_UNSET
        // These four error types are never retried. For other errors the cause chain is walked,
        // and retry is refused when any cause is a DataSourceException with that reason.
        if (error !is ParserException && error !is FileNotFoundException && error !is HttpDataSource.CleartextNotPermittedException && error !is Loader.UnexpectedLoaderException) {
            // Errors caused by reason 2008 are not retried
            var cause: Throwable? = error
            while (cause != null && !(cause is DataSourceException && cause.reason == PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE)) {
                cause = cause.cause
            }
            if (cause == null) {
                // The delay grows by 1000 ms per error starting from 0 and caps at 5000:
                // errorCount 1 gives 0, 3 gives 2000, and 7 or more gives 5000.
                retryDelayMs = Math.min((errorCount - 1) * 1000, 5000).toLong()
            }
        }
        val action =
            if (retryDelayMs == TIME_UNSET) k6.LoadErrorActions.DONT_RETRY_FATAL else LoadErrorAction(
                0,
                retryDelayMs,
                false
            )
        val actionType = action.a
        // The retry action built above has type 0, so it reports wasCanceled as false.
        val wasCanceled = !(actionType == 0 || actionType == 1)
        owner.q.g(
            loadEventInfo,
            parsingLoadable.M,
            -1,
            null,
            0,
            null,
            TIME_UNSET,
            TIME_UNSET,
            error,
            wasCanceled
        )
        return action
    }

    override fun o(): Int {
        return (target as ExtendedFloatingActionButton).a1
    }

    override fun p(result: Any?) {
        val listener = target as e20
        val wrapper = result as wj.n
        // The listener's own monitor is held while m1 receives the wrapped result.
        synchronized(listener) {
            listener.m1(wm0(16, wrapper))
        }
    }

    override fun s(call: Call<Any?>, t: Throwable) {
        (target as CompletableFuture<Any?>).completeExceptionally(t)
    }

    override fun u(t: Throwable) {
        val listener = target as e20
        // The message may be null and is passed on as is, under the same lock that p uses.
        val message = t.message
        synchronized(listener) {
            listener.m1(vu0(message, 5))
        }
    }

    companion object {
        /**
         * Equals Long.MIN_VALUE + 1 and marks unset times through equality checks in the DASH
         * callbacks.
         */
        private const val TIME_UNSET = -9223372036854775807L

        @JvmStatic
        fun c(vararg args: Any?) {
            for (tree in Timber.forest()) {
                c(*args)
            }
        }

        @JvmStatic
        fun f(vararg args: Any?) {
            for (tree in Timber.forest()) {
                f(*args)
            }
        }

        @JvmStatic
        fun g(context: Context, request: fj.e_2, callback: yj.a_2) {
            // Initializes tf_2 with the context first. When tg_2.j.p() and the Aa flag both read
            // true, the work runs as wj.q_2 on executor qj.a_2.b. Otherwise go_2 is built from
            // request.a and k is called with the callback.
            tf_2.a(context)
            if (tg_2.j.p() as Boolean) {
                val flag = tf_2.Aa
                if (mj.r_2.d.c.a(flag) as Boolean) {
                    qj.a_2.b.execute(wj.q_2(context, request, callback, 3))
                    return
                }
            }
            go_2(0, context, request.a).k(callback)
        }

        @JvmStatic
        fun j(vararg args: Any?) {
            for (tree in Timber.forest()) {
                j(*args)
            }
        }

        @JvmStatic
        fun k(vararg args: Any?) {
            for (tree in Timber.forest()) {
                k(*args)
            }
        }
    }
}
