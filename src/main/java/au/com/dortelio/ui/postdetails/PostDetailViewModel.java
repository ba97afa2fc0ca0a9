/*
 * View model that loads one post's details and exposes five event streams to its activity.
 * loadPostDetails reads the stored centre id, user id and token and builds a LoadMedia request
 * around the injected ApiClient. It wraps that request in a c_2 paired with the IO dispatcher,
 * then hands each emitted value to a PostDetailRefresh bound to this view model.
 */
package au.com.dortelio.ui.postdetails;

import app.media.upload.ApiClient;
import flows.OnEachFlow;
import app.dortelio.helper.AppHelper;
import app.postdetail.PostDetailRefresh;
import app.sync.ActivityHost;
import app.sync.LoadMedia;
import app.sync.MediaUploadRepository;
import app.sync.ReportRepository;
import app.sync.ReportRepository2;
import app.sync.ReportRepository3;
import app.ui.BaseViewModel;

import android.content.SharedPreferences;

import androidx.lifecycle.z0_2;

import messageboard.c_2;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import rw.p0_2;


public final class PostDetailViewModel extends BaseViewModel {

    public final ApiClient dataSource;
    public final ReportRepository2 repository;
    public final MediaUploadRepository feedbackSource;
    public final ReportRepository3 commentSource;
    public final ReportRepository noteSource;

    /**
     * Each MutableSharedFlow field is paired with a second field naming the same object, not a copy.
     */
    public final MutableSharedFlow events;
    public final MutableSharedFlow eventsFlow;

    public final MutableSharedFlow loading;
    public final MutableSharedFlow loadingFlow;

    public final MutableSharedFlow errors;
    public final MutableSharedFlow errorsFlow;

    public final MutableSharedFlow navigation;
    public final MutableSharedFlow navigationFlow;

    public final MutableSharedFlow results;
    public final MutableSharedFlow resultsFlow;

    public PostDetailViewModel(ApiClient dataSource, ReportRepository2 repository, MediaUploadRepository feedbackSource,
                               ReportRepository3 commentSource, ReportRepository noteSource) {
        this.dataSource = dataSource;
        this.repository = repository;
        this.feedbackSource = feedbackSource;
        this.commentSource = commentSource;
        this.noteSource = noteSource;

        // All five flows come from the same p0_2.b(0, 7, null) call, so they share one
        // configuration.
        events = p0_2.b(0, 7, null);
        eventsFlow = events;

        loading = p0_2.b(0, 7, null);
        loadingFlow = loading;

        errors = p0_2.b(0, 7, null);
        errorsFlow = errors;

        navigation = p0_2.b(0, 7, null);
        navigationFlow = navigation;

        results = p0_2.b(0, 7, null);
        resultsFlow = results;
    }

    public final void loadPostDetails(String postId, boolean newsfeed) {
        SharedPreferences prefs = AppHelper.prefs;
        // If AppHelper.prefs has not been set, the ternary yields null and the next line turns it
        // into an empty string; a missing key gives the empty default directly. Example: with
        // prefs null, centreId, userId and token all end up empty.
        String centreId = prefs != null ? prefs.getString("pref_centre_id", "") : null;
        if (centreId == null) centreId = "";
        SharedPreferences prefs2 = AppHelper.prefs;
        String userId = prefs2 != null ? prefs2.getString("pref_user_id", "") : null;
        if (userId == null) userId = "";
        SharedPreferences prefs3 = AppHelper.prefs;
        String token = prefs3 != null ? prefs3.getString("pref_user_tkn", "") : null;
        if (token == null) token = "";

        // A null postId becomes an empty string, so none of the four string arguments given to
        // LoadMedia is null.
        String safePostId = postId == null ? "" : postId;

        LoadMedia flow = new LoadMedia(new ActivityHost(dataSource), centreId, userId, token, safePostId, newsfeed);
        c_2 useCase = new c_2(flow);
        Flow combinedFlow = p0_2.o(useCase, Dispatchers.getIO());

        PostDetailRefresh onNext = new PostDetailRefresh(this);
        // OnEachFlow applies PostDetailRefresh to each value, and the result goes to p0_2.r
        // together with the scope obtained from z0_2.j(this).
        p0_2.r(new OnEachFlow(combinedFlow, onNext), z0_2.j(this));
    }
}
