package tm;

/** A function from one value to another ({@code apply}). */
public interface f_2 {
    Object apply(Object t);
}
