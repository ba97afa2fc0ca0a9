package transport;

/** Turns an event's payload into its encoded bytes. */
public interface PayloadTransformer {
    Object transform(Object payload);
}
