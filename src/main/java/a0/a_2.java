package a0;

/** Builder of camera capture request options. */
public interface a_2 {
}
