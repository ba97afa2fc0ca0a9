/*
 * Keeps three repositories, two request state holders and one event flow. submitReport records a
 * JSON array through the AttendanceRepository as a collected flow. The outcome goes to
 * RefreshDailyInfoJob rather than back to the caller.
 */
package au.com.dortelio.ui.report.dailyinfo;

import androidx.lifecycle.z0_2;

import com.google.gson.JsonArray;

import coroutines.CoroutineDispatchers;

import app.report.daily.RefreshDailyInfoJob;

import flow.FlowUtils;
import flow.MutableStateFlow;
import flow.StateFlowHolder;

import app.holder.FlowCollector;

import messageboard.ActivityComponent;

import app.model.RequestOptions;

import kotlinx.coroutines.CoroutineDispatcher;

import app.sync.AttendanceRepository;
import app.sync.DailyInfoRecorderKt;
import app.sync.ReportRepository;
import app.sync.RosterRepository;

import app.ui.BaseViewModel;

public final class DailyViewModel extends BaseViewModel {
    public final StateFlowHolder daily;
    public final MutableStateFlow progressState;
    public final StateFlowHolder status;
    public final AttendanceRepository dailySource;
    public final StateFlowHolder statusFlow;
    public final StateFlowHolder dailyFlow;
    public final MutableStateFlow progress;
    public final RosterRepository dailyRepository;
    public final ReportRepository dailyInfo;
    
    public DailyViewModel(final RosterRepository dailyRepository, final AttendanceRepository dailySource, final ReportRepository dailyInfo) {
        super();
        this.dailyRepository = dailyRepository;
        this.dailySource = dailySource;
        this.dailyInfo = dailyInfo;
        // dailyFlow and statusFlow get separate RequestOptions and separate holders, so updating
        // one does not change the other; daily and status alias them below.
        this.dailyFlow = FlowUtils.createStateHolder(new RequestOptions(false, true, null, null, null, null, 61));
        this.statusFlow = FlowUtils.createStateHolder(new RequestOptions(false, true, null, null, null, null, 61));
        final MutableStateFlow events = FlowUtils.createEventFlow(0, 7, null);
        this.progressState = events;
        this.daily = this.dailyFlow;
        this.status = this.statusFlow;
        this.progress = events;
    }
    
    public final void submitReport(final JsonArray array, final boolean flag) {
        final CoroutineDispatcher defaultDispatcher = CoroutineDispatchers.defaultDispatcher;
        // array and flag go to recordDailyInfo unchanged, together with dailySource. The flow runs
        // on CoroutineDispatchers.io, and its results are handed to a RefreshDailyInfoJob made
        // with this view model. Every call launches its own collection.
        FlowUtils.launchCollect(new FlowCollector(FlowUtils.flowOn(new ActivityComponent((collector, continuation) -> DailyInfoRecorderKt.recordDailyInfo((kotlinx.coroutines.flow.FlowCollector) collector, this.dailySource, array, flag, (kotlin.coroutines.Continuation) continuation)), CoroutineDispatchers.io), new RefreshDailyInfoJob(this, null)), z0_2.j(this));
    }
}
