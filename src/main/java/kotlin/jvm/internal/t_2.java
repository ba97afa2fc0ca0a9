package kotlin.jvm.internal;

/** A mutable reference to one object ({@code G}), made with a kind. */
public final class t_2 {
    public final int kind;
    public Object G;

    public t_2(int kind) {
        this.kind = kind;
    }
}
