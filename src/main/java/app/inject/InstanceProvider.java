package app.inject;

/**
 * A source of one kind of instance for the telemetry transport's resources (the event stores,
 * their database and clock); get returns the instance.
 */
public interface InstanceProvider<T> extends javax.inject.Provider<T> {
}
