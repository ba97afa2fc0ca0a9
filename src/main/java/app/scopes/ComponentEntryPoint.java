package app.scopes;

/**
 * Entry point on an activity's component through which its view-model factory is reached.
 */
public interface ComponentEntryPoint {
}
