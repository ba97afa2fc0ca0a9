package app.media;

import events.ChangeDispatcher;

/**
 * Ignores every event. Use it where a ChangeDispatcher is required but no reaction is wanted.
 */
public final class NoOpListener implements ChangeDispatcher {

   @Override
   public final void onEvent(int event) {
   }
}
