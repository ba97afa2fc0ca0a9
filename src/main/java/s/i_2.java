package s;

/** Marker of a menu presenter's callbacks; no member is called through it. */
public interface i_2 {
}
