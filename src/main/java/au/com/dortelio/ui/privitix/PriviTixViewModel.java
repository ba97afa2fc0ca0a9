/*
 * Holds two state flows for the PriviTix screen and starts people requests. The static helpers
 * check whether a user's outcome tags match a list, by id or by tag name. loadPeople reads the
 * stored centre id, user id and token and passes them, with the caller's arguments, to
 * PriviTixRequestsKt.requestPeople together with this view model.
 */
package au.com.dortelio.ui.privitix;

import android.content.SharedPreferences;

import au.com.dortelio.domain.model.OutComeModel;
import au.com.dortelio.domain.model.UserModel;


import app.dortelio.helper.AppHelper;

import app.sync.ReportRepository3;

import rw.p0_2;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.model.RequestOptions;

import privitix.PriviTixRequestsKt;

import app.ui.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public final class PriviTixViewModel extends BaseViewModel {
    public final ReportRepository3 dataSource;
    public final ReportRepository3 remoteDataSource;
    public final MutableStateFlow mutableUiState;
    /**
     * uiState is the same object as mutableUiState under a second name; tagState is the same
     * object as mutableTagState.
     */
    public final MutableStateFlow uiState;
    public final MutableStateFlow mutableTagState;
    public final MutableStateFlow tagState;

    public PriviTixViewModel(ReportRepository3 dataSource, ReportRepository3 remoteDataSource) {
        this.dataSource = dataSource;
        this.remoteDataSource = remoteDataSource;
        // Both flows start from equal RequestOptions values but are separate instances, so
        // updating the UI state never changes the tag state.
        mutableUiState = p0_2.c(new RequestOptions(false, true, null, null, null, null, 61));
        uiState = mutableUiState;
        mutableTagState = p0_2.c(new RequestOptions(false, true, null, null, null, null, 61));
        tagState = mutableTagState;
    }

    // True when one of the user's outcomes has its id in the given list
    public static boolean hasOutcome(UserModel model, ArrayList list) {
        // For an empty tag list, this early return gives the same false that the loop would give.
        if (model.getTags().isEmpty()) {
            return false;
        }
        for (OutComeModel outcome : model.getTags()) {
            // contains compares with equals on a raw list, so an element only matches if it has
            // the same type and value that getId() returns.
            if (list.contains(outcome.getId())) {
                return true;
            }
        }
        return false;
    }

    // True when one of the user's outcome tags has its name in the given list
    public static boolean hasMatchingOutcome(UserModel model, List<String> names) {
        // Unlike hasOutcome there is no empty check, and none is needed: an empty tag list or an
        // empty names list just falls through to false.
        for (OutComeModel outcome : model.getTags()) {
            if (names.contains(outcome.getTag())) {
                return true;
            }
        }
        return false;
    }

    public final void loadPeople(String key, String str, ArrayList arrayList, List list) {
        SharedPreferences sharedPreferences = AppHelper.prefs;
        // Each value falls back to "" when AppHelper.prefs is null or the stored value is null, so
        // requestPeople never gets a null credential. With no prefs loaded, all three are "".
        String centreId = sharedPreferences == null ? null : sharedPreferences.getString("pref_centre_id", "");
        if (centreId == null) {
            centreId = "";
        }
        SharedPreferences sharedPreferences2 = AppHelper.prefs;
        String userId = sharedPreferences2 == null ? null : sharedPreferences2.getString("pref_user_id", "");
        if (userId == null) {
            userId = "";
        }
        SharedPreferences sharedPreferences3 = AppHelper.prefs;
        String token = sharedPreferences3 == null ? null : sharedPreferences3.getString("pref_user_tkn", "");
        if (token == null) {
            token = "";
        }
        // The order differs from this method's parameters: arrayList is passed before str, and
        // list comes last.
        PriviTixRequestsKt.requestPeople(this, centreId, userId, token, key, arrayList, str, list);
    }
}
