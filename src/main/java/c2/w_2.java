package c2;

/** Observes the state reads of blocks; {@code Y} is its read observer (null: reads are not observed). */
public class w_2 {
    public Object Y;
}
