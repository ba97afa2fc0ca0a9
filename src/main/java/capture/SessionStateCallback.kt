package capture

/** Told of a camera capture session's state changes. */
class SessionStateCallback
