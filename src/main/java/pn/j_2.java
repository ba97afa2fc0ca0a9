package pn;

/** Told of new app sessions (a subscriber of the app-quality sessions). */
public interface j_2 {
}
