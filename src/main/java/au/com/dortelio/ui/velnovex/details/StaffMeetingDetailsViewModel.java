/*
 * Holds the meeting-details repository and a shared event flow, with no state flow.
 */
package au.com.dortelio.ui.velnovex.details;

import kotlinx.coroutines.flow.MutableSharedFlow;
import rw.p0_2;
import app.sync.ContextHolder;
import app.ui.BaseViewModel;

public final class StaffMeetingDetailsViewModel extends BaseViewModel {
   public final ContextHolder repository;
   public final MutableSharedFlow mutableEvents;
   public final MutableSharedFlow events;

   public StaffMeetingDetailsViewModel(ContextHolder repository) {
      this.repository = repository;
      this.mutableEvents = p0_2.b(0, 7, null);
      // events and mutableEvents are one flow, so emissions are seen through either field and
      // through getErrorFlow.
      this.events = this.mutableEvents;
   }

   /** The events, under the name the update's collector reports to. */
   public final MutableSharedFlow getErrorFlow() {
      return mutableEvents;
   }
}
