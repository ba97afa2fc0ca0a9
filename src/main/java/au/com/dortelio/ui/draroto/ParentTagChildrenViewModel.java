package au.com.dortelio.ui.draroto;

import app.model.RequestOptions;

import app.ui.BaseViewModel;

import rw.p0_2;
import rw.z0_2;

public final class ParentTagChildrenViewModel extends BaseViewModel {
    public final z0_2 uiState = p0_2.c(new RequestOptions(false, true, null, null, null, null, 61));
    /**
     * Same object as uiState, not a copy, so both names see every update.
     */
    public final z0_2 uiStateFlow = uiState;
}
