package k6;

/** Something a loader loads. */
public interface Loadable {
}
