/*
 * View model that stores a ReportRepository3 and an events MutableSharedFlow, and loads incident
 * reports on request. loadIncidentReports reads the centre id, user id and token from
 * AppHelper.prefs, builds an InjuryFetchCoroutine from them, the repository and the caller's
 * string, and wraps it in a c_2. It then hands the result, together with an IncidentReportsHandler
 * bound to this view model and z0_2.j(this), to p0_2.r.
 */
package au.com.dortelio.ui.parentincidentreports;

import android.content.SharedPreferences;

import androidx.lifecycle.z0_2;

import common.ActionFlow;
import app.dortelio.helper.AppHelper;
import incidents.IncidentReportsHandler;
import app.sync.InjuryFetchCoroutine;
import app.sync.ReportRepository3;
import app.ui.BaseViewModel;

import messageboard.c_2;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import rw.p0_2;


public final class MelraRioReportsViewModel extends BaseViewModel {

    public final ReportRepository3 reportRepository;
    public final MutableSharedFlow mutableEvents;
    public final MutableSharedFlow events;

    public MelraRioReportsViewModel(
        ReportRepository3 reportRepository) {

        this.reportRepository = reportRepository;

        var mutableStateFlow = p0_2.b(0, 7, null);
        mutableEvents = mutableStateFlow;
        events = mutableStateFlow;

    }

    /**
     * Returns nothing. The work is started through p0_2.r, and str is passed unchanged as the last
     * InjuryFetchCoroutine argument.
     */
    public final void loadIncidentReports(String str) {
        String string;
        String string2;
        String string3;
        SharedPreferences sharedPreferences = AppHelper.prefs;
        // Each key falls back to an empty string when AppHelper.prefs is null or getString yields
        // null, so the fetch is never handed a null centre id, user id or token.
        if (sharedPreferences == null || (string = sharedPreferences.getString("pref_centre_id", "")) == null) {
            string = "";
        }
        SharedPreferences sharedPreferences2 = AppHelper.prefs;
        if (sharedPreferences2 == null || (string2 = sharedPreferences2.getString("pref_user_id", "")) == null) {
            string2 = "";
        }
        SharedPreferences sharedPreferences3 = AppHelper.prefs;
        InjuryFetchCoroutine fetch = new InjuryFetchCoroutine(reportRepository, string, string2, (sharedPreferences3 == null || (string3 = sharedPreferences3.getString("pref_user_tkn", "")) == null) ? "" : string3, str);
        c_2 flow = new c_2(fetch);
        // The wrapped fetch is paired with Dispatchers.getIO(), the coroutines dispatcher meant
        // for blocking I/O.
        Flow l = p0_2.o(flow, Dispatchers.getIO());
        IncidentReportsHandler coroutine = new IncidentReportsHandler(this);
        p0_2.r(new ActionFlow(l, coroutine), z0_2.j(this));
    }

}
