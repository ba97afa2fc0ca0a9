package au.com.dortelio.ui.updateprogram;

import app.ui.BaseViewModel;

import app.bridge.MultiTargetHandler;

import rw.o0_2;
import rw.p0_2;

public final class UpdateProgramViewModel extends BaseViewModel {
    public final MultiTargetHandler repository;
    public final o0_2 mutableUiState = p0_2.b(0, 7, null);
    /**
     * uiState and mutableUiState refer to one object, so updates through either are seen by both.
     */
    public final o0_2 uiState = this.mutableUiState;

    public UpdateProgramViewModel(MultiTargetHandler multiTargetHandler) {
        this.repository = multiTargetHandler;
    }
}
