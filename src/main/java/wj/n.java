package wj;

/** A loaded ad value as the ad request's listener receives it. */
public final class n {
}
