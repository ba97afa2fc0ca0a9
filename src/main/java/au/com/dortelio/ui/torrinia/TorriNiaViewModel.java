/*
 * Holds a TimeSheetRepository and one state flow set up from a RequestOptions value. uiState is
 * the same object as mutableUiState, so the view model and its readers share one flow.
 */
package au.com.dortelio.ui.torrinia;

import app.sync.TimeSheetRepository;

import rw.p0_2;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.model.RequestOptions;

import app.ui.BaseViewModel;

public final class TorriNiaViewModel extends BaseViewModel {
    public final TimeSheetRepository repository;
    public final MutableStateFlow mutableUiState = p0_2.c(new RequestOptions(false, true, null, null, null, null, 61));
    public final MutableStateFlow uiState = this.mutableUiState;

    public TorriNiaViewModel(TimeSheetRepository timeSheetRepository) {
        this.repository = timeSheetRepository;
    }
}
