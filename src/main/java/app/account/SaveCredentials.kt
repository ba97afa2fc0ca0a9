package app.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import rows.HeaderRowBinding

/**
 * Stores new credentials of the saved account signed in as username (its e-mail): the password
 * and the first and last names are written into its row of the accounts database.
 */
fun HeaderRowBinding.saveCredentials(username: String, password: String, firstName: String, lastName: String): Flow<Unit> = flow {
    appDao!!.loadAccounts().first()
        .filter { it.username == username || it.email == username }
        .forEach { appDao!!.insert(it.copy(password = password, firstName = firstName, surName = lastName)) }
    emit(Unit)
}
