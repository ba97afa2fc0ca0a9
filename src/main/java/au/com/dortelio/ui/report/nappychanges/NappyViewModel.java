/*
 * Holds three repositories of different types, plus two request state holders and one event flow,
 * each of which is available under two field names.
 */
package au.com.dortelio.ui.report.nappychanges;

import flow.FlowUtils;
import flow.MutableStateFlow;
import flow.StateFlowHolder;

import app.model.RequestOptions;

import app.sync.ReportRepository;
import app.sync.RosterRepository;
import app.sync.TimeSheetRepository;

import app.ui.BaseViewModel;

public final class NappyViewModel extends BaseViewModel {
    public final StateFlowHolder nappyItems;
    public final TimeSheetRepository nappyRepository;
    public final StateFlowHolder nappyStatus;
    public final StateFlowHolder nappyStatusFlow;
    public final StateFlowHolder nappyItemsFlow;
    public final MutableStateFlow nappyState;
    public final RosterRepository nappySource;
    public final MutableStateFlow nappyStateFlow;
    public final ReportRepository nappyCentre;
    
    public NappyViewModel(final TimeSheetRepository nappyRepository, final RosterRepository nappySource, final ReportRepository nappyCentre) {
        super();
        this.nappyRepository = nappyRepository;
        this.nappySource = nappySource;
        this.nappyCentre = nappyCentre;
        // Separate holders for items and status, each seeded with its own RequestOptions;
        // nappyItems and nappyStatus are aliases assigned below.
        this.nappyItemsFlow = FlowUtils.createStateHolder(new RequestOptions(false, true, null, null, null, null, 61));
        this.nappyStatusFlow = FlowUtils.createStateHolder(new RequestOptions(false, true, null, null, null, null, 61));
        // nappyState and nappyStateFlow both refer to this one flow, so either name can be used to
        // emit or to collect.
        final MutableStateFlow events = FlowUtils.createEventFlow(0, 7, null);
        this.nappyState = events;
        this.nappyStateFlow = events;
        this.nappyItems = this.nappyItemsFlow;
        this.nappyStatus = this.nappyStatusFlow;
    }
}
