/*
 * Starts linking a staff ID to the signed-in account. It goes ahead only when an auth state
 * exists, its h() check passes, and a configuration is found either from the authorization
 * response or from L. Otherwise it returns without doing anything.
 */
package app.account

import au.com.dortelio.ui.setting.SettingViewModel

internal suspend fun SettingViewModel.SettingLinkStaffJob(staffId: String) {
    val auth = authManager
    auth.authState?.let { currentUser ->
        if (currentUser.h()) {
            val session = currentUser.M as net.openid.appauth.AuthorizationResponse?
            if ((if (session != null) session.request.configuration else currentUser.L as net.openid.appauth.AuthorizationServiceConfiguration?) != null) {
                // Reading the lateinit property fails fast when it was never initialised
                auth.auth
                auth.session.service.let { firebaseAuth ->
                    val userAuth = currentUser
                    val query = net.openid.appauth.NoClientAuthentication.INSTANCE
                    val staffId = staffId
                    // StaffIdCallback gets the outcome through execute and carries the staff ID
                    // into the link request.
                    userAuth.l(firebaseAuth, query, StaffIdCallback(this, staffId))
                }
            }
        }
    }
}
