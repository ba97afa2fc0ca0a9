/*
 * Carries the data a dialog collected and turns it into a request on the host's view model. For
 * kind 0 it reads user, centre and token from shared preferences, builds a sign-in/out submission
 * from the popup item and collects the resulting Flow in the roster view model's scope. For other
 * kinds it formats the chosen day as a date and hands room, user and date to the casual view
 * model.
 */
package roster;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Parcelable;

import androidx.lifecycle.ViewModelKt;

import au.com.dortelio.domain.model.DayAvailabilityModel;
import au.com.dortelio.domain.model.HomePopupModel;
import au.com.dortelio.domain.model.RoomModel;
import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.norrotia.NorroTiaActivity;
import au.com.dortelio.ui.norrotia.CasualViewModel;
import au.com.dortelio.ui.roster.RosterActivity;
import au.com.dortelio.ui.roster.RosterViewModel;

import app.datetime.DateUtils2;
import app.dortelio.helper.AppHelper;
import app.holder.FlowCollector;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import kotlinx.coroutines.flow.Flow;
import flow.FlowUtils;

/**
 * Dialog button handler. kind 0 sends a roster request from a RosterFragment, and any other kind
 * submits a casual booking from a NorroTiaActivity. room, model and item are cast to
 * different types per kind.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
   public final int kind;
   public final Object host;
    public final Object room;
    public final Object model;
   public final Parcelable item;

    /**
     * The which argument is not read, so every button this listener is set on triggers the same
     * request.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String date = null;
        switch (this.kind) {
            case 0: {
                RosterActivity activity = (RosterActivity) ((RosterFragment) this.host).getActivity();
                HomePopupModel popupModel = (HomePopupModel) this.item;
                String roomId = popupModel.getRoomId();
                // Spaces are stripped from the shift text, so "AM Shift" is sent as "AMShift".
                String shift = popupModel.getShift().replace(" ", "");
                // Nothing is submitted until a day is selected in the activity.
                if (activity.getSelectedDayCalendar() != null) {
                    RosterViewModel viewModel = activity.getRosterViewModel();
                    // Missing preferences or values fall back to empty strings.
                    SharedPreferences prefs = AppHelper.prefs;
                    String userId;
                    if (prefs == null || (userId = prefs.getString("pref_user_id", "")) == null) {
                        userId = "";
                    }
                    SharedPreferences prefs1 = AppHelper.prefs;
                    String centreId;
                    if (prefs1 == null || (centreId = prefs1.getString("pref_centre_id", "")) == null) {
                        centreId = "";
                    }
                    SharedPreferences prefs2 = AppHelper.prefs;
                    String token;
                    if (prefs2 == null || (token = prefs2.getString("pref_user_tkn", "")) == null) {
                        token = "";
                    }
                    // For kind 0, room and model hold the activity and period ids as strings.
                    String activityId = (String) this.room;
                    String periodId = (String) this.model;

                    Flow flow = viewModel.getUserStore().submitSignInOut(centreId, userId, token, activityId, periodId, roomId, shift);
                    RosterEventHandler eventHandler = new RosterEventHandler(viewModel);
                    // FlowCollector pairs the submission flow with RosterEventHandler, and
                    // launching it in viewModelScope ties the collection to the view model's
                    // lifetime.
                    FlowUtils.launchIn(new FlowCollector(flow, eventHandler), ViewModelKt.getViewModelScope(viewModel));
                }
                break;
            }
            default: {
                CasualViewModel casualViewModel = ((NorroTiaActivity) this.host).getViewModel();
                RoomModel roomModel = (RoomModel) this.room;
                // A null room sends null id and name; user and item must be non-null or the calls
                // below throw.
                String roomId = roomModel != null ? roomModel.getRoomId() : null;
                String roomName = roomModel != null ? roomModel.getRoomName() : null;
                UserModel user = (UserModel) this.model;
                TimeZone timeZone = DateUtils2.INSTANCE.getDefaultZone();
                Long time = ((DayAvailabilityModel) this.item).getTime();
                // The day's time in epoch milliseconds is formatted as year-month-day using the
                // device locale.
                Format dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                try {
                    // If formatting throws, for example when time is null, the exception is
                    // swallowed and date stays null in the submission.
                    date = dateFormat.format(time);
                } catch (Exception e) {
                }

                String userName = user.getUsername();
                casualViewModel.submitNorroTia(roomId, roomName, user.getUserId(), userName, date);
            }
        }

    }

   public DialogClickListener(Object host, Object room, Object model, Parcelable item, int kind) {
      this.kind = kind;
      this.host = host;
      this.room = room;
      this.model = model;
      this.item = item;
   }
}
