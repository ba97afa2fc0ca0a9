/*
 * ViewModel holding a ReportRepository3 and one UI state holder seeded with a RequestOptions
 * value; uiState and mutableUiState are the same object, so any update through one is seen through
 * the other.
 */
package au.com.dortelio.ui.curriculum;

import app.model.RequestOptions;

import app.sync.ReportRepository3;

import app.ui.BaseViewModel;

import flow.FlowUtils;
import flow.StateFlowHolder;

public final class CurriculumViewModel extends BaseViewModel {

    public final StateFlowHolder mutableUiState;
    public final StateFlowHolder uiState;
    public final ReportRepository3 useCase;


    public CurriculumViewModel(
        ReportRepository3 useCase
    ) {
        this.useCase = useCase;
        this.mutableUiState = FlowUtils.createStateHolder(
            new RequestOptions(false, true, null, null, null, null, 61)
        );
        this.uiState = mutableUiState;
    }

}
