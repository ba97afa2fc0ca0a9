package app.remote

import app.auth.AuthRequest
import com.google.android.gms.internal.ads.uf_2
import kotlin.coroutines.suspendCoroutine

internal suspend fun adAuthContinuation(authContext: AuthContext, adLoader: uf_2) {
    suspendCoroutine { continuation ->
        val authFlow = authContext.authFlow
        // Fails with an uninitialized-property error if auth has not been set yet
        authFlow.auth
        val request = AuthRequest()
        // Suspends until AuthCallback resumes this continuation; if it never does, the caller
        // stays suspended.
        adLoader.l(authFlow.session, request, AuthCallback(authContext, continuation))
    }
}
