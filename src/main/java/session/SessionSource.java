/*
 * Declares a session event notifier that also reports its start time and whether any handler is
 * subscribed.
 */
package session;

import com.onesignal.common.events.IEventNotifier;

public interface SessionSource extends IEventNotifier {
   @Override
   boolean getHasSubscribers();

   long getStartTime();

   @Override
   void subscribe(Object handler);

   @Override
   void unsubscribe(Object handler);
}
