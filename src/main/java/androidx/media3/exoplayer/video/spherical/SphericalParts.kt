package androidx.media3.exoplayer.video.spherical

import android.graphics.SurfaceTexture
import android.view.Surface
import java.lang.reflect.Field

/**
 * SphericalGLSurfaceView's surface texture ([F0]), surface ([G0]) and video surface listeners
 * ([G]) under the short names the posted surface update (app.dispatch4.TaskRunnable) uses.
 */
var SphericalGLSurfaceView.F0: SurfaceTexture?
    get() = field("surfaceTexture").get(this) as SurfaceTexture?
    set(value) = field("surfaceTexture").set(this, value)

var SphericalGLSurfaceView.G0: Surface?
    get() = field("surface").get(this) as Surface?
    set(value) = field("surface").set(this, value)

val SphericalGLSurfaceView.G: Any
    get() = field("videoSurfaceListeners").get(this)!!

private fun field(name: String): Field =
    SphericalGLSurfaceView::class.java.getDeclaredField(name).apply { isAccessible = true }
