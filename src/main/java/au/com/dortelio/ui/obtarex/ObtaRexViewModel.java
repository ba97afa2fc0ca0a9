/*
 * Holds two TimeSheetRepository references and three state holders for staff, time sheets and a
 * summary. Each holder is created by FlowUtils.createStateFlow from a RequestOptions with
 * identical arguments. Each public state field is assigned the same object as its mutable
 * counterpart, so both names refer to one holder.
 */
package au.com.dortelio.ui.obtarex;

import app.model.RequestOptions;

import app.sync.TimeSheetRepository;

import app.ui.BaseViewModel;

import flow.FlowUtils;
import flow.StateFlowHolder;

public final class ObtaRexViewModel extends BaseViewModel {
    public final TimeSheetRepository staffRepository;

    public final TimeSheetRepository timeSheetRepository;

    public final StateFlowHolder mutableStaffState;

    public final StateFlowHolder mutableTimeSheetsState;

    public final StateFlowHolder mutableSummaryState;

    /**
     * Both parameters share one type, so argument order alone decides which repository becomes
     * staffRepository and which becomes timeSheetRepository.
     */
    public ObtaRexViewModel(TimeSheetRepository staffRepository, TimeSheetRepository repository) {
        this.staffRepository = staffRepository;
        this.timeSheetRepository = repository;

        mutableStaffState = FlowUtils.createStateFlow(new RequestOptions(false,
                true,
                null,
                null,
                null,
                null,
                61));
        staffState = mutableStaffState;
        mutableTimeSheetsState = FlowUtils.createStateFlow(new RequestOptions(false,
                true,
                null,
                null,
                null,
                null,
                61));
        timeSheetsState = mutableTimeSheetsState;
        mutableSummaryState = FlowUtils.createStateFlow(new RequestOptions(false,
                true,
                null,
                null,
                null,
                null,
                61));
        summaryState = mutableSummaryState;
    }

    /**
     * A final field declared after the constructor is still assigned inside it; Java requires only
     * that it be assigned before the constructor ends.
     */
    public final StateFlowHolder staffState;

    public final StateFlowHolder timeSheetsState;

    public final StateFlowHolder summaryState;
}
