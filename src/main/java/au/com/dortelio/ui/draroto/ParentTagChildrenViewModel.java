/*
 * View model holding one state flow, created by p0_2.c and seeded with a RequestOptions value;
 * uiStateFlow names the same flow as uiState.
 */
package au.com.dortelio.ui.draroto;

import app.model.RequestOptions;

import app.ui.BaseViewModel;

import rw.p0_2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ParentTagChildrenViewModel extends BaseViewModel {
    public final MutableStateFlow uiState = p0_2.c(new RequestOptions(false, true, null, null, null, null, 61));
    public final MutableStateFlow uiStateFlow = uiState;
}
