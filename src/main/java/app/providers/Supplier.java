package app.providers;

/**
 * A source of one kind of object for the app component; each get either builds the object or
 * hands back the one kept from an earlier call.
 */
public interface Supplier<T> {
    T get();
}
