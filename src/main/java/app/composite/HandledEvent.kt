package app.composite

/** An event passed to composite handlers. */
open class HandledEvent
