package app.di;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import app.providers.Supplier;

public final class RetainedScopeProvider implements Supplier {
    @Override
    public final Object get() {
        // Creates a new instance on every call. A caller that needs one shared scope must wrap
        // this provider in memoize.
        return new RetainedLifecycleImpl();
    }
}
