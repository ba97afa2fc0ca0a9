package settings

import java.io.File

/** Gives the file a preferences store is kept in. */
typealias PreferencesFileProducer = () -> File
