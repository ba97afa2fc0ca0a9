/*
 * View model for the QIP screen. It keeps settings and a repository and exposes UI-state and event
 * flows. fetchUserSession() reads the stored centre, user and token and starts a QIP load with
 * them.
 */
package au.com.dortelio.ui.qip;

import androidx.lifecycle.ViewModelKt;

import flow.FlowUtils;
import flow.MutableStateFlow;

import app.dortelio.helper.AppHelper;

import app.sync.ReportRepository3;
import app.sync.ScreenParams;

import app.ui.BaseViewModel;

public final class QIPViewModel extends BaseViewModel {
   public final ScreenParams settings;
   public final ReportRepository3 repository;

   public final MutableStateFlow mutableUiState;
   public final MutableStateFlow uiState;
   public final MutableStateFlow mutableEvents;
   public final MutableStateFlow events;

   public final MutableStateFlow centreFlow;

   public QIPViewModel(ScreenParams settings, ReportRepository3 repository) {
      this.settings = settings;
      this.repository = repository;

      // centreFlow is the settings' repository field cast to a MutableStateFlow, so it refers to
      // that same object rather than to a new flow.
      this.centreFlow = (MutableStateFlow) this.settings.repository;
      this.mutableUiState = FlowUtils.mutableSharedFlow(0, 7, null);
      this.uiState = this.mutableUiState;
      this.mutableEvents = FlowUtils.mutableSharedFlow(0, 7, null);
      this.events = this.mutableEvents;
   }

   public final void fetchUserSession() {
      // Each value is null when AppHelper.prefs is null, and an empty string when the key is
      // absent.
      String centreId = AppHelper.prefs != null ? AppHelper.prefs.getString("pref_centre_id", "") : null;
      String userId = AppHelper.prefs != null ? AppHelper.prefs.getString("pref_user_id", "") : null;
      String userToken = AppHelper.prefs != null ? AppHelper.prefs.getString("pref_user_tkn", "") : null;

      // These checks make every argument non-null: with no prefs, all three become empty strings,
      // so loadQip receives empty centreId, userId and userToken.
      if (centreId == null) {
         centreId = "";
      }
      if (userId == null) {
         userId = "";
      }
      if (userToken == null) {
         userToken = "";
      }
      // The load runs on the default dispatcher; collection lives in viewModelScope and ends when
      // the view model is cleared. Every call launches a separate collection.
      QIPRequests.loadQip(this, centreId, userId, userToken);
   }
}
