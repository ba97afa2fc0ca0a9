/*
 * Keeps a report screen's state and loads its data on demand. loadSleepChecks gathers stored
 * credentials and starts a coroutine flow that calls loadCentre on the repository. Results never
 * come back to the caller; they reach CalvoTorDataSuspend, which is built with this view model.
 */
package au.com.dortelio.ui.report.calvotor;

import android.content.SharedPreferences;

import androidx.lifecycle.z0_2;

import coroutines.CoroutineDispatchers;

import flow.FlowUtils;
import flow.MutableStateFlow;
import flow.StateFlowHolder;

import app.dortelio.helper.AppHelper;

import app.holder.FlowCollector;

import messageboard.ActivityComponent;

import app.model.RequestOptions;

import kotlinx.coroutines.CoroutineDispatcher;

import app.ralbelia.CalvoTorDataSuspend;

import app.sync.AttendanceRepository;
import app.sync.LoadCentreContinuationKt;
import app.sync.RosterRepository;

import app.ui.BaseViewModel;

public final class CalvoTorViewModel extends BaseViewModel {
    public final StateFlowHolder calvoTorStatus;
    public final AttendanceRepository calvoTorSource;
    public final MutableStateFlow calvoTorState;
    public final StateFlowHolder calvoTorStatusFlow;
    public final RosterRepository calvoTorRepository;
    public final MutableStateFlow calvoTor;
    
    public CalvoTorViewModel(final RosterRepository calvoTorRepository, final AttendanceRepository calvoTorSource) {
        super();
        this.calvoTorSource = calvoTorSource;
        this.calvoTorRepository = calvoTorRepository;
        // calvoTorState and calvoTor are the same event flow, and calvoTorStatus and
        // calvoTorStatusFlow are the same holder.
        final MutableStateFlow events = FlowUtils.createEventFlow(0, 7, null);
        this.calvoTorState = events;
        this.calvoTorStatus = FlowUtils.createStateHolder(new RequestOptions(false, true, null, null, null, null, 61));
        this.calvoTorStatusFlow = this.calvoTorStatus;
        this.calvoTor = events;
    }
    
    /**
     * Reads the centre id, user id and token from stored preferences, then loads through
     * calvoTorRepository on the IO dispatcher and hands each result to CalvoTorDataSuspend (the list flow the fragment reads as kind 0).
     */
    public final void loadSleepChecks() {
        final SharedPreferences centrePreferences = AppHelper.prefs;
        String centreId;
        // If AppHelper.prefs is null, or the key yields null, the id becomes an empty string, so
        // loadCentre never receives null here; the user id and token reads below follow the same
        // rule.
        if (centrePreferences == null || (centreId = centrePreferences.getString("pref_centre_id", "")) == null) {
            centreId = "";
        }
        final SharedPreferences userPreferences = AppHelper.prefs;
        String userId;
        if (userPreferences == null || (userId = userPreferences.getString("pref_user_id", "")) == null) {
            userId = "";
        }
        final SharedPreferences tokenPreferences = AppHelper.prefs;
        String token;
        if (tokenPreferences == null || (token = tokenPreferences.getString("pref_user_tkn", "")) == null) {
            token = "";
        }
        final RosterRepository calvoTorRepository = this.calvoTorRepository;
        final CoroutineDispatcher defaultDispatcher = CoroutineDispatchers.defaultDispatcher;
        // centreId, userId and token are reassigned above, so they are not effectively final and
        // the lambda cannot capture them; these copies fix the values read at call time, so later
        // preference changes do not affect this load.
        final String centre = centreId, user = userId, userToken = token;
        // Each call starts a new launchCollect. Nothing in this method cancels a collection
        // started by an earlier call, so repeated calls can overlap.
        FlowUtils.launchCollect(new FlowCollector(FlowUtils.flowOn(new ActivityComponent((collector, continuation) -> LoadCentreContinuationKt.loadCentre((kotlinx.coroutines.flow.FlowCollector) collector, calvoTorRepository, centre, user, userToken, (kotlin.coroutines.Continuation) continuation)), CoroutineDispatchers.io), new CalvoTorDataSuspend(this)), z0_2.j(this));
    }
}
