/*
 * Loads the hazard log list. loadHazardLogs reads a centre id, a user id and a token from
 * AppHelper.prefs and builds a HazardListContinuation on the ReportRepository3. It then hands the
 * flow, with Dispatchers.IO and an ElteRexLoadCoroutine bound to this view model, to p0_2 helpers,
 * together with androidx.lifecycle.z0_2.j(this). The list state is one flow, exposed as
 * mutableState, state, getUiState() and getUiStateFlow().
 */
package au.com.dortelio.ui.hazardlogs.list;

import android.content.SharedPreferences;

import app.model.RequestOptions;

import app.dortelio.helper.AppHelper;

import app.sync.HazardListContinuation;
import app.sync.ReportRepository3;

import app.ui.BaseViewModel;
import app.ui.list.ElteRexLoadCoroutine;

import flows.CollectingFlow;

import messageboard.c_2;

import kotlinx.coroutines.Dispatchers;

import rw.p0_2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ElteRexViewModel extends BaseViewModel {

    public final ReportRepository3 repository;

    public final MutableStateFlow mutableState = p0_2.c(new RequestOptions(false, true, null, null, null, null, 61));

    public final MutableStateFlow state;


    public ElteRexViewModel(ReportRepository3 repository) {
        this.repository = repository;
        this.state = mutableState;
    }

    /** The list state, under the name the screen observes. */
    public final MutableStateFlow getUiState() {
        return state;
    }

    /** The same state, under the name the load reports to. */
    public final MutableStateFlow getUiStateFlow() {
        return mutableState;
    }

    public final void loadHazardLogs() {
        String string;
        String str;
        SharedPreferences sharedPreferences = AppHelper.prefs;
        // If prefs is null or the stored value is null, the value falls back to "", so the
        // continuation always gets three non-null strings. For example, when prefs is null, all
        // three values are "".
        if (sharedPreferences != null && (string = sharedPreferences.getString("pref_centre_id", "")) != null) {
            str = string;
        } else {
            str = "";
        }
        String string2;
        String str2;
        SharedPreferences sharedPreferences2 = AppHelper.prefs;
        if (sharedPreferences2 != null && (string2 = sharedPreferences2.getString("pref_user_id", "")) != null) {
            str2 = string2;
        } else {
            str2 = "";
        }
        String string3;
        String str3;
        SharedPreferences sharedPreferences3 = AppHelper.prefs;
        if (sharedPreferences3 != null && (string3 = sharedPreferences3.getString("pref_user_tkn", "")) != null) {
            str3 = string3;
        } else {
            str3 = "";
        }
        ReportRepository3 logRepository = this.repository;
        // A new continuation is built on every call from the values just read, so changed ids in
        // the preferences are used on the next load.
        c_2 flow = new c_2(new HazardListContinuation(logRepository,
                str,
                str2,
                str3,
                null));
        // Each call starts a separate collection, and nothing here cancels one started earlier.
        p0_2.r(new CollectingFlow(p0_2.o(flow, Dispatchers.getIO()), new ElteRexLoadCoroutine(this, null)),
                androidx.lifecycle.z0_2.j(this));
    }

}
