package app.media;

import androidx.media3.common.Player;

import events.ChangeDispatcher;

/**
 * Ignores every event. Use it where a ChangeDispatcher or a player listener is required but no
 * reaction is wanted.
 */
public final class NoOpListener implements ChangeDispatcher, Player.Listener {

   @Override
   public final void onEvent(int event) {
   }
}
