/*
 * ViewModel holding a ReportRepository2 and a ReportRepository3 with two independent UI state
 * holders, each seeded with an equal RequestOptions value. Each public uiState field is the same
 * object as its mutable partner, so updates through either name are shared, but the first and
 * second pairs never share state.
 */
package au.com.dortelio.ui.dietaryrequirement;

import app.model.RequestOptions;

import app.sync.ReportRepository2;
import app.sync.ReportRepository3;

import app.ui.BaseViewModel;

import flow.FlowUtils;
import flow.StateFlowHolder;

public final class DietaryViewModel extends BaseViewModel {

    public final StateFlowHolder mutableUiState;
    public final StateFlowHolder uiState;
    public final StateFlowHolder mutableUiState2;
    public final StateFlowHolder uiState2;
    public final ReportRepository2 repository;
    public final ReportRepository3 useCase;


    public DietaryViewModel(

        ReportRepository2 repository,
        ReportRepository3 useCase
    ) {
        this.repository = repository;
        this.useCase = useCase;
        this.mutableUiState = FlowUtils.createStateHolder(
            new RequestOptions(false, true, null, null, null, null, 61)
        );
        this.uiState = mutableUiState;
        // A separate holder created from its own RequestOptions instance, so changes to
        // mutableUiState do not reach it.
        this.mutableUiState2 = FlowUtils.createStateHolder(
            new RequestOptions(false, true, null, null, null, null, 61)
        );
        this.uiState2 = mutableUiState2;
    }

}
