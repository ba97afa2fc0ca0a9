package video

/** A capture callback of a video surface. */
class SurfaceCallback
