/*
 * Declares callbacks for a session starting, being active, and ending with a duration.
 */
package session;

public interface SessionListener {
   void onSessionActive();

   void onSessionEnded(long duration);

   void onSessionStarted();
}
