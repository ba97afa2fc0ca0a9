package cameraprovider

/** The process camera provider (CameraX). */
typealias CameraProviderHandle = androidx.camera.lifecycle.ProcessCameraProvider
