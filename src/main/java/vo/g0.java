package vo;

/** A session event of the app-quality reporting. */
public final class g0 {
}
