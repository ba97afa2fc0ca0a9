package app.providers;

/**
 * Wrappers over suppliers.
 */
public final class Providers {

    private Providers() {
    }

    /**
     * Wraps delegate so that it runs at most once: the first get builds the object, every later
     * get (from any thread) returns that same object.
     */
    public static <T> Supplier<T> memoize(Supplier<T> delegate) {
        return new Memoized<>(delegate);
    }

    private static final class Memoized<T> implements Supplier<T> {
        private static final Object UNSET = new Object();

        private Supplier<T> delegate;
        private volatile Object instance = UNSET;

        Memoized(Supplier<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            Object result = instance;
            if (result == UNSET) {
                synchronized (this) {
                    result = instance;
                    if (result == UNSET) {
                        result = delegate.get();
                        instance = result;
                        // The delegate is not needed once the object exists.
                        delegate = null;
                    }
                }
            }
            return (T) result;
        }
    }
}
