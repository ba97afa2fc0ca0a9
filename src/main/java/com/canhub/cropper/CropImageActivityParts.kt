package com.canhub.cropper

import android.net.Uri

/**
 * CropImageActivity's picked image uri ([X0]) and crop view ([Z0]), its private fields, under the
 * names its pick-image result step (app.dispatch.DispatchAdapter kind 20) uses.
 */
var CropImageActivity.X0: Uri?
    get() = field("cropImageUri").get(this) as Uri?
    set(value) = field("cropImageUri").set(this, value)

val CropImageActivity.Z0: CropImageView?
    get() = field("cropImageView").get(this) as CropImageView?

private fun field(name: String) =
    CropImageActivity::class.java.getDeclaredField(name).apply { isAccessible = true }
