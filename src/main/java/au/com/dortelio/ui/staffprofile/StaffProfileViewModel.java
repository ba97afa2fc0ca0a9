/*
 * Keeps a TimeSheetRepository and a single UI state holder built by FlowUtils.createStateFlow from
 * a RequestOptions; uiState and mutableUiState name the same object, and nothing here changes its
 * value.
 */
package au.com.dortelio.ui.staffprofile;

import app.model.RequestOptions;

import app.sync.TimeSheetRepository;

import app.ui.BaseViewModel;

import flow.FlowUtils;
import flow.StateFlowHolder;

public final class StaffProfileViewModel extends BaseViewModel {
    public final TimeSheetRepository repository;

    public final StateFlowHolder mutableUiState;

    public StaffProfileViewModel(TimeSheetRepository timeSheetRepository) {
        this.repository = timeSheetRepository;

        mutableUiState = FlowUtils.createStateFlow(new RequestOptions(false,
                true,
                null,
                null,
                null,
                null,
                61));
        uiState = mutableUiState;
    }

    public final StateFlowHolder uiState;
}
