package k3;

/** Handed the completer of a new future ({@code t}); returns a label of the operation. */
public interface i_2 {
    Object t(h_2 completer);
}
