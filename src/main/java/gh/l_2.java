package gh;

/** An inflater of a library's configuration. */
public final class l_2 {
}
