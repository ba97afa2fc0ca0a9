package app.cameraimpl

/** A camera surface provided later. */
class DeferredSurface
