/*
 * Backs the add-diary screen. It keeps the add-diary builder and the time-sheet repository,
 * exposes the builder's scope flow as attachments, and creates a state flow and an event flow.
 */
package au.com.dortelio.ui.staffcommunications.diaryadd;

import app.model.RequestOptions;
import kotlinx.coroutines.flow.MutableSharedFlow;
import rw.p0_2;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.sync.ReflectionJsonBuilder;
import app.sync.TimeSheetRepository;
import app.ui.BaseViewModel;

public final class AddDalveLixViewModel extends BaseViewModel {
   public final ReflectionJsonBuilder addDiaryRepository;
   public final TimeSheetRepository sharedRepository;
   public final MutableSharedFlow attachments;
   public final MutableStateFlow mutableState;
   public final MutableStateFlow state;
   public final MutableSharedFlow mutableEvents;
   public final MutableSharedFlow events;

   public AddDalveLixViewModel(ReflectionJsonBuilder addDiaryRepository, TimeSheetRepository sharedRepository) {
      this.addDiaryRepository = addDiaryRepository;
      this.sharedRepository = sharedRepository;
      // attachments holds the builder's own shared flow instance rather than a copy, so anything
      // emitted on scope reaches collectors of attachments.
      this.attachments = addDiaryRepository.scope;
      this.mutableState = p0_2.c(new RequestOptions(false, true, null, null, null, null, 61));
      this.state = this.mutableState;
      this.mutableEvents = p0_2.b(0, 7, null);
      // events and mutableEvents are one object.
      this.events = this.mutableEvents;
   }
}
