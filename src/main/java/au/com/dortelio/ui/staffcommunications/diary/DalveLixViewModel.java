package au.com.dortelio.ui.staffcommunications.diary;

import app.model.RequestOptions;
import rw.o0_2;
import rw.p0_2;
import rw.z0_2;
import app.sync.AttendanceRepository;
import app.sync.TimeSheetRepository;
import app.ui.BaseViewModel;

public final class DalveLixViewModel extends BaseViewModel {
   public final AttendanceRepository diaryRepository;
   public final TimeSheetRepository sharedRepository;
   /**
    * state and mutableState are the same object, so any update made through mutableState is
    * visible through state.
    */
   public final z0_2 mutableState;
   public final z0_2 state;
   /**
    * events is the same object as mutableEvents, not a separate copy.
    */
   public final o0_2 mutableEvents;
   public final o0_2 events;

   public DalveLixViewModel(AttendanceRepository diaryRepository, TimeSheetRepository sharedRepository) {
      this.diaryRepository = diaryRepository;
      this.sharedRepository = sharedRepository;
      this.mutableState = p0_2.c(new RequestOptions(false, true, null, null, null, null, 61));
      this.state = this.mutableState;
      this.mutableEvents = p0_2.b(0, 7, null);
      this.events = this.mutableEvents;
   }
}
