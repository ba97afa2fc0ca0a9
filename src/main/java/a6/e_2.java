package a6;

/** A media codec's event dispatcher. */
public final class e_2 {
}
