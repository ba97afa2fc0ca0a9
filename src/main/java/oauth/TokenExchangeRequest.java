/*
 * Holds the parameters of a token endpoint request as public final fields and turns them into
 * AppAuth's TokenRequest on demand. The constructor stores every argument as given without checks,
 * and each toTokenRequest call builds a new TokenRequest. Which fields matter follows from
 * grantType: under OAuth's code grant the authorization code and code verifier are used, under the
 * refresh grant the refresh token.
 */
package oauth;

import android.net.Uri;

import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.TokenRequest;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A request to the token endpoint, e.g. exchanging an authorization code for tokens.
 */
public final class TokenExchangeRequest {
    /** The parameters a request sets itself, which additional parameters may not repeat. */
    public static final Set<String> BUILT_IN_PARAMS = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "client_id", "code", "code_verifier", "grant_type", "redirect_uri", "refresh_token", "scope")));

    public final AuthorizationServiceConfiguration configuration;
    public final String clientId;
    /**
     * The nonce of the matching authorization request, used when checking the ID token that comes
     * back.
     */
    public final String nonce;
    public final String grantType;
    public final Uri redirectUri;
    public final String scope;
    public final String authorizationCode;
    public final String refreshToken;
    /**
     * The PKCE verifier created for the authorization request; the server compares it with the
     * challenge it received then.
     */
    public final String codeVerifier;
    /**
     * Kept by reference; later edits to the caller's map reach the next conversion.
     */
    public final Map<String, String> additionalParameters;

    public TokenExchangeRequest(AuthorizationServiceConfiguration configuration, String clientId, String nonce,
            String grantType, Uri redirectUri, String scope, String authorizationCode, String refreshToken,
            String codeVerifier, Map<String, String> additionalParameters) {
        this.configuration = configuration;
        this.clientId = clientId;
        this.nonce = nonce;
        this.grantType = grantType;
        this.redirectUri = redirectUri;
        this.scope = scope;
        this.authorizationCode = authorizationCode;
        this.refreshToken = refreshToken;
        this.codeVerifier = codeVerifier;
        this.additionalParameters = additionalParameters;
    }

    /** The same request as AppAuth's TokenRequest. */
    public TokenRequest toTokenRequest() {
        // Only the configuration and client id are required by the Builder; every other value goes
        // through its setter, null included.
        return new TokenRequest.Builder(configuration, clientId)
                .setNonce(nonce)
                .setGrantType(grantType)
                .setRedirectUri(redirectUri)
                .setScope(scope)
                .setAuthorizationCode(authorizationCode)
                .setRefreshToken(refreshToken)
                .setCodeVerifier(codeVerifier)
                .setAdditionalParameters(additionalParameters)
                .build();
    }
}
