package app.scopes;

/**
 * Entry point on an activity's retained component through which the activity's component is built.
 */
public interface ScopeRegistry {
}
