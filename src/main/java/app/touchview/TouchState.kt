package app.touchview

/** What a TouchImageView is doing with the image: nothing, a drag, a pinch, a fling or a zoom animation. */
enum class TouchState {
    NONE, DRAG, ZOOM, FLING, ANIMATE_ZOOM
}
