package s8;

/** Work run inside a transaction of the event store ({@code f} gives its result). */
public interface i_2 {
    Object f();
}
