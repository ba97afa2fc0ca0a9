package androidx.appcompat.widget;

/** Marker of a callback that the merged delegate also serves; no member is called through it. */
public interface e1_2 {
}
