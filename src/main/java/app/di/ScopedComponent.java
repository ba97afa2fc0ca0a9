package app.di;

import app.scopes.ScopeLifecycle;
import app.scopes.ScopeRegistry;
import app.components.ComponentLifecycle;
import app.providers.Providers;
import app.providers.Supplier;

public final class ScopedComponent implements ScopeLifecycle, ScopeRegistry, ComponentLifecycle {
    public final ScopedComponent self = this;
    public final AppComponent appComponent;

    public final Supplier factory;

    public ScopedComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        // The memoize wrapper means the fresh-per-call provider runs once, and every later get on
        // factory returns that same RetainedScope.
        this.factory = Providers.memoize(new RetainedScopeProvider());
    }
}
