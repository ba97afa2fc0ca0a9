/*
 * Contract for reporting the current Influence list and for being told when notifications and
 * in-app messages are received, displayed, dismissed or opened directly.
 */
package influence;

import com.onesignal.session.internal.influence.Influence;

import java.util.List;

public interface InfluenceTracker {
    List<Influence> getInfluences();

    void onDirectInfluenceFromIAM(String messageId);

    void onDirectInfluenceFromNotification(String notificationId);

    void onInAppMessageDismissed();

    void onInAppMessageDisplayed(String messageId);

    void onNotificationReceived(String notificationId);
}
