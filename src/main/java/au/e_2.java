package au;

/** The custom attributes of a crash report being built. */
public final class e_2 {
}
