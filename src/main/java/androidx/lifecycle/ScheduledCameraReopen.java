package androidx.lifecycle;

/** A scheduled camera reopen: whether it was cancelled ({@code L}) and the open callback ({@code X}). */
public final class ScheduledCameraReopen {
    public boolean L;
    public Object X;
}
