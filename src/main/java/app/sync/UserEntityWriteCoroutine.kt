package app.sync

import kotlinx.coroutines.CoroutineScope
import au.com.dortelio.entity.UserEntity
import com.google.android.gms.internal.measurement.i4_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserEntityWriteCoroutine(
    private val user: UserEntity,
    private val dao: i4_2,
) {
    /**
     * Runs the save on Dispatchers.IO and returns whatever it produces.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun run(): Any? =
        withContext(
            Dispatchers.IO,
            // SaveAccountCoroutine is the save as a coroutine body: its result is the row insert's.
            SaveAccountCoroutine(user, dao, null) as suspend CoroutineScope.() -> Any?
        )
}
