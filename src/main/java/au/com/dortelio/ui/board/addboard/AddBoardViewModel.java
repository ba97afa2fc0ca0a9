/*
 * View model holding a DelegatingWrapper and an ApiClient. It keeps a form state flow seeded with
 * a RequestOptions and two separate shared flows, one for save and one for delete. Each flow is
 * reachable through an underscored field and a public field that point at the same object.
 */
package au.com.dortelio.ui.board.addboard;

import app.media.upload.ApiClient;
import app.model.RequestOptions;
import app.ui.BaseViewModel;
import app.wrapper.DelegatingWrapper;

import kotlinx.coroutines.flow.MutableSharedFlow;
import rw.p0_2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class AddBoardViewModel extends BaseViewModel {
    public final ApiClient boardValidator;
    public final MutableStateFlow _formState;
    public final MutableSharedFlow _saveState;
    public final MutableSharedFlow _deleteState;
    public final MutableStateFlow formState;
    public final MutableSharedFlow saveState;
    public final DelegatingWrapper boardRepository;
    public final MutableSharedFlow deleteState;

    public AddBoardViewModel(DelegatingWrapper delegatingWrapper, ApiClient apiClient) {
        this.boardRepository = delegatingWrapper;
        this.boardValidator = apiClient;
        
        // Passed to p0_2.c as the starting form state. 61 is handed over unchanged.
        RequestOptions initialFormState = new RequestOptions(false, true, null, null, null, null, 61);
        this._formState = p0_2.c(initialFormState);
        // Alias of _formState, so updates through either field are seen through both.
        this.formState = _formState;
        
        // Save and delete each get their own p0_2.b(0, 7, null) result, so an emission on one is
        // not delivered to collectors of the other.
        this._saveState = p0_2.b(0, 7, null);
        this.saveState = _saveState;
        
        this._deleteState = p0_2.b(0, 7, null);
        this.deleteState = _deleteState;
    }
}
