package retained;

/**
 * Entry point on the app component through which an activity's retained component is built.
 */
public interface RetainedEntryPoint {
}
