package app.model

/**
 * Posted on the event bus when an input the screen waited for came back empty.
 */
class InputEmptyEvent
