package app.priority

/** The priority of a transport event: how soon it is sent. */
enum class EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
