/*
 * Holds four repositories and four event flows for load, save, delete and refresh; each public
 * flow is the same object as its mutable one. loadSunscreenDetail reads a centre id, user id and
 * token from AppHelper.prefs and builds a LoadSunscreenReports from authRepository and those
 * strings. It wraps that loader in an ActivityComponent, passes the result with a dispatcher to
 * FlowUtils.flowOn, and launches collection through a FlowCollector with a LoadDetailBlock in
 * viewModelScope.
 */
package au.com.dortelio.ui.sunscreendetail;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelKt;

import app.dortelio.helper.AppHelper;

import app.sync.AttendanceRepository;
import app.sync.LoadSunscreenReports;
import app.sync.ReportRepository3;
import app.sync.RosterRepository;
import app.sync.TimeSheetRepository;

import app.ui.BaseViewModel;
import handlers.LoadDetailBlock;

import app.holder.FlowCollector;

import messageboard.ActivityComponent;

import coroutines.CoroutineDispatchers;

import kotlinx.coroutines.flow.Flow;
import flow.FlowUtils;
import flow.MutableStateFlow;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SunscreenDetailViewModel extends BaseViewModel {
    public final ReportRepository3 sunscreenRepository;

    public final AttendanceRepository settingsRepository;

    public final TimeSheetRepository authRepository;

    public final RosterRepository reportRepository;

    public final MutableStateFlow mutableLoadEvents;

    public final MutableStateFlow mutableSaveEvents;

    public final MutableStateFlow mutableDeleteEvents;

    public final MutableStateFlow mutableRefreshEvents;

    public SunscreenDetailViewModel(ReportRepository3 sunscreenRepository, AttendanceRepository settingsRepository, TimeSheetRepository authRepository, RosterRepository reportRepository) {
        this.sunscreenRepository = sunscreenRepository;
        this.settingsRepository = settingsRepository;
        this.authRepository = authRepository;
        this.reportRepository = reportRepository;

        // All four event flows are created with the same arguments, so they differ only in which
        // field holds them.
        mutableLoadEvents = FlowUtils.createEventFlow(0,
                7,
                null);
        loadEvents = mutableLoadEvents;
        mutableSaveEvents = FlowUtils.createEventFlow(0,
                7,
                null);
        saveEvents = mutableSaveEvents;
        mutableDeleteEvents = FlowUtils.createEventFlow(0,
                7,
                null);
        deleteEvents = mutableDeleteEvents;
        mutableRefreshEvents = FlowUtils.createEventFlow(0,
                7,
                null);
        refreshEvents = mutableRefreshEvents;
    }

    public final MutableStateFlow loadEvents;

    public final MutableStateFlow saveEvents;

    public final MutableStateFlow deleteEvents;

    public final MutableStateFlow refreshEvents;

    public final void loadSunscreenDetail() {
        // Missing preferences or values fall back to an empty string.
        SharedPreferences centrePrefs = AppHelper.prefs;
        String centreId;
        // The || short-circuits, so getString is called only when prefs is non-null; a null result
        // from getString is also mapped to the empty string.
        if (centrePrefs == null || (centreId = centrePrefs.getString("pref_centre_id", "")) == null) {
            centreId = "";
        }
        // AppHelper.prefs is read again for each key rather than once, so each lookup does its own
        // null check.
        SharedPreferences userPrefs = AppHelper.prefs;
        String userId;
        if (userPrefs == null || (userId = userPrefs.getString("pref_user_id", "")) == null) {
            userId = "";
        }
        SharedPreferences tokenPrefs = AppHelper.prefs;
        String userToken;
        if (tokenPrefs == null || (userToken = tokenPrefs.getString("pref_user_tkn", "")) == null) {
            userToken = "";
        }

        TimeSheetRepository repository = this.authRepository;
        // The three strings are passed in as read, possibly empty, and the last argument is null.
        LoadSunscreenReports reportsLoader = new LoadSunscreenReports(repository,
                centreId, userId, userToken, null);
        ActivityComponent reportsSource = new ActivityComponent(reportsLoader);
        CoroutineDispatcher dispatcher = CoroutineDispatchers.dispatcher;
        Flow reportsFlow = FlowUtils.flowOn(reportsSource, CoroutineDispatchers.dispatcher);
        // The block receives this ViewModel and is paired with reportsFlow in the FlowCollector
        // below.
        LoadDetailBlock block = new LoadDetailBlock(this,
                null);
        // Collection runs in viewModelScope, which is cancelled when this ViewModel is cleared, so
        // the load ends with it.
        FlowUtils.launchIn(new FlowCollector(reportsFlow, block),
                ViewModelKt.getViewModelScope(this));
    }
}
