/*
 * Holds every parameter of an OpenID Connect authorization request as public final fields and
 * rebuilds AppAuth's AuthorizationRequest from them whenever a conversion is asked for. The
 * constructor stores its arguments as given, with no checks, and toJsonString goes through the
 * same rebuild, so both outputs always agree with the fields. BUILT_IN_PARAMS lists the keys the
 * request already sends itself.
 */
package oauth;

import android.net.Uri;

import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationServiceConfiguration;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * An OpenID Connect authorization request (PKCE code flow): every parameter it sends, and its JSON
 * form as AppAuth's AuthorizationManagementActivity reads it.
 */
public final class AuthRequest {
    /** The parameters a request sets itself, which additional parameters may not repeat. */
    public static final Set<String> BUILT_IN_PARAMS = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "client_id", "code_challenge", "code_challenge_method", "display", "login_hint", "prompt", "ui_locales",
            "redirect_uri", "response_mode", "response_type", "scope", "state", "claims", "claims_locales")));

    /**
     * The authorization server's endpoints, passed to the builder's constructor along with the
     * client id, response type and redirect URI.
     */
    public final AuthorizationServiceConfiguration configuration;
    public final String clientId;
    public final String responseType;
    public final Uri redirectUri;
    public final String display;
    public final String loginHint;
    public final String prompt;
    public final String uiLocales;
    public final String scope;
    public final String state;
    /**
     * Sent with the request so the ID token returned later can be matched to it.
     */
    public final String nonce;
    /**
     * The PKCE secret, kept so the later token exchange can send it; its challenge and method
     * below are sent now.
     */
    public final String codeVerifier;
    public final String codeVerifierChallenge;
    public final String codeVerifierChallengeMethod;
    public final String responseMode;
    public final JSONObject claims;
    public final String claimsLocales;
    /**
     * Stored by reference, not copied, so changes to the caller's map show up in the next
     * conversion.
     */
    public final Map<String, String> additionalParameters;

    /**
     * The argument order is easy to get wrong: several neighbouring parameters are all Strings, so
     * a swap still compiles.
     */
    public AuthRequest(AuthorizationServiceConfiguration configuration, String clientId, String responseType,
            Uri redirectUri, String display, String loginHint, String prompt, String uiLocales, String scope,
            String state, String nonce, String codeVerifier, String codeVerifierChallenge,
            String codeVerifierChallengeMethod, String responseMode, JSONObject claims, String claimsLocales,
            Map<String, String> additionalParameters) {
        this.configuration = configuration;
        this.clientId = clientId;
        this.responseType = responseType;
        this.redirectUri = redirectUri;
        this.display = display;
        this.loginHint = loginHint;
        this.prompt = prompt;
        this.uiLocales = uiLocales;
        this.scope = scope;
        this.state = state;
        this.nonce = nonce;
        this.codeVerifier = codeVerifier;
        this.codeVerifierChallenge = codeVerifierChallenge;
        this.codeVerifierChallengeMethod = codeVerifierChallengeMethod;
        this.responseMode = responseMode;
        this.claims = claims;
        this.claimsLocales = claimsLocales;
        this.additionalParameters = additionalParameters;
    }

    /** The same request as AppAuth's AuthorizationRequest. */
    public AuthorizationRequest toAuthorizationRequest() {
        // The four required values go to the Builder's constructor and the rest through setters;
        // the verifier, challenge and method are passed together, so the challenge is taken as
        // given rather than derived again.
        return new AuthorizationRequest.Builder(configuration, clientId, responseType, redirectUri)
                .setDisplay(display)
                .setLoginHint(loginHint)
                .setPrompt(prompt)
                .setUiLocales(uiLocales)
                .setScope(scope)
                .setState(state)
                .setNonce(nonce)
                .setCodeVerifier(codeVerifier, codeVerifierChallenge, codeVerifierChallengeMethod)
                .setResponseMode(responseMode)
                .setClaims(claims)
                .setClaimsLocales(claimsLocales)
                .setAdditionalParameters(additionalParameters)
                .build();
    }

    /**
     * Builds a fresh AuthorizationRequest on each call and returns AppAuth's JSON form of it, the
     * form its AuthorizationManagementActivity reads back.
     */
    public String toJsonString() {
        return toAuthorizationRequest().jsonSerializeString();
    }
}
