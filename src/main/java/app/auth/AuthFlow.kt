/*
 * Drives an OAuth authorization-code login with PKCE on top of the AppAuth library. Before
 * createAuthIntent, initAuthConfig must have set auth, session must be set and serviceConfig must
 * be non-null. createAuthIntent builds the authorization request, its browser URL and the
 * AuthorizationManagementActivity intent that launches it. When that activity returns,
 * handleAuthResponse parses the response or error from the intent extras and persists them through
 * saveAuthState. It then either starts the token exchange on session or tells the listener that
 * auth was cleared.
 */
package app.auth

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.text.TextUtils
import android.util.Base64
import app.capture.TaskDispatcher
import app.holder.AuthSession
import app.holder.BrowserConnector
import app.dortelio.helper.AppHelper
import app.network.ServerRedirect
import net.openid.appauth.browser.BrowserDescriptor
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsSession
import com.google.android.gms.internal.ads.uf_2
import net.openid.appauth.AuthorizationServiceConfiguration
import format.DecimalFormatter
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import net.openid.appauth.internal.Logger
import net.openid.appauth.AuthorizationManagementActivity
import net.openid.appauth.AuthorizationException
import oauth.AuthRequest
import net.openid.appauth.AuthorizationResponse
import oauth.CodeVerifiers
import net.openid.appauth.NoClientAuthentication
import oauth.TokenExchangeRequest
import org.json.JSONException
import org.json.JSONObject
import net.openid.appauth.Preconditions
import androidx.browser.customtabs.CustomTabsClient
import tasks.TaskAwait
import uri.UriParams

class AuthFlow {

    /**
     * Set by initAuthConfig; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var auth: Auth
    /**
     * Starts as null, is replaced on every handleAuthResponse call and is serialized by
     * saveAuthState.
     */
    var authState: uf_2? = null
    /**
     * Must be set before createAuthIntent, which rejects a null value through
     * Preconditions.checkNotNull.
     */
    var serviceConfig: AuthorizationServiceConfiguration? = null
    /**
     * Supplies the browser connector, browser descriptor and context to createAuthIntent, and
     * performs the token exchange in handleAuthResponse.
     */
    lateinit var session: AuthSession

    /**
     * Builds a new authorization request on each call, with a new random state, nonce and PKCE
     * verifier. It returns an AuthorizationManagementActivity intent carrying both the browser
     * intent and the request as JSON.
     */
    fun createAuthIntent(acrValues: String): Intent {
        val authId = "YOUR_CLIENT_ID"
        val authInfo = "com.example.childcare:/oauth2callback"
        val flowName = "code"
        val scope = "openid profile offline_access"

        // serviceConfig is read once, so the null check and the request use the same value.
        val currentServiceConfig = serviceConfig
        // fails early when the endpoints have not been configured
        auth
        val redirectUri = Uri.parse(authInfo)
        Preconditions.checkNotNull(currentServiceConfig, "configuration cannot be null")
        Preconditions.checkNotEmpty(authId, "client ID cannot be null or empty")
        Preconditions.checkNotEmpty(flowName, "expected response type cannot be null or empty")
        Preconditions.checkNotNull(redirectUri, "redirect URI cannot be null or empty")

        // url-safe, unpadded, single line
        val stateBytes = ByteArray(16)
        SecureRandom().nextBytes(stateBytes)
        // 16 random bytes encode to 22 URL-safe characters with no padding or line break; the
        // nonce below is built the same way.
        val state: String? = Base64.encodeToString(stateBytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        if (state != null) {
            Preconditions.checkNotEmpty(state, "state cannot be empty if defined")
        }

        val nonceBytes = ByteArray(16)
        SecureRandom().nextBytes(nonceBytes)
        val nonce: String? = Base64.encodeToString(nonceBytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        if (nonce != null) {
            Preconditions.checkNotEmpty(nonce, "nonce cannot be empty if defined")
        }

        val verifierBytes = ByteArray(64)
        SecureRandom().nextBytes(verifierBytes)
        // 64 random bytes give an 86-character verifier, within the 43 to 128 characters that PKCE
        // allows.
        val codeVerifier: String? = Base64.encodeToString(verifierBytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        val codeChallenge: String?
        val codeChallengeMethod: String?
        if (codeVerifier != null) {
            CodeVerifiers.check(codeVerifier)
            // The challenge is the URL-safe, unpadded Base64 of the verifier's SHA-256 digest; its
            // 32 bytes give 43 characters. Without SHA-256, the verifier itself is used as the
            // challenge.
            codeChallenge = try {
                val digest = MessageDigest.getInstance("SHA-256")
                @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
                digest.update((codeVerifier as java.lang.String).getBytes("ISO_8859_1"))
                Base64.encodeToString(digest.digest(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
            } catch (e: NoSuchAlgorithmException) {
                Logger.getInstance().log(5, null, "SHA-256 is not supported on this device! Using plain challenge", e)
                codeVerifier
            } catch (e: UnsupportedEncodingException) {
                Logger.getInstance().log(6, null, "ISO-8859-1 encoding not supported on this device!", e)
                throw IllegalStateException("ISO-8859-1 encoding not supported", e)
            }
            // The method comes from a second SHA-256 lookup, so it matches the challenge branch
            // above: S256 when the digest exists, plain otherwise.
            codeChallengeMethod = try {
                MessageDigest.getInstance("SHA-256")
                "S256"
            } catch (e: NoSuchAlgorithmException) {
                "plain"
            }
        } else {
            codeChallenge = null
            codeChallengeMethod = null
        }

        auth
        val scopeName = if (TextUtils.isEmpty(scope)) {
            null
        } else {
            // The scope is split on runs of spaces and the pieces are passed to TaskAwait.join; an
            // empty scope would give null and omit the scope parameter.
            val scopes = scope.split(" +".toRegex()).toTypedArray()
            TaskAwait.join(Arrays.asList(*scopes))
        }

        val map = HashMap<String, String>()
        // The caller's value is prefixed, so an acrValues of x is sent as acr_values=idp:x.
        map["acr_values"] = "idp:$acrValues"
        // The extra parameters go through DecimalFormatter.checkAdditionalParams with the
        // request's built-in names, and the result is frozen into an unmodifiable copy.
        val outputParams = DecimalFormatter.checkAdditionalParams(map, AuthRequest.BUILT_IN_PARAMS)
        auth
        Preconditions.checkNotEmpty("login", "prompt must be null or non-empty")
        val additionalParameters = Collections.unmodifiableMap(HashMap(outputParams))

        // The prompt argument is fixed to login, and several optional arguments are passed as
        // null.
        val okAuthRequest = AuthRequest(
            currentServiceConfig,
            authId,
            flowName,
            redirectUri,
            null,
            null,
            "login",
            null,
            scopeName,
            state,
            nonce,
            codeVerifier,
            codeChallenge,
            codeChallengeMethod,
            null,
            null,
            null,
            additionalParameters
        )

        val sessionAgain = session
        // The connector, its latch and its client reference are obtained by casts, so a different
        // connector type throws ClassCastException.
        val connectorAgain = sessionAgain.connector as BrowserConnector
        val latch = connectorAgain.connectionLatch as CountDownLatch
        try {
            // Waits at most one second for the browser connection. The timed-out result is
            // ignored, so the flow proceeds with or without a connected client.
            latch.await(1L, TimeUnit.SECONDS)
        } catch (e: InterruptedException) {
            Logger.getInstance().log(4, null, "Interrupted while waiting for browser connection")
            // On interruption the latch is released, so later waiters do not block on it.
            latch.countDown()
        }

        val client = (connectorAgain.clientRef as AtomicReference<*>).get() as CustomTabsClient?
        var customTabSession: CustomTabsSession? = null
        // CustomTabsIntent.Builder accepts a null session, so a missing client or a failed session
        // only drops the session link from the intent.
        if (client != null) {
            customTabSession = client.newSession(null)
            if (customTabSession == null) {
                Logger.getInstance().log(5, null, "Failed to create custom tabs session through custom tabs client")
            }
        }

        val customTabsIntent = CustomTabsIntent.Builder(customTabSession).build()

        // A null browser descriptor throws ActivityNotFoundException before any URL is built.
        val manageableBrowser = sessionAgain.browser as BrowserDescriptor?
            ?: throw ActivityNotFoundException()

        // redirect_uri, client_id and response_type are always added, while the optional fields
        // that follow are added only when non-null.
        val uriBuilder = (okAuthRequest.configuration.authorizationEndpoint as Uri).buildUpon()
            .appendQueryParameter("redirect_uri", okAuthRequest.redirectUri.toString())
            .appendQueryParameter("client_id", okAuthRequest.clientId)
            .appendQueryParameter("response_type", okAuthRequest.responseType)

        UriParams.appendIfNotNull(uriBuilder, "display", okAuthRequest.display)
        UriParams.appendIfNotNull(uriBuilder, "login_hint", okAuthRequest.loginHint)
        UriParams.appendIfNotNull(uriBuilder, "prompt", okAuthRequest.prompt)
        UriParams.appendIfNotNull(uriBuilder, "ui_locales", okAuthRequest.uiLocales)
        UriParams.appendIfNotNull(uriBuilder, "state", okAuthRequest.state)
        UriParams.appendIfNotNull(uriBuilder, "nonce", okAuthRequest.nonce)
        UriParams.appendIfNotNull(uriBuilder, "scope", okAuthRequest.scope)
        UriParams.appendIfNotNull(uriBuilder, "response_mode", okAuthRequest.responseMode)

        // Challenge parameters are added only when a verifier exists; the verifier itself stays in
        // the request and is never put in the URL.
        if (okAuthRequest.codeVerifier != null) {
            uriBuilder
                .appendQueryParameter("code_challenge", okAuthRequest.codeVerifierChallenge)
                .appendQueryParameter("code_challenge_method", okAuthRequest.codeVerifierChallengeMethod)
        }

        UriParams.appendIfNotNull(uriBuilder, "claims", okAuthRequest.claims)
        UriParams.appendIfNotNull(uriBuilder, "claims_locales", okAuthRequest.claimsLocales)

        // Extra parameters such as acr_values are appended last.
        for (entry in okAuthRequest.additionalParameters.entries) {
            uriBuilder.appendQueryParameter(entry.key as String, entry.value as String)
        }

        val webAuthUri = uriBuilder.build()
        val supportsTabbing: Boolean = manageableBrowser.useCustomTab

        // Browsers that support custom tabs get the custom tab intent, and others get a plain
        // ACTION_VIEW intent; both are pinned to the chosen browser's package.
        val customTabAgainAgain: Intent = if (supportsTabbing) {
            customTabsIntent.intent as Intent
        } else {
            Intent(Intent.ACTION_VIEW)
        }

        customTabAgainAgain.setPackage(manageableBrowser.packageName)
        customTabAgainAgain.data = webAuthUri

        Logger.debug(
            "Using %s as browser for auth, custom tab = %s",
            customTabAgainAgain.`package`,
            supportsTabbing.toString()
        )

        val context = sessionAgain.context as Context

        // The extras carry the browser intent and the serialized request under the keys
        // AuthorizationManagementActivity reads, and the complete and cancel intents are left
        // null.
        val intentAgain =
            Intent(context, AuthorizationManagementActivity::class.java).apply {
                putExtra("authIntent", customTabAgainAgain)
                putExtra("authRequest", okAuthRequest.toJsonString())
                putExtra("authRequestType", "authorization")
                putExtra("completeIntent", null as Parcelable?)
                putExtra("cancelIntent", null as Parcelable?)
            }
        return intentAgain
    }

    fun handleAuthResponse(intent: Intent, listener: UserListener) {
        // Either extra may be missing; with neither present, both values stay null and the
        // listener is told that auth was cleared.
        var authorizationResponse: AuthorizationResponse? = null
        if (intent.hasExtra("net.openid.appauth.AuthorizationResponse")) {
            // Malformed JSON in either extra is rethrown as IllegalArgumentException before any
            // state changes.
            try {
                val responseJson = intent.getStringExtra("net.openid.appauth.AuthorizationResponse")
                authorizationResponse = AuthorizationResponse.jsonDeserialize(JSONObject(responseJson))
            } catch (ex: JSONException) {
                throw IllegalArgumentException("Intent contains malformed auth response", ex)
            }
        }
        var authorizationException: AuthorizationException? = null
        if (intent.hasExtra("net.openid.appauth.AuthorizationException")) {
            try {
                val response = intent.getStringExtra("net.openid.appauth.AuthorizationException")
                // An empty exception extra fails this precondition, which the JSONException
                // handler does not catch.
                Preconditions.checkNotEmpty(response, "jsonStr cannot be null or empty")
                authorizationException = AuthorizationException.fromJson(JSONObject(response))
            } catch (ex: JSONException) {
                throw IllegalArgumentException("Intent contains malformed exception data", ex)
            }
        }

        // State is replaced and saved on every call, including failed ones, before any exchange
        // starts.
        this.authState = uf_2(authorizationResponse, authorizationException)
        saveAuthState()

        if (authorizationResponse != null) {
            auth
            // The exchange uses no client authentication and no extra parameters.
            val sharedDispatcher = NoClientAuthentication.INSTANCE
            val additionalExchangeParameters = Collections.emptyMap<String, String>()
            Preconditions.checkNotNull(
                additionalExchangeParameters,
                "additionalExchangeParameters cannot be null"
            )
            val authorizationCode = authorizationResponse.authorizationCode
            // A response without an authorization code throws IllegalStateException instead of
            // being exchanged.
            if (authorizationCode == null) throw IllegalStateException("authorizationCode not available for exchange request")

            // The client id, redirect URI, code verifier and nonce come from the original request
            // echoed in the response, so the exchange uses the same values that were sent to the
            // browser.
            val outcomeResponse = authorizationResponse.request
            val delegateAgain = outcomeResponse.configuration

            val clientId = outcomeResponse.clientId

            Preconditions.checkNotEmpty(clientId, "clientId cannot be null or empty")

            Preconditions.checkNotEmpty("authorization_code", "grantType cannot be null or empty")
            val redirectUri = outcomeResponse.redirectUri
            if (redirectUri != null) {
                Preconditions.checkNotNull(redirectUri.scheme, "redirectUri must have a scheme")
            }

            val codeVerifier = outcomeResponse.codeVerifier
            if (codeVerifier != null) {
                CodeVerifiers.check(codeVerifier)
            }

            val code = authorizationCode

            Preconditions.checkNullOrNotEmpty(code, "authorization code must not be empty")
            val params = DecimalFormatter.checkAdditionalParams(
                additionalExchangeParameters,
                TokenExchangeRequest.BUILT_IN_PARAMS
            )
            val nonce = outcomeResponse.nonce
            // An empty nonce is sent as null.
            val nonceParam = if (TextUtils.isEmpty(nonce)) null else nonce
            // A missing redirect URI throws IllegalStateException here; a present one was already
            // checked for a scheme above.
            if (redirectUri == null) {
                throw IllegalStateException("no redirect URI specified on token request for code exchange")
            }
            val tokenRequest = TokenExchangeRequest(
                delegateAgain,
                clientId,
                nonceParam,
                "authorization_code",
                redirectUri,
                null,
                code,
                null,
                codeVerifier,
                Collections.unmodifiableMap(params)
            )

            // The dispatcher, built with this flow and the listener, is the callback that
            // session.exchange receives.
            val clazzJ = TaskDispatcher(14, this, listener)
            session.exchange(tokenRequest, sharedDispatcher, clazzJ)

        } else {
            if (authorizationException != null) {
                // An error response is only printed, and the listener gets onAuthCleared whether
                // or not an exception was present.
                authorizationException.printStackTrace()
            }
            listener.onAuthCleared()
        }
    }

    /**
     * Stores the string from authState's j() under the AuthState preference, passing null when
     * authState is null.
     */
    fun saveAuthState() {
        val authState = authState
        val authStateJson = authState?.j()

        AppHelper.getInstance().putStringPref("AuthState", authStateJson)
    }

    fun initAuthConfig() {
        // Development mode is read from preferences and defaults to false when the store or the
        // key is missing.
        val prefs = AppHelper.getSharedPreferences()
        var useDev = false
        if (prefs != null) {
            useDev = prefs.getBoolean("pref_is_development_mode_enabled", false)
        }

        // The one flag picks the host for all three endpoints, so authorize, token and end-session
        // always share the same host.
        val authEndpoint = if (useDev) {
            "https://dev.hq.childcare.example/connect/authorize"
        } else {
            "https://hq.childcare.example/connect/authorize"
        }
        val tokenEndpoint = if (useDev) {
            "https://dev.hq.childcare.example/connect/token"
        } else {
            "https://hq.childcare.example/connect/token"
        }
        val logoutEndSection = if (useDev) {
            "https://dev.hq.childcare.example/connect/endsession"
        } else {
            "https://hq.childcare.example/connect/endsession"
        }

        // Each call builds a new Auth and replaces the previous one.
        val auth = Auth()
        // Each endpoint goes to the identity provider's address set in ServerSettings.
        auth.authorizationEndpointUri = ServerRedirect.redirect(authEndpoint)
        auth.tokenEndpointUri = ServerRedirect.redirect(tokenEndpoint)
        auth.endSectionEndpoint = ServerRedirect.redirect(logoutEndSection)

        this.auth = auth
    }
}
