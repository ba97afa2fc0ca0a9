package app.camera

import android.content.Context
import android.provider.MediaStore

/** Reads the device's media store for the camera page: [L] is the file path of the newest item. */
class MediaStoreUtils(private val context: Context) {
    @Suppress("DEPRECATION")
    fun L(): String? {
        val uri = MediaStore.Files.getContentUri("external")
        context.contentResolver.query(
            uri, arrayOf(MediaStore.MediaColumns.DATA), null, null,
            MediaStore.MediaColumns.DATE_ADDED + " DESC"
        )?.use { cursor ->
            if (cursor.moveToFirst()) return cursor.getString(0)
        }
        return null
    }
}
