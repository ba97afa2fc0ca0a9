package kotlin.jvm.internal;

/** A mutable reference to one object, shared with a collector. */
public final class q_2 {
    public Object element;
}
