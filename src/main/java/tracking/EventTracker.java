/*
 * Declares hooks for recording received and opened events by id and label, plus an influence-open
 * event.
 */
package tracking;

public interface EventTracker {
   void trackInfluenceOpenEvent();

   void trackOpenedEvent(String id, String label);

   void trackReceivedEvent(String id, String label);
}
