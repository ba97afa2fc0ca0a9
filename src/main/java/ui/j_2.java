package ui;

/** A transport context whose events the store holds. */
public final class j_2 {
}
