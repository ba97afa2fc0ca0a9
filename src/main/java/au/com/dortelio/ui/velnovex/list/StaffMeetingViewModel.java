/*
 * Exposes a state flow seeded with a RequestOptions value and starts meeting-list loads on demand.
 * fetchMeetings reads a centre id, a user id and a token from AppHelper.prefs, then builds a
 * MeetingListLoader over the time-sheet repository. It gives the loader's c_2 wrapper and the IO
 * dispatcher to p0_2.o, and hands the resulting flow, together with a StaffMeetingLoadJob for this
 * view model, to p0_2.r. Each call builds a fresh loader from the current preference values.
 */
package au.com.dortelio.ui.velnovex.list;

import android.content.SharedPreferences;

import app.dortelio.helper.AppHelper;
import messageboard.c_2;
import velnovex.list.StaffMeetingLoadJob;
import app.model.RequestOptions;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import rw.p0_2;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.sync.MeetingListLoader;
import app.sync.TimeSheetRepository;
import app.ui.BaseViewModel;

public final class StaffMeetingViewModel extends BaseViewModel {
   public final TimeSheetRepository repository;
   public final MutableStateFlow mutableState;
   public final MutableStateFlow state;

   public StaffMeetingViewModel(TimeSheetRepository repository) {
      this.repository = repository;
      this.mutableState = p0_2.c(new RequestOptions(false, true, null, null, null, null, 61));
      this.state = this.mutableState;
   }

   public final void fetchMeetings() {
      // Missing preferences or stored values fall back to empty strings.
      SharedPreferences prefs = AppHelper.prefs;
      String centreId;
      if (prefs == null || (centreId = prefs.getString("pref_centre_id", "")) == null) {
         centreId = "";
      }

      // prefs is read again before each key, and each key falls back on its own. With no
      // preferences at all, the loader gets three empty strings.
      prefs = AppHelper.prefs;
      String userId;
      if (prefs == null || (userId = prefs.getString("pref_user_id", "")) == null) {
         userId = "";
      }

      prefs = AppHelper.prefs;
      String token;
      if (prefs == null || (token = prefs.getString("pref_user_tkn", "")) == null) {
         token = "";
      }

      TimeSheetRepository meetingRepository = this.repository;
      // The arguments go in as userId, token, centreId, which is not the order they were read in.
      MeetingListLoader loader = new MeetingListLoader(meetingRepository, userId, token, centreId);
      c_2 source = new c_2(loader);
      Flow flow = p0_2.o(source, Dispatchers.getIO());
      StaffMeetingLoadJob loadJob = new StaffMeetingLoadJob(this);
      p0_2.r(new o9.c_2(flow, loadJob), androidx.lifecycle.z0_2.j(this));
   }
}
