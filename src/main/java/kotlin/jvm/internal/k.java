package kotlin.jvm.internal;

/** A pending result callback, keyed in the pending-request registry. */
public interface k {
}
