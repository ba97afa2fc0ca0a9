package app.remote

import app.holder.ItemChildDetailBinding as AuthContext
import net.openid.appauth.NoClientAuthentication
import com.google.android.gms.internal.ads.uf_2
import kotlin.coroutines.suspendCoroutine

internal suspend fun adAuthContinuation(authContext: AuthContext, adLoader: uf_2) {
    suspendCoroutine { continuation ->
        val authFlow = authContext.authFlow
        // Fails with an uninitialized-property error if auth has not been set yet
        authFlow.auth
        // A public client: no client secret goes with the token refresh.
        val request = NoClientAuthentication.INSTANCE
        // Suspends until AuthCallback resumes this continuation; if it never does, the caller
        // stays suspended.
        adLoader.l(authFlow.session.service, request, AuthCallback(authContext, continuation))
    }
}
