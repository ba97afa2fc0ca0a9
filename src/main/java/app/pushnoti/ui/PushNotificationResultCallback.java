/*
 * Observes view-model results for PushNotificationActivity, with two outcomes chosen by type, each
 * first passing the BaseEntity to the base onSuccess. Type 0 finishes the activity on any non-null
 * result. Other types finish only when the entity reports an error count of exactly 0; otherwise
 * they join its error list into one message and show it on the activity. A null result does
 * nothing beyond the base call.
 */
package app.pushnoti.ui;

import app.dortelio.helper.AppHelper;

import app.ui.BaseViewModelObserver;

import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.ui.pushnoti.PushNotificationActivity;

import java.util.List;

public final class PushNotificationResultCallback extends BaseViewModelObserver {
    // Selects which of the two result handlers this instance runs
    public final int type;
    public final PushNotificationActivity activity;

    @Override
    public final void onSuccess(Object obj) {
        switch (this.type) {
            case 0:
                super.onSuccess((BaseEntity) obj);
                if ((BaseEntity) obj != null) {
                    this.activity.finish();
                    return;
                }
                return;
            default:
                BaseEntity baseEntity = (BaseEntity) obj;
                super.onSuccess(baseEntity);
                if (baseEntity != null) {
                    Integer errorCount = baseEntity.getErrorCount();
                    PushNotificationActivity pushNotificationActivity = this.activity;
                    // A null error count takes the message path too, so the screen stays open even
                    // when no count was reported.
                    if (errorCount == null || errorCount.intValue() != 0) {
                        List<String> errorList = baseEntity.getErrorList();
                        String message = "";
                        if (errorList != null) {
                            for (String error : errorList) {
                                // The newline goes only between entries: errors "A" and "B" give
                                // "A\nB", while an empty first error means "B" gets no separator;
                                // a null list leaves the message empty and it is still shown.
                                String separator = message.length() == 0 ? "" : "\n";
                                message = message + separator + error;
                            }
                        }
                        AppHelper.showMessage(pushNotificationActivity, message);
                        return;
                    } else {
                        pushNotificationActivity.finish();
                        return;
                    }
                }
                return;
        }
    }

    /**
     * The same activity is given to the base observer and kept as the target of finish and
     * showMessage.
     */
    public PushNotificationResultCallback(PushNotificationActivity pushNotificationActivity, int i) {
        super(pushNotificationActivity);
        this.type = i;
        this.activity = pushNotificationActivity;
    }
}
