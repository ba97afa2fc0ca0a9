/*
 * Holds the check-in screen's repositories, a state flow that starts from a RequestOptions value,
 * and an event flow, all created in the constructor.
 */
package au.com.dortelio.ui.staffcheckin;

import app.misc.TypedDelegate;
import app.model.RequestOptions;
import kotlinx.coroutines.flow.MutableSharedFlow;
import rw.p0_2;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.sync.RosterRepository;
import app.ui.BaseViewModel;

public final class StaffCheckInViewModel extends BaseViewModel {
   public final RosterRepository checkInRepository;
   public final TypedDelegate authRepository;
   public final MutableStateFlow mutableState;
   public final MutableStateFlow state;
   public final MutableSharedFlow mutableEvents;
   public final MutableSharedFlow events;

   public StaffCheckInViewModel(TypedDelegate authRepository, RosterRepository checkInRepository) {
      this.authRepository = authRepository;
      this.checkInRepository = checkInRepository;
      this.mutableState = p0_2.c(new RequestOptions(false, true, null, null, null, null, 61));
      // state and mutableState refer to one flow instance, so a value set through either reaches
      // every collector of both.
      this.state = this.mutableState;
      this.mutableEvents = p0_2.b(0, 7, null);
      // Like state, events points at the same object as its mutable counterpart rather than
      // wrapping it.
      this.events = this.mutableEvents;
   }

   /** The check-in repository, under the name the screen and its sign-in dialog read. */
   public final RosterRepository getRepository() {
      return this.checkInRepository;
   }
}
