/*
 * Value holder for three OAuth endpoint strings, with equality, hashing and text output. equals
 * and hashCode read only the endpoints, and toString prints a fixed literal before their values,
 * closing it with ErrorMessages.appendAndClose.
 */
package app.auth;

import text.ErrorMessages;

import text.StringUtils;

// The client settings are fixed; only the endpoints vary between instances.
public final class Auth {
    /**
     * All three endpoints are public and mutable, and must be non-null before equals or hashCode
     * is called, since both call methods on them.
     */
    public String authorizationEndpointUri;

    public String tokenEndpointUri;

    public String endSectionEndpoint;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Auth)) {
            return false;
        }
        Auth auth = (Auth) obj;
        if (!this.authorizationEndpointUri.equals(auth.authorizationEndpointUri)) {
            return false;
        }
        return this.tokenEndpointUri.equals(auth.tokenEndpointUri) && this.endSectionEndpoint.equals(auth.endSectionEndpoint);
    }

    @Override
    public final int hashCode() {
        // Two endpoint hashes are folded in with combineHash from a fixed seed, then the third
        // endpoint's hash is added, so equal objects hash alike.
        return this.endSectionEndpoint.hashCode() + StringUtils.combineHash(StringUtils.combineHash(1082602599, 31, this.authorizationEndpointUri), 31, this.tokenEndpointUri);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Auth(clientId=YOUR_CLIENT_ID, clientSecret=, redirectUri=app.example:/oauth2callback, scope=openid profile offline_access, prompt=login, responseType=code, authorizationEndpointUri=");
        builder.append(this.authorizationEndpointUri);
        builder.append(", tokenEndpointUri=");
        builder.append(this.tokenEndpointUri);
        builder.append(", endSectionEndpoint=");
        return ErrorMessages.appendAndClose(builder, this.endSectionEndpoint, ")");
    }
}
