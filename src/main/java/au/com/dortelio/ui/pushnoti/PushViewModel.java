/*
 * View model for the push-notification screen that holds a repository, an ApiClient and two shared
 * flows, each also exposed through a second field that refers to the same flow object.
 */
package au.com.dortelio.ui.pushnoti;

import au.com.dortelio.domain.model.SmsGroupModel;

import flow.FlowUtils;
import flow.MutableStateFlow;

import app.sync.ReportRepository3;

import app.media.upload.ApiClient;

import app.ui.BaseViewModel;

public final class PushViewModel extends BaseViewModel {
   public final ReportRepository3 repository;
   public final ApiClient preferences;

   public final MutableStateFlow mutableUiState;
   public final MutableStateFlow uiState;
   public final MutableStateFlow mutableEvents;
   public final MutableStateFlow events;

   /**
    * Not set in the constructor, so it stays null until something assigns it.
    */
   public SmsGroupModel smsGroup;

   public PushViewModel(ReportRepository3 repository, ApiClient preferences) {
      this.repository = repository;
      this.preferences = preferences;

      this.mutableUiState = FlowUtils.mutableSharedFlow(0, 7, null);
      this.uiState = this.mutableUiState;
      this.mutableEvents = FlowUtils.mutableSharedFlow(0, 7, null);
      this.events = this.mutableEvents;
   }
}
