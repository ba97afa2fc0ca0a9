package au.com.dortelio.ui.publicmode;

import android.content.SharedPreferences;

import androidx.lifecycle.z0_2;

import app.publicmode.VisitorsResultCollector;

import app.dortelio.helper.AppHelper;
import app.holder.ItemChildDetailBinding;
import app.publicmode.PublicModeLogin;
import app.model.DbAccountModel;
import app.ui.BaseViewModel;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import rw.p0_2;

public final class PublicModeViewModel extends BaseViewModel {
    public final ItemChildDetailBinding repository;
    public final MutableSharedFlow visitorsState;
    public final MutableSharedFlow visitorsFlow;
    /** The same flow as visitorsState, as PublicModeActivity observes it (any emission goes back). */
    public final MutableSharedFlow navigation;

    public PublicModeViewModel(ItemChildDetailBinding repository) {
        this.repository = repository;
        MutableSharedFlow sharedFlow=
                p0_2.b(0, 7, null);
        this.visitorsState = sharedFlow;
        this.visitorsFlow = sharedFlow;
        this.navigation = sharedFlow;
    }

    public final void fetchVisitors(String date, DbAccountModel child) {
        SharedPreferences preferences = AppHelper.prefs;
        // A null preferences object and an absent key both give an empty centre id rather than
        // null.
        String centreId = preferences != null ? preferences.getString("pref_centre_id", "") : null;
        if (centreId == null) centreId = "";
        // Only date, centre id and child vary between calls; true and the two nulls are passed
        // unchanged every time.
        Flow flow = PublicModeLogin.loadList(
                repository,
                true,
                date,
                centreId,
                null,
                null,
                child
        );

        // The method returns nothing; results are handled by the VisitorsResultCollector
        // instance bound to this view model.
        p0_2.r(
                new o9.c_2(
                        flow,
                        new VisitorsResultCollector(this, null)
                ), z0_2.j(this)
        );
    }
}
