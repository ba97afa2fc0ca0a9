package kotlin.jvm.internal;

/** A mutable flag shared between a collector and the code that reads it. */
public final class s_2 {
    public boolean element;
}
