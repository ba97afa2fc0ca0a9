package au.com.dortelio.ui.schoolingonline;

import app.model.RequestOptions;

import app.sync.ReportRepository;
import app.sync.YoutubeFeedLoader;

import app.accounts.adapter.SchoolingLoader;

import app.holder.FlowCollector;

import app.ui.BaseViewModel;

import messageboard.ActivityComponent;

import coroutines.CoroutineDispatchers;

import flow.FlowUtils;
import flow.StateFlowHolder;

import kotlinx.coroutines.CoroutineDispatcher;
import dispatchers.DispatcherHolder;

/**
 * Holds schooling state, which starts from a fresh RequestOptions. schoolingStateReadOnly is the
 * same object as schoolingState.
 */
public final class SchoolingViewModel extends BaseViewModel {

    public final ReportRepository repository;

    public final StateFlowHolder schoolingState;

    public final StateFlowHolder schoolingStateReadOnly;

    public SchoolingViewModel(ReportRepository reportRepository) {
        super();
        repository = reportRepository;
        schoolingState = FlowUtils.createStateFlow(new RequestOptions(false, true, null, null, null, null, 61));
        schoolingStateReadOnly = schoolingState;
    }

    /**
     * Runs the loader flow on the default dispatcher, and SchoolingLoader receives the results for
     * this view model. Each call starts a new collection, and nothing here cancels an earlier one.
     */
    public final void loadSchooling() {
        // Touches the dispatchers class so its static state is initialised.
        CoroutineDispatcher dispatcher = CoroutineDispatchers.defaultDispatcher;
        FlowUtils.launchIn(new FlowCollector(FlowUtils.flowOn(new ActivityComponent(new YoutubeFeedLoader(repository, null)), DispatcherHolder.defaultDispatcher), new SchoolingLoader(this, null)), androidx.lifecycle.z0_2.j(this));
    }
};
