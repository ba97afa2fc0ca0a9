package u1;

/** Told of each item ({@code o}). */
public interface a0_2 {
    void o(Object item);
}
