package c6;

/** Scores an item ({@code b}): higher is better, 0 unsuitable. */
public interface z_2 {
    int b(Object item);
}
