/*
 * Holds a report repository and one state flow for its screen, which starts from a RequestOptions
 * value.
 */
package au.com.dortelio.ui.alrilia;

import app.model.RequestOptions;

import app.sync.ReportRepository;

import app.ui.BaseViewModel;

import rw.p0_2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class AlriLiaViewModel extends BaseViewModel {

    public final ReportRepository repository;

    public final MutableStateFlow state;

    public final MutableStateFlow mutableState = p0_2.c(new RequestOptions(false, true, null, null, null, null, 61));


    public AlriLiaViewModel(ReportRepository repository) {
        this.repository = repository;
        // state is just another name for mutableState, so both fields hold one flow object.
        this.state = mutableState;
    }

}
