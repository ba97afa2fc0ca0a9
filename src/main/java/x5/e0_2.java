package x5;

/** The media library's store owner; its store ({@code b2}) has the handler ({@code L}) that changes go through. */
public class e0_2 {
    public Store b2;

    /** The store; {@code L} is its handler. */
    public static class Store {
        public Object L;
    }
}
