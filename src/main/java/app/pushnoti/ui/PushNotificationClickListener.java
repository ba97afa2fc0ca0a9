/*
 * Click handler for PushNotificationActivity with two behaviours chosen by type. Type 0 hands off
 * to the activity's showRecipientMenu. Any other type builds a PopupMenu anchored on the binding's
 * secondLabel, fills it from the push_type menu resource and sends item clicks to a
 * PushMenuItemClickListener of type 1.
 */
package app.pushnoti.ui;

import android.view.View;
import android.widget.PopupMenu;

import app.binding2.RelativeFormBinding;

import app.di.ArrayRes;

import au.com.dortelio.ui.pushnoti.PushNotificationActivity;

public final class PushNotificationClickListener implements View.OnClickListener {
    // Selects which of the two click handlers this instance runs
    public final int type;
    public final PushNotificationActivity activity;

    public PushNotificationClickListener(PushNotificationActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        PopupMenu popupMenu;
        switch (this.type) {
            case 0:
                PushNotificationActivity pushNotificationActivity = this.activity;
                int i = PushNotificationActivity.INITIAL_FILTER;
                pushNotificationActivity.showRecipientMenu();
                return;
            default:
                final PushNotificationActivity pushNotificationActivity2 = this.activity;
                int i2 = PushNotificationActivity.INITIAL_FILTER;
                pushNotificationActivity2.getClass();
                // A new menu is built on each click, so nothing from an earlier popup carries
                // over.
                popupMenu = new PopupMenu(pushNotificationActivity2, pushNotificationActivity2.getBinding().secondLabel);
                popupMenu.setOnMenuItemClickListener(new PushMenuItemClickListener(pushNotificationActivity2, 1));
                // Items are inflated before show so the popup opens with its entries in place.
                popupMenu.inflate(ArrayRes.push_type);
                popupMenu.show();
                return;
        }
    }
}
