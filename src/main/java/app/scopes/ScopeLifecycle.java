package app.scopes;

/**
 * Entry point on an activity's retained component for the lifecycle of its retained scope.
 */
public interface ScopeLifecycle {
}
