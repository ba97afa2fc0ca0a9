package resources

import android.graphics.Bitmap
import app.image.options.FileEncoder
import app.image.options.Options
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/** Writes a bitmap resource to a file, as PNG when it has alpha, else as JPEG. */
class BitmapWriter : FileEncoder {
    override fun encode(data: Any?, file: File?, options: Options): Boolean {
        val bitmap = (data as com.bumptech.glide.load.engine.Resource<*>).get() as Bitmap
        val format = if (bitmap.hasAlpha()) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        return try {
            FileOutputStream(file!!).use { bitmap.compress(format, 90, it) }
        } catch (e: IOException) {
            false
        }
    }
}
