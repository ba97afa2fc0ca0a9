package u5;

/** A media codec's crypto configuration. */
public final class a_2 {
}
