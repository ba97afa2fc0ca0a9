/*
 * View model for the public-mode home screen. Its two methods read session values from
 * AppHelper.prefs and build a Flow from a repository. Each Flow is wrapped in o9.c_2 with a result
 * collector bound to this view model and handed to p0_2.r; neither method returns a result.
 * Outcomes reach the UI only through the collectors. uiState starts from a fixed RequestOptions,
 * and five separate shared flows each back a state/flow field pair.
 */
package au.com.dortelio.ui.publicmode;

import android.content.SharedPreferences;
import android.graphics.Bitmap;

import app.sync.StaffCheckInCoroutine;

import app.publicmode.UserResultCollector;
import app.publicmode.ImageResultCollector;
import app.publicmode.SubmitResultCollector;

import app.dortelio.helper.AppHelper;
import app.media.loader.ContentUriLoaderFactory;
import app.misc.TypedDelegate;
import app.model.RequestOptions;
import app.sync.MediaUploadRepository;
import app.sync.ReportFlowFactory;
import app.sync.ReportRepository;
import app.sync.ServiceHolder;
import app.ui.BaseViewModel;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import rw.p0_2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PublicModeHomeViewModel extends BaseViewModel {
    public final ContentUriLoaderFactory repository;
    public final MediaUploadRepository signInRepository;
    public final TypedDelegate apiService;
    public final ReportRepository centreRepository;
    public final ReportFlowFactory imageRepository;
    public final ServiceHolder formRepository;

    public final MutableStateFlow uiState;
    public final MutableStateFlow uiStateFlow;

    public final MutableSharedFlow userState;
    public final MutableSharedFlow userFlow;
    public final MutableSharedFlow imageState;
    public final MutableSharedFlow imageFlow;

    public final MutableSharedFlow submitState;
    public final MutableSharedFlow submitFlow;

    public final MutableSharedFlow centreState;
    public final MutableSharedFlow centreFlow;
    public final MutableSharedFlow errorState;
    public final MutableSharedFlow errorFlow;

    public PublicModeHomeViewModel(ContentUriLoaderFactory repository,
                                   MediaUploadRepository signInRepository,
                                   TypedDelegate apiService,
                                   ReportRepository centreRepository,
                                   ReportFlowFactory imageRepository,
                                   ServiceHolder formRepository) {
        this.repository = repository;
        this.signInRepository = signInRepository;
        this.apiService = apiService;
        this.centreRepository = centreRepository;
        this.imageRepository = imageRepository;
        this.formRepository = formRepository;

        // uiState is seeded with a RequestOptions built from false, true, four nulls and 61;
        // uiStateFlow below is the same object, not a copy.
        this.uiState = p0_2.c(new RequestOptions(
                false,
                true,
                null,
                null,
                null,
                null,
                61
        ));

        this.uiStateFlow = uiState;

        // Five distinct flows are created: user, image, submit, centre and error. Each is exposed
        // under two names, so an emission on one name is visible through its partner.
        MutableSharedFlow _userFlow = p0_2.b(0, 7, null);
        this.userState = _userFlow;
        this.userFlow = _userFlow;

        MutableSharedFlow _imageFlow =
                p0_2.b(0, 7, null);
        this.imageState = _imageFlow;
        this.imageFlow = _imageFlow;

        MutableSharedFlow _checkInFlow = p0_2.b(0, 7, null);
        this.submitState = _checkInFlow;
        this.submitFlow = _checkInFlow;

        MutableSharedFlow _centreFlow = p0_2.b(0, 7, null);
        this.centreState = _centreFlow;
        this.centreFlow = _centreFlow;

        MutableSharedFlow _errorFlow = p0_2.b(0, 7, null);
        this.errorState = _errorFlow;
        this.errorFlow = _errorFlow;
    }

    /**
     * Sends the bitmap through signInRepository.submitSignature together with the stored centre,
     * user and token values. Missing values never become null: with no prefs object, or a null
     * stored string, each falls back to "".
     */
    public final void uploadImage(String tag, Bitmap bitmap) {
        SharedPreferences preferences = AppHelper.prefs;
        String centreId = preferences != null ? preferences.getString("pref_centre_id", "") : null;
        if (centreId == null) centreId = "";
        // AppHelper.prefs is read again before every lookup rather than cached, so each value
        // comes from whatever prefs object is current at that moment.
        preferences = AppHelper.prefs;
        String userId = preferences != null ? preferences.getString("pref_user_id", "") : null;
        if (userId == null) userId = "";
        preferences = AppHelper.prefs;
        String token = preferences != null ? preferences.getString("pref_user_tkn", "") : null;
        if (token == null) token = "";
        preferences = AppHelper.prefs;
        String centreAlias = preferences != null ? preferences.getString("pref_centre_alias", "") : null;
        if (centreAlias == null) centreAlias = "";
        // A "/" is always appended to the centre alias. For example, alias "north" becomes
        // "north/", and an empty alias becomes just "/".
        Flow flow = signInRepository.submitSignature(
                true, tag, userId, token, centreId, centreAlias + "/", bitmap);

        // The flow is wrapped with an ImageResultCollector built with this view model and passed
        // to p0_2.r with z0_2.j(this). Results are handled there, not returned.
        p0_2.r(new o9.c_2(
                flow,
                new ImageResultCollector(this, null)
        ), androidx.lifecycle.z0_2.j(this));
    }

    /**
     * Two user ids are involved: userId is the caller's argument, while localUserId comes from
     * prefs. Both are passed to StaffCheckInCoroutine in that order, followed by token, centre id,
     * formType and comment.
     */
    public final void submitForm(String userId, String formType, String comment) {
        SharedPreferences preferences = AppHelper.prefs;
        String localUserId = preferences != null ? preferences.getString("pref_user_id", "") : null;
        if (localUserId == null) localUserId = "";
        preferences = AppHelper.prefs;
        String token = preferences != null ? preferences.getString("pref_user_tkn", "") : null;
        if (token == null) token = "";
        preferences = AppHelper.prefs;
        String centreId = preferences != null ? preferences.getString("pref_centre_id", "") : null;
        if (centreId == null) centreId = "";
        StaffCheckInCoroutine submitBlock =
                new StaffCheckInCoroutine(formRepository, userId, localUserId, token, centreId, formType, comment);
        // FlowKt.flow builds a cold flow, so the submit block does no work until the flow is
        // collected via the p0_2.r call below.
        Flow flow = FlowKt.flow(submitBlock);

        // Follows the same launch pattern as uploadImage, but outcomes go to a
        // SubmitResultCollector bound to this view model.
        p0_2.r(new o9.c_2(
                flow,
                new SubmitResultCollector(this, null)
        ), androidx.lifecycle.z0_2.j(this));
    }
}
