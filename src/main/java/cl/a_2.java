package cl;

/** Where a generated holder stands in the code; {@code b} is the unknown place. */
public final class a_2 {
    public static final a_2 b = new a_2();
}
