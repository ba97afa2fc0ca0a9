package app.remote

import app.holder.ItemChildDetailBinding
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException

/**
 * Resumes the waiting sign-in continuation once AppAuth has run the action with fresh tokens of the
 * account store's session; with a refresh error the continuation fails with it.
 */
class AuthCallback(
    private val authContext: ItemChildDetailBinding,
    private val continuation: Continuation<Unit>
) : AuthState.AuthStateAction {

    override fun execute(accessToken: String?, idToken: String?, ex: AuthorizationException?) {
        if (ex != null) continuation.resumeWithException(ex) else continuation.resume(Unit)
    }
}
