package app.priority;

/** The priority of a transport event: how soon it is sent. */
public enum EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
