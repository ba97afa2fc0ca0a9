package yj;

/** Told the outcome of an ad load. */
public interface a_2 {
}
