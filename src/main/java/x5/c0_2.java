package x5;

/** A pending change that the media store's handler applies. */
public final class c0_2 {
}
