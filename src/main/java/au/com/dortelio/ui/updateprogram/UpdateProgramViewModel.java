/*
 * Keeps a MultiTargetHandler and one shared flow made by p0_2.b. uiState and mutableUiState name
 * the same object, so anything emitted on one is seen through the other.
 */
package au.com.dortelio.ui.updateprogram;

import app.ui.BaseViewModel;

import app.bridge.MultiTargetHandler;

import kotlinx.coroutines.flow.MutableSharedFlow;
import rw.p0_2;

public final class UpdateProgramViewModel extends BaseViewModel {
    public final MultiTargetHandler repository;
    public final MutableSharedFlow mutableUiState = p0_2.b(0, 7, null);
    public final MutableSharedFlow uiState = this.mutableUiState;

    public UpdateProgramViewModel(MultiTargetHandler multiTargetHandler) {
        this.repository = multiTargetHandler;
    }
}
