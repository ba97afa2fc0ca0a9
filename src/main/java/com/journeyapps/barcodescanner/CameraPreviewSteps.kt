package com.journeyapps.barcodescanner

/** CameraPreview's posted steps: [a] re-reads the display rotation (its private rotationChanged). */
object CameraPreviewSteps {
    @JvmStatic
    fun a(preview: CameraPreview) {
        CameraPreview::class.java.getDeclaredMethod("rotationChanged").apply { isAccessible = true }.invoke(preview)
    }
}
