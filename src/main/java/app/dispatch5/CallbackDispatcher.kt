/*
 * Routes several kinds of callback through one object: the `kind` fixed at construction picks a
 * branch in each callback method, and that branch casts `target` (and the incoming argument) to
 * the type it expects. `run` handles the end of a refresh, `accept` handles permission maps and
 * activity results, `apply` turns session events into bytes, and `invoke` copies data from
 * `target` into a listener. No mutable state is held, so calls are independent, but a `kind`
 * paired with a target or argument of another type fails with ClassCastException on the first
 * cast.
 */
package app.dispatch5

import android.app.Activity
import android.os.Build
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.lifecycle.viewModelScope
import app.action.Action
import app.adapter.IntentExtras
import app.animation.CameraSupplier
import app.binding2.MediaListBinding
import app.binding2.RecyclerRefreshToolbarBinding
import app.binding2.RefreshListBinding2
import app.change.ChangeDispatcher
import app.change.ChangeListener
import app.checklist.ChecklistFragment
import app.childcare.NappyReportFragment
import coroutines.CoroutineLauncher
import app.cart.cartTokenQueryCoroutine
import app.di.StringResources
import app.download.LoaderContext
import app.download.MediaLoader
import app.encoding.ValueMapper
import app.intent.ParcelableExtras
import app.listener.ActionListener
import app.load.LoadEventInfo
import app.load.MediaLoadData
import app.session.SessionEvent
import app.session.SessionEvents
import app.jaltenia.JalteNiaFragment
import app.ui.customer.loadAccessTokenCoroutine
import app.ui.list2.syncParentNews
import app.util.CharsetConstants
import au.com.dortelio.domain.model.CalendarModel
import au.com.dortelio.domain.model.InjuryModel
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.ui.calendar.CalendarViewModel
import au.com.dortelio.ui.eventdetail.EventDetailActivity
import au.com.dortelio.ui.evvelin.cart.CartActivity
import au.com.dortelio.ui.evvelin.cart.CartViewModel
import au.com.dortelio.ui.evvelin.customer.CustomerAccountActivity
import au.com.dortelio.ui.evvelin.customer.CustomerAccountViewModel
import au.com.dortelio.ui.immunisationrecord.BelvelixRecordActivity
import au.com.dortelio.ui.injurydetails.InjuryDetailActivity
import au.com.dortelio.ui.parentnews.ParentNewsActivity
import au.com.dortelio.ui.vacantshifts.VacantShiftsActivity
import com.google.android.gms.internal.ads.y61
import java.io.IOException

/**
 * Shared callback object; [kind] selects which screen or listener the callback is meant for
 * and [target] holds the object it acts on.
 */
class CallbackDispatcher(
    val kind: Int,
    val target: Any
) : Action, ActionListener, CameraSupplier, ValueMapper {
    /**
     * Handles the end of a loading or refresh cycle for the screen chosen by `kind`; it has no
     * return value and reads nothing but `target`.
     */
    override fun run() {
        // Any kind other than 4, 10 or 14 reaches the else branch, so the target must then be a
        // JalteNiaFragment or the cast throws ClassCastException.
        when (kind) {
            // Only loading is switched off here; nothing new is requested.
            4 -> (target as NappyReportFragment).onLoadingChanged(false)
            10 -> {
                // Refresh screens clear their pull-to-refresh spinner first and then request fresh
                // data, so the spinner is not left spinning while the new request runs.
                val activity = target as ParentNewsActivity
                (activity.binding as RefreshListBinding2).refreshLayout.isRefreshing =
                    false
                // Launched in `viewModelScope`, so the sync is cancelled together with the view
                // model when the screen goes away.
                CoroutineLauncher.launch(
                    activity.viewModel.viewModelScope,
                    null, null, { activity.viewModel.syncParentNews() }
                )
            }
            14 -> {
                val activity = target as VacantShiftsActivity
                (activity.binding as RecyclerRefreshToolbarBinding).refreshLayout.isRefreshing =
                    false
                // The vacant-shift screen fetches on the activity itself, unlike kind 10, which
                // goes through its view model.
                activity.fetchVacantShifts()
            }
            else -> {
                (target as JalteNiaFragment).onLoadingChanged(false)
            }
        }
    }

    /**
     * Receives a result value whose type depends on `kind`: kind 2 expects a `Map`, and every
     * other branch expects an `ActivityResult`.
     */
    override fun accept(value: Any?) {
        when (kind) {
            2 -> {
                // Each map value must be a non-null Boolean or the cast inside `any` throws; an
                // empty map passes the check and the event is still updated.
                value as Map<*, *>
                // continue only when every entry in the result is true
                if (value.entries.any {
                    !(it.value as Boolean)
                }) return
                val activity = target as EventDetailActivity
                val list = ArrayList<CalendarModel>().apply {
                    add(activity.event)
                }
                (activity.calendarViewModel as CalendarViewModel).apply {
                    // A one-element list holding the activity's current event is passed with -1 as
                    // the first argument.
                    updateEvents(-1, list)
                }
            }
            3 -> {
                value as ActivityResult
                val activity = target as BelvelixRecordActivity
                // On success a null data intent sets the media list to null; on any other result
                // code an empty `MediaModel` is appended to the list returned by
                // `filterMediaWithUrl()`.
                if (value.resultCode == Activity.RESULT_OK) {
                    val intent = value.data
                    activity.setMediaList(
                        mediaList = if (intent == null)
                            null
                        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                            (IntentExtras.getInjuryMedia(intent) as? ArrayList<MediaModel>)
                        else
                            intent.getSerializableExtra("intent_injury_media") as? ArrayList<MediaModel>
                    )
                } else {
                    activity.adapter.filterMediaWithUrl().add(
                        element = MediaModel()
                    )
                }
            }
            9 -> {
                value as ActivityResult
                if (value.resultCode == Activity.RESULT_OK) {
                    val activity = target as InjuryDetailActivity
                    // RESULT_OK is passed back to this activity's caller before the intent is
                    // checked, so it is returned whether the screen finishes or stays open.
                    activity.setResult(Activity.RESULT_OK)
                    val intent = value.data
                    // A signed result ends the screen; otherwise a parcelable injury model, if
                    // present, replaces the current one before `showGalneZa()` runs.
                    if (intent != null && intent.getBooleanExtra("intent_injury_parent_signed", false)) {
                        activity.finish()
                    } else if (intent != null) {
                        val injuryModel =
                            ParcelableExtras.getParcelableExtra(
                                intent,
                                "intent_injury_detail",
                                InjuryModel::class.java
                            ) as InjuryModel?
                        if (injuryModel != null) {
                            activity.apply {
                                this.injuryModel = injuryModel
                                showGalneZa()
                            }
                        }
                    }
                }
            }
            13 -> {
                value as ActivityResult
                if (value.resultCode == Activity.RESULT_OK) {
                    val cartActivity = target as CartActivity
                    val state: CartViewModel = cartActivity.viewModel
                    // Only a successful result starts the cart token query; any other result code
                    // does nothing.
                    CoroutineLauncher.launch(
                        state.viewModelScope,
                        null, null, { state.cartTokenQueryCoroutine() }
                    )
                }
            }
            15 -> {
                value as ActivityResult
                // Failure or missing data returns early and leaves the fragment's current media
                // list and footer as they were.
                if (value.resultCode != Activity.RESULT_OK) return
                val intent = value.data ?: return
                val mediaList: List<MediaModel>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    (IntentExtras.getInjuryMedia(intent) as? ArrayList<MediaModel>)
                else intent.getSerializableExtra("intent_injury_media") as? ArrayList<MediaModel>
                val fragment = target as ChecklistFragment
                fragment.mediaList = mediaList
                // The footer shows the list size, e.g. three items give "3" and an empty list
                // gives "0"; a null list shows the `StringResources.zero` string instead.
                if (mediaList != null) {
                    (fragment.binding as MediaListBinding).footerText.text =
                        mediaList.size.toString()
                } else {
                    (fragment.binding as MediaListBinding).footerText.setText(StringResources.zero)
                }

            }
            else -> {
                value as ActivityResult
                // Unlike kind 13, this branch also requires a non-null data intent before it loads
                // the access token.
                if (value.resultCode == Activity.RESULT_OK && value.data != null) {
                    val customer = target as CustomerAccountActivity
                    val viewModel: CustomerAccountViewModel = customer.viewModel
                    CoroutineLauncher.launch(
                        viewModel.viewModelScope,
                        null, null, { viewModel.loadAccessTokenCoroutine() }
                    )
                }
            }
        }
    }

    /**
     * Encodes a `SessionEvent` with `SessionEvents.encoder`, logs the encoded string at debug
     * level, and returns its bytes in `CharsetConstants.charset`; any other input type throws on
     * the cast.
     */
    override fun apply(input: Any): Any? {
        input as SessionEvent
        val encoded = SessionEvents.encoder.encode(input)
        Log.d("EventGDTLogger", "Session Event: $encoded")
        return encoded.toByteArray(CharsetConstants.charset)
    }

    /**
     * Applies `target` to the given listener; every kind except 0 expects a `MediaLoader`
     * listener.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            0 -> {
                val cDispatcher = listener as ChangeDispatcher
                // The whole target list is handed to the dispatcher in one `onChanged` call.
                cDispatcher.onChanged(target as List<Any?>)
            }
            6 -> {
                val loader = listener as MediaLoader
                // Replaces any listener the loader already had.
                loader.listener = target as ChangeListener
            }
            7 -> {
                // add the counters carried by the target to the loader's totals
                val loader = listener as MediaLoader
                val insertInfo = target as y61
                loader.count += insertInfo.h
                loader.total += insertInfo.f
            }
            else -> {
                // Kind 8, as set by the IOException constructor, lands here along with any other
                // unmatched kind, and records the URL of the failed load on the loader.
                val loader = listener as MediaLoader
                loader.loadErrorUrl = (target as MediaLoadData).url
            }
        }
    }

    /**
     * Builds a kind-8 dispatcher for a failed load; only `mediaLoadData` is kept, so the context,
     * event info, exception and flag do not affect its behaviour.
     */
    constructor(
        loaderContext: LoaderContext?,
        loadEventInfo: LoadEventInfo?,
        mediaLoadData: MediaLoadData,
        e: IOException,
        flag: Boolean
    ) : this(8, mediaLoadData)

    /**
     * The `index` argument becomes `kind` and `data` becomes `target`; `ctx` is not stored.
     */
    constructor(ctx: LoaderContext?, data: Any, index: Int) : this(index, data)
}
