package g6;

/** Names a media period of the player's timeline. */
public final class b0_2 {
}
