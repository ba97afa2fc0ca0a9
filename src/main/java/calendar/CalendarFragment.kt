/*
 * Shows a month calendar with a list of its events, plus a toolbar button that opens a PDF of
 * those events. On setup it loads the month shown and starts a PDF fetch whose errors go to the
 * view model's selection flow. It observes loadingState and selection through CalendarObserver and
 * events through CallbackObserver. A date change from the calendar view reloads data only when the
 * year differs. Tapping an item opens EventDetailActivity with the event's id.
 */
package calendar


import app.binding2.CalendarBinding
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.click.ClickHandler
import app.di.ColorRes
import app.di.DrawableRes
import app.di.LayoutRes
import app.di.StringResources
import app.dortelio.helper.AppHelper
import app.sync.CalendarEventsPdfFetcher
import app.callback.MultiCallback as ActivityResultHandler
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.ItemClickListener
import app.calendar.OnPositionChangeListener
import app.ui.MibeNoChildFragmentComponent
import app.ui.ResultContract
import au.com.dortelio.domain.model.CalendarModel
import au.com.dortelio.entity.UiCallbackHandler
import au.com.dortelio.ui.calendar.CalendarViewModel
import au.com.dortelio.ui.eventdetail.EventDetailActivity
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import childdetail.CallbackObserver
import com.google.android.material.divider.MaterialDividerItemDecoration
import kotlinx.coroutines.flow.flow
import app.error.ApiError
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import messageboard.ActivityComponent

class CalendarFragment : MibeNoChildFragmentComponent<CalendarBinding>(), ItemClickListener,
    OnPositionChangeListener {
    /**
     * Also provides the scope the PDF fetch runs in.
     */
    val viewModel by viewModels<CalendarViewModel>()

    /** Asks for the calendar permissions; once granted the events are written (MultiCallback 23). */
    val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        ActivityResultHandler(23, this).onActivityResult(it)
    }

    /**
     * Last non-empty list set by CalendarObserver; an empty or null result leaves it unchanged.
     */
    var events: List<CalendarModel>? = null
    /**
     * Year last loaded; seeded from the calendar view in onInitObservers.
     */
    private var selectedYear = 0

    override fun onItemClick(item: Any?, view: View, position: Int) {
        // The cast throws if the adapter passes anything but a CalendarModel.
        val context = requireBaseActivity()
        context.startActivity(Intent(context, EventDetailActivity::class.java).apply {
            putExtra("intent_event_details", (item as CalendarModel).id)
        })
    }

    /**
     * Example: with selectedYear 5, a change to 6 stores 6 and reloads; a further change with
     * newPosition 6 only redraws the days.
     */
    override fun onPositionChanged(previousPosition: Int, newPosition: Int) {
        if (newPosition != selectedYear) {
            selectedYear = newPosition
            viewModel.loadCalendar(previousPosition, newPosition)
        } else {
            binding.calendarView.refreshDays()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CalendarBinding {
        return CalendarBinding.bind(inflater.inflate(LayoutRes.fragment_calendar, container, false))
    }

    override fun hideKeyboard() {
        // The tag is set by CalendarObserver when the selection result arrives, and the button
        // stays hidden until then; the cast throws while the tag is null.
        val url = toolbarBinding.pdfButton.tag as String
        val activity = requireBaseActivity()
        val title = AppHelper.prefs?.getString(
            "pref_centre_name", ""
        ) ?: ""
        AppHelper.openUrlInViewer(activity, url, title)
    }

    override fun onInitView() {
        // The view's listener fires only on a month change, so the first load is the month shown.
        viewModel.loadCalendar(binding.calendarView.getMonth(), binding.calendarView.getYear())

        val model = viewModel
        // Missing preferences become empty strings passed to the fetcher.
        val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
        val token = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
        val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
        // Launched in the view model's scope, so the fetch outlives the view, and each onInitView
        // call starts another fetch.
        flow<ApiError> { CalendarEventsPdfFetcher(model.centreRepository, token, centreId, userId).fetch(this) }
            .onEach(CalendarStateCollector(model))
            .launchIn(model.viewModelScope)
    }

    override fun onInitFlows() {
        // The flag 0 makes the observer read values as event lists; any other value makes it read
        // them as the PDF address string.
        viewModel.loadingState.asLiveData().observe(this, CalendarObserver(this, 0))
        viewModel.selection.asLiveData().observe(this, CalendarObserver(this, 1))
        viewModel.events.asLiveData().observe(
            this,
            CallbackObserver(16, UiCallbackHandler(18, this))
        )
    }

    override fun bindToolbarButtons() {
        super.bindToolbarButtons()
        toolbarBinding.titleText.setText(StringResources.title_calendar)
        toolbarBinding.pdfButton.run {
            // Hidden until CalendarObserver stores a PDF address in the tag.
            visibility = View.GONE
            setImageResource(DrawableRes.ic_action_pdf)
        }
        toolbarBinding.addButton.setImageResource(DrawableRes.ic_event_add)
    }

    override fun onInitObservers() {
        val activity = requireBaseActivity()

        val layoutManager = LinearLayoutManagerWrapper(LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.run {
            setHasFixedSize(true)
            this.layoutManager = layoutManager

            // The divider is added only when the screen_bg colour id is positive; it uses that
            // colour and skips the last row.
            if (ColorRes.screen_bg > 0) {
                val divider = MaterialDividerItemDecoration(
                    activity, null, layoutManager.orientation
                )
                divider.run {
                    dividerColor = activity.getColor(ColorRes.screen_bg)
                    isLastItemDecorated = false
                }
                addItemDecoration(divider)
            }
        }

        toolbarBinding.addButton.setOnClickListener(ClickHandler(1, this))

        // Makes onPositionChanged receive the calendar view's date changes.
        binding.calendarView.setOnDateChangeListener(this)
        selectedYear = binding.calendarView.getYear()
    }
}
