package app.scopes;

import retained.RetainedEntryPoint;

/**
 * The app component's side of the retained scope: activities' retained components are built from
 * the component that implements this.
 */
public interface ScopeHolder extends RetainedEntryPoint {
}
