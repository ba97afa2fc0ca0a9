/*
 * Builds a request flow from the stored centre id, user id and token and exposes three shared
 * flows named details, history and range. loadDetails wraps a TemperatureReadingRequest on
 * temperatureApi in FlowKt.flow and pairs it with the IO dispatcher through p0_2.o. It then hands
 * a FlowCollector to p0_2.r together with z0_2.j(this); that collector holds the flow and a
 * LoadTemperatureListJob for this view model.
 */
package au.com.dortelio.ui.temperaturedetails;

import android.content.SharedPreferences;

import androidx.lifecycle.z0_2;

import repository.TemperatureReadingRequest;
import app.sync.ReportRepository3;
import app.sync.RosterRepository;
import app.sync.AttendanceRepository;

import app.ui.BaseViewModel;

import app.bridge.MultiTargetHandler;

import kotlinx.coroutines.Dispatchers;

import app.dortelio.helper.AppHelper;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import rw.p0_2;

import app.cybevik.LoadTemperatureListJob;

import app.holder.FlowCollector;

public final class CybeVikViewModel extends BaseViewModel {
    public final RosterRepository temperatureApi;
    public final AttendanceRepository temperatureStore;
    public final MultiTargetHandler repository;
    public final ReportRepository3 remoteDataSource;
    public final MutableSharedFlow mutableDetails = p0_2.b(0, 7, null);
    /**
     * Each public flow is the same object as its mutable twin. All three come from p0_2.b with the
     * same arguments but are separate instances.
     */
    public final MutableSharedFlow details = this.mutableDetails;
    public final MutableSharedFlow mutableHistory = p0_2.b(0, 7, null);
    public final MutableSharedFlow history = this.mutableHistory;
    public final MutableSharedFlow mutableRange = p0_2.b(0, 7, null);
    public final MutableSharedFlow range = this.mutableRange;

    /**
     * The parameters arrive in a different order from the field declarations, and each is stored
     * under a name unlike its type; for example, the RosterRepository becomes temperatureApi.
     */
    public CybeVikViewModel(MultiTargetHandler multiTargetHandler, ReportRepository3 reportRepository3, RosterRepository rosterRepository, AttendanceRepository attendanceRepository) {
        this.repository = multiTargetHandler;
        this.remoteDataSource = reportRepository3;
        this.temperatureApi = rosterRepository;
        this.temperatureStore = attendanceRepository;
    }

    public final void loadDetails() {
        SharedPreferences sharedPreferences = AppHelper.prefs;
        // A missing prefs object or a null stored value falls back to "", so all three credentials
        // are non-null strings before the request is built.
        String centreId = sharedPreferences == null ? null : sharedPreferences.getString("pref_centre_id", "");
        if (centreId == null) {
            centreId = "";
        }
        SharedPreferences sharedPreferences2 = AppHelper.prefs;
        String userId = sharedPreferences2 == null ? null : sharedPreferences2.getString("pref_user_id", "");
        if (userId == null) {
            userId = "";
        }
        SharedPreferences sharedPreferences3 = AppHelper.prefs;
        String token = sharedPreferences3 == null ? null : sharedPreferences3.getString("pref_user_tkn", "");
        if (token == null) {
            token = "";
        }
        // FlowKt.flow only builds a cold flow, so the request body runs only when that flow is
        // collected.
        Flow reading = p0_2.o(FlowKt.flow(new TemperatureReadingRequest(this.temperatureApi, centreId, userId, token, null)), Dispatchers.getIO());
        // LoadTemperatureListJob receives this view model and null, and the collector pairs it
        // with the reading flow.
        p0_2.r(new FlowCollector(reading, new LoadTemperatureListJob(this, null)), z0_2.j(this));
    }
}
