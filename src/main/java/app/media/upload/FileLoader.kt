/*
 * Fills the buffer with a single read from the File held in the ref; a non-File element fails the
 * cast.
 */
package app.media.upload

import java.io.File
import java.io.FileInputStream
import kotlin.jvm.internal.Ref

internal suspend fun loadFile(file: Ref.ObjectRef<*>, buffer: ByteArray) {
  FileInputStream(file.element as File).let { stream ->
    stream.read(buffer)
    stream.close()
  }
}
