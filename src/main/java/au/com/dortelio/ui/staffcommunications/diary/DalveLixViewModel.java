/*
 * Holds the diary screen's attendance and time-sheet repositories, along with a state flow seeded
 * with a RequestOptions value and a shared event flow, both set up when the view model is built.
 */
package au.com.dortelio.ui.staffcommunications.diary;

import app.model.RequestOptions;
import kotlinx.coroutines.flow.MutableSharedFlow;
import rw.p0_2;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.sync.AttendanceRepository;
import app.sync.TimeSheetRepository;
import app.ui.BaseViewModel;

public final class DalveLixViewModel extends BaseViewModel {
   public final AttendanceRepository diaryRepository;
   public final TimeSheetRepository sharedRepository;
   public final MutableStateFlow mutableState;
   public final MutableStateFlow state;
   public final MutableSharedFlow mutableEvents;
   public final MutableSharedFlow events;

   public DalveLixViewModel(AttendanceRepository diaryRepository, TimeSheetRepository sharedRepository) {
      this.diaryRepository = diaryRepository;
      this.sharedRepository = sharedRepository;
      this.mutableState = p0_2.c(new RequestOptions(false, true, null, null, null, null, 61));
      // The same flow object sits in state and mutableState, so an update through one is visible
      // through the other.
      this.state = this.mutableState;
      this.mutableEvents = p0_2.b(0, 7, null);
      this.events = this.mutableEvents;
   }
}
