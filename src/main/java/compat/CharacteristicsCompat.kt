package compat

/** A camera's characteristics (CameraX's CameraCharacteristicsCompat). */
typealias CharacteristicsCompat = androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
