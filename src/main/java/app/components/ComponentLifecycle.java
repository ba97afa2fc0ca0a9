package app.components;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Marks the app's hand-written components (app, retained, activity, fragment and view-model
 * level) as generated components, so that EntryPoints can cast them to the entry points they
 * implement.
 */
public interface ComponentLifecycle extends GeneratedComponent {
}
