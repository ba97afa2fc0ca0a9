/*
 * Holds the form-list repository and a state holder seeded with a fixed RequestOptions value.
 * state is the same instance as mutableState.
 */
package au.com.dortelio.ui.forms.list;

import flow.FlowUtils;
import flow.StateFlowHolder;
import app.model.RequestOptions;
import app.sync.ReportRepository2;
import app.ui.BaseViewModel;

public final class FormListViewModel extends BaseViewModel {

    public final ReportRepository2 repository;
    public final StateFlowHolder mutableState;
    public final StateFlowHolder state;

    public FormListViewModel(ReportRepository2 repository) {
        this.repository = repository;
        // This is the starting state before anything is loaded, and every new instance of this
        // view model begins from these same values.
        RequestOptions requestOptions = new RequestOptions(
            false,
            true,
            null,
            null,
            null,
            null,
            61
        );
        mutableState = FlowUtils.createStateHolder(requestOptions);
        state = mutableState;
    }
}
