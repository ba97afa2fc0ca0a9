package paths

import java.io.File
import okio.Path
import okio.Path.Companion.toOkioPath

/** File paths as the storage library takes them. */
object FilePaths {
    @JvmStatic
    fun fromFile(file: File): Path = file.toOkioPath()
}
