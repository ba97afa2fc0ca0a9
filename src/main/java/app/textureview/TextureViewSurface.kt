package app.textureview

import camera.CameraSurfaceRequest

/** A TextureView preview's current surface request. */
class TextureViewSurface(@JvmField var surfaceRequest: CameraSurfaceRequest)
