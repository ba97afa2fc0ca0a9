package k3;

/** Completes a future that a resolver was handed ({@code b} sets its value). */
public abstract class h_2 {
    public abstract boolean b(Object value);
}
