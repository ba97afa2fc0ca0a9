package app.camera

/** Told a surface's info so a processor can pick its input format. */
interface TransformationListener {
    fun applyImageFormat(info: SurfaceInfo)
}
