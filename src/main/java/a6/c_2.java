package a6;

/** A media codec's output handler. */
public final class c_2 {
}
