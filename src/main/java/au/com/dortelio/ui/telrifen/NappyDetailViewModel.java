/*
 * Backs the nappy detail screen. The constructor creates two state holders seeded with identical
 * RequestOptions values and three event channels, and exposes the form holder and each channel
 * under alias fields as well. loadDetails reads the centre id, user id and token from the shared
 * AppHelper preferences and builds a NappyReportFetch on the user repository. It then passes that
 * fetch, with a NappyDetailICollector for this view model, to FlowUtils.collectFlow in the view
 * model's scope.
 */
package au.com.dortelio.ui.telrifen;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelKt;

import app.model.RequestOptions;

import app.sync.NappyReportFetch;
import app.sync.ReportRepository3;
import app.sync.RosterRepository;
import app.sync.AttendanceRepository;

import app.ui.BaseViewModel;

import state.StateHolder;

import app.telrifen.NappyDetailICollector;

import app.dortelio.helper.AppHelper;

import holder.FlowObserver;

import flow.EventFlow;
import flow.FlowUtils;
import flow.StateFlowHolder;

public final class NappyDetailViewModel extends BaseViewModel {
    public final ReportRepository3 nappyRepository;
    public final AttendanceRepository centreRepository;
    public final AttendanceRepository userRepository;
    public final RosterRepository tokenStore;
    public final StateFlowHolder formState;
    public final StateFlowHolder form;
    public final StateFlowHolder stateHolder;
    public final EventFlow eventChannel;
    public final EventFlow events;
    public final EventFlow loadChannel;
    public final EventFlow loads;
    public final EventFlow errorChannel;
    public final EventFlow errors;

    public NappyDetailViewModel(ReportRepository3 nappyRepository, AttendanceRepository centreRepository, AttendanceRepository userRepository, RosterRepository tokenStore) {
        this.nappyRepository = nappyRepository;
        this.centreRepository = centreRepository;
        this.userRepository = userRepository;
        this.tokenStore = tokenStore;
        this.formState = FlowUtils.createStateHolder(new RequestOptions(false, true, null, null, null, null, 61));
        form = formState;
        // stateHolder is a separate holder, not an alias of formState, so the two start with equal
        // values but are distinct objects.
        this.stateHolder = FlowUtils.createStateHolder(new RequestOptions(false, true, null, null, null, null, 61));
        this.eventChannel = FlowUtils.createFlow(0, 7, null);
        this.events = eventChannel;
        this.loadChannel = FlowUtils.createFlow(0, 7, null);
        this.loads = loadChannel;
        this.errorChannel = FlowUtils.createFlow(0, 7, null);
        this.errors = errorChannel;

    }

    public final void loadDetails() {
        // Missing preferences or missing keys fall back to empty strings
        SharedPreferences centrePrefs = AppHelper.prefs;
        String centreId;
        // Both prefs and the result of getString are checked, since the assignment inside the
        // condition runs only once prefs is known to be non-null.
        if (centrePrefs == null || (centreId = centrePrefs.getString("pref_centre_id", "")) == null) {
            centreId = "";
        }
        SharedPreferences userPrefs = AppHelper.prefs;
        String userId;
        if (userPrefs == null || (userId = userPrefs.getString("pref_user_id", "")) == null) {
            userId = "";
        }
        SharedPreferences tokenPrefs = AppHelper.prefs;
        String token;
        if (tokenPrefs == null || (token = tokenPrefs.getString("pref_user_tkn", "")) == null) {
            token = "";
        }

        // Each value goes into the fetch exactly as it was read. A missing preference therefore
        // produces a request with an empty field instead of an exception here.
        NappyReportFetch source = new NappyReportFetch(userRepository, centreId, userId, token);
        FlowObserver flowObserver = new FlowObserver(new StateHolder(source), new NappyDetailICollector(this));
        // Collecting in viewModelScope ties this work to the view model's lifetime: when the view
        // model is cleared the scope is cancelled, and this collection with it.
        FlowUtils.collectFlow(flowObserver, ViewModelKt.getViewModelScope(this));
    }
}
