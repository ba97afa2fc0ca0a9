package xi;

/** The client metrics that the event store reports. */
public final class a_2 {
}
