package app.misc

import app.dispatch.EventPayload

/** The state a change dispatcher reads: the event it is to handle. */
class ChildMenuDialog(@JvmField val state: State) {
    /** The event to hand on. */
    class State(@JvmField val eventPayload: EventPayload)
}
