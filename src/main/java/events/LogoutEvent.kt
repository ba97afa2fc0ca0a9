package events

/**
 * Posted on the EventBus to sign the user out: each started BaseActivity logs out when it
 * receives one.
 */
open class LogoutEvent
