/*
 * Builds one DataStore per delegate, lazily, the first time the property is read. Double-checked
 * locking makes concurrent readers share that single instance. Creation uses the application
 * context both for migrations and for the backing file. When no corruption handler is given, it
 * falls back to a no-op handler.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import okio.FileSystem

class StoreDelegate(
    private val name: String,
    private val corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
    private val produceMigrations: (Context) -> List<Any>,
    private val scope: CoroutineScope,
) {

    /**
     * Volatile so that the unlocked fast-path read sees a fully published store.
     */
    @Volatile private var store: DataStore? = null

    private val lock = Any()

    fun getValue(thisRef: Any, property: KProperty<*>): DataStore {
        // Throws ClassCastException unless the owning object is a Context.
        val context = thisRef as Context
        return store ?: synchronized(lock) {
            if (store == null) {
                val applicationContext = context.applicationContext
                val migrations = produceMigrations(applicationContext)

                val storage = FileStorage(FileSystem.SYSTEM) { DataStoreFile(applicationContext, name) }
                val handler = corruptionHandler ?: NoOpCorruptionHandler()
                val initTasks = listOf(MigrationsInitializer(migrations, null))

                store = DataStore(DataStore(DataStoreImpl(storage, initTasks, handler, scope)))
            }

            store!!
        }
    }
}
