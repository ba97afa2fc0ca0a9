package app.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Storage
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.core.okio.OkioStorage
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesSerializer
import androidx.datastore.preferences.preferencesDataStoreFile
import java.io.File
import kotlinx.coroutines.CoroutineScope
import okio.FileSystem
import okio.Path.Companion.toOkioPath

/*
 * The pieces StoreDelegate builds its preferences store from. The library keeps its own ones
 * internal; these hand on to its public API (DataStoreFactory, OkioStorage, PreferencesSerializer).
 */

/** The handler used when none is given: the corruption error is passed on. */
fun NoOpCorruptionHandler(): ReplaceFileCorruptionHandler<Preferences> = ReplaceFileCorruptionHandler { throw it }

/** The store's file [produceFile] on [fileSystem], read and written as preferences. */
class FileStorage(fileSystem: FileSystem, produceFile: () -> File) :
    Storage<Preferences> by OkioStorage(fileSystem, PreferencesSerializer, producePath = { produceFile().absoluteFile.toOkioPath() })

/** The preferences file of the store called [name] in the app's files. */
fun DataStoreFile(context: Context, name: String): File = context.preferencesDataStoreFile(name)

/**
 * The step run before the store's first read that applies [migrations]. [completion] is the
 * continuation the compiled step was built with (null for a new step); it is not used.
 */
class MigrationsInitializer(val migrations: List<Any>, val completion: Any?)

/** The store over [storage]: its init tasks' migrations run first, [handler] handles corruption. */
@Suppress("UNCHECKED_CAST")
class DataStoreImpl(
    storage: Storage<Preferences>,
    initTasks: List<MigrationsInitializer>,
    handler: ReplaceFileCorruptionHandler<Preferences>,
    scope: CoroutineScope,
) : androidx.datastore.core.DataStore<Preferences> by DataStoreFactory.create(
    storage,
    handler,
    initTasks.flatMap { it.migrations } as List<DataMigration<Preferences>>,
    scope,
)

/** A preferences store handing every call on to [delegate]. */
class DataStore(delegate: androidx.datastore.core.DataStore<Preferences>) : androidx.datastore.core.DataStore<Preferences> by delegate
