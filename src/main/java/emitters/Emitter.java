package emitters;

/** Hands values on to whoever listens to it. */
public interface Emitter {
    void emit(Object value);
}
