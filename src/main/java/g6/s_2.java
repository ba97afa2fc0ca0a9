package g6;

/** The facts of one load, reported to listeners. */
public final class s_2 {
}
