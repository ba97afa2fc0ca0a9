package androidx.appcompat.widget;

/** Marker of a callback that the merged handler also serves; no member is called through it. */
public interface z1_2 {
}
