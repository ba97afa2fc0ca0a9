/*
 * Turns each value from an upstream flow into the value the settings screen expects, picking the
 * conversion by caseIndex, which is fixed at construction. Case 0 maps account entities to domain
 * models. Case 1 unwraps a store State into Preferences. Cases 2 to 5, and any other index, each
 * read one preference key and use a default when the key is absent. Every cast is unchecked, so
 * the upstream element type must match the index or emit throws ClassCastException.
 */
package app.account

import androidx.datastore.preferences.core.Preferences
import app.mapper.toDomain
import app.session.PreferenceKeys
import au.com.dortelio.domain.model.UICustomer
import au.com.dortelio.entity.DbAccountEntity
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import r4.Data
import r4.Final
import r4.ReadException
import r4.State
import r4.UnInitialized

class SettingFlowAdapter(
    val delegate: FlowCollector<Any?>,
    val caseIndex: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any index other than 0 to 5, including negatives, falls to the favourite-IDs branch.
        when (caseIndex) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val entities = value as List<DbAccountEntity>
                // Order and size are kept, so an empty list emits an empty list.
                val domain = entities.map { entity -> entity.toDomain() }
                delegate.emit(domain)
            }
            1 -> {
                // Unwraps the store state: read failures are rethrown, only data is passed on
                val preferences = when (val state = value as State<*>) {
                    is ReadException -> throw state.readException
                    is Data -> state.value
                    is UnInitialized, is Final -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
                delegate.emit(preferences)
            }
            2 -> {
                val sessionStorage = value as Preferences
                // A missing token is emitted as an empty string, never null.
                val accessToken = sessionStorage[PreferenceKeys.ACCESS_TOKEN_KEY].orEmpty()
                delegate.emit(accessToken)
            }
            3 -> {
                val sessionStorage = value as Preferences
                // An absent count is emitted as 0.
                val cartCount = sessionStorage[PreferenceKeys.CART_COUNT_KEY] ?: 0
                delegate.emit(cartCount)
            }
            4 -> {
                val sessionStorage = value as Preferences
                val cartId = sessionStorage[PreferenceKeys.CART_ID_KEY].orEmpty()
                delegate.emit(cartId)
            }
            5 -> {
                val sessionStorage = value as Preferences
                val customer = sessionStorage[PreferenceKeys.CUSTOMER_KEY]
                    ?.let { json -> Gson().fromJson(json, UICustomer::class.java) }
                delegate.emit(customer)
            }
            else -> {
                val sessionStorage = value as Preferences
                // An absent key emits an empty set, so collectors never see null here.
                val favoriteIds = sessionStorage[PreferenceKeys.FAVORITE_IDS_KEY] ?: emptySet<String>()
                delegate.emit(favoriteIds)
            }
        }
    }
}
