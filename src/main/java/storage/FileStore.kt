package storage

import java.io.File

/** The crash reporter's files directory. */
class FileStore(@JvmField val filesDir: File)
