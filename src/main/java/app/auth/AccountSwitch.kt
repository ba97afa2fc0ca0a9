package app.auth

import app.dortelio.helper.AppHelper
import app.mapper.toDomain
import au.com.dortelio.entity.DbAccountEntity
import au.com.dortelio.entity.UserEntity
import com.google.android.gms.internal.ads.uf_2

/**
 * Makes a saved account the signed-in one: its session goes to the preferences as a sign-in
 * stores it (AppHelper.saveUserSession), with its centre, and its saved sign-in state becomes the
 * current one.
 */
fun AuthFlow.switchAccount(user: UserEntity) {
    AppHelper.saveUserSession(user)
    AppHelper.putStringPref("pref_centre_id", user.centreId.orEmpty())
    AppHelper.putStringPref("pref_centre_name", user.centre.orEmpty())
    AppHelper.putStringPref("pref_centre_alias", user.alias.orEmpty())
    AppHelper.putStringPref("pref_centre_location", user.location.orEmpty())
    authState = user.authState?.takeIf { it.isNotEmpty() }?.let { uf_2.i(it) }
    saveAuthState()
}

/** The same, for an account row of the accounts database. */
fun AuthFlow.switchAccount(account: DbAccountEntity) = switchAccount(UserEntity(account.toDomain()))
