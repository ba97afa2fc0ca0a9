/*
 * Holds state for a casual detail screen: two ApiRepository instances, a state flow seeded with a
 * default RequestOptions, and a shared flow for events, each exposed through a second field.
 * loadCasualDetail reads the centre id, user id and auth token from shared preferences and passes
 * them to the lookup.
 */
package au.com.dortelio.ui.casualdetail;

import android.content.SharedPreferences;


import app.model.RequestOptions;


import app.dortelio.helper.AppHelper;

import app.sync.ApiRepository;

import app.ui.BaseViewModel;




import flow.FlowUtils;
import flow.MutableStateFlow;
import flow.StateFlowHolder;


public final class CasualDetailViewModel extends BaseViewModel {
    public final ApiRepository casualRepository;
    public final ApiRepository authRepository;
    public final StateFlowHolder mutableCasualState;
    public final StateFlowHolder casualState;
    public final MutableStateFlow mutableEventState;
    public final MutableStateFlow eventState;

    public final void loadCasualDetail() {
        SharedPreferences prefs2 = AppHelper.prefs;
        String centreId;
        // If AppHelper.prefs is null or the stored value is null, the id falls back to an empty
        // string, so the lookup always receives non-null arguments.
        if (prefs2 == null || (centreId = prefs2.getString("pref_centre_id", "")) == null) {
            centreId = "";
        }

        SharedPreferences prefs3 = AppHelper.prefs;
        String userId;
        if (prefs3 == null || (userId = prefs3.getString("pref_user_id", "")) == null) {
            userId = "";
        }

        SharedPreferences prefs4 = AppHelper.prefs;
        String authToken;
        // The token follows the same fallback; an empty token is still passed on, and the load is
        // not stopped here.
        if (prefs4 == null || (authToken = prefs4.getString("pref_user_tkn", "")) == null) {
            authToken = "";
        }

        // The lookup runs on the IO dispatcher; each call starts a fresh collection, earlier ones
        // are not cancelled here (CasualDetailRequests.kt).
        CasualDetailRequestsKt.lookupCasualDetail(this, centreId, userId, authToken);
    }

    public CasualDetailViewModel(ApiRepository casualRepository, ApiRepository authRepository) {
        this.casualRepository = casualRepository;
        this.authRepository = authRepository;
        this.mutableCasualState = FlowUtils.mutableStateFlow(new RequestOptions(false,true,null,null,null,null,61));
        // casualState is the very same object as mutableCasualState, not a read-only copy, so any
        // holder of either field can write as well as collect.
        this.casualState = (this.mutableCasualState);
        this.mutableEventState = FlowUtils.mutableSharedFlow(0,7,null);
        // eventState aliases mutableEventState in the same way, so both names refer to one shared
        // flow.
        this.eventState = (this.mutableEventState);

    }
}
