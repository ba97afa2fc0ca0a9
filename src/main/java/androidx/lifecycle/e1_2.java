package androidx.lifecycle;

/** A scheduled camera reopen: whether it was cancelled ({@code L}) and the open callback ({@code X}). */
public final class e1_2 {
    public boolean L;
    public Object X;
}
