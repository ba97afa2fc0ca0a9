package app.sync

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
    suspend fun run(): Any? =
        withContext(Dispatchers.IO) {
            SaveAccountCoroutine(user, dao).run()
        }
}
