package oauth;

import net.openid.appauth.CodeVerifierUtil;

/**
 * Checks a PKCE code verifier: 43 to 128 characters of the URL-safe alphabet.
 */
public final class CodeVerifiers {
    private CodeVerifiers() {
    }

    public static void check(String codeVerifier) {
        CodeVerifierUtil.checkCodeVerifier(codeVerifier);
    }
}
