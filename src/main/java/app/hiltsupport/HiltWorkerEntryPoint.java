package app.hiltsupport;

/**
 * Entry point on an activity's component for the views that it builds.
 */
public interface HiltWorkerEntryPoint {
}
