/*
 * Verifies that Auth's equality, hash and string form follow its three endpoint fields: equal
 * fields give equal objects and hashes, a change in any single field breaks equality, and a String
 * never equals an Auth.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AuthTest {
    /**
     * Sets the three fields directly on a fresh Auth, so each case differs only where intended.
     */
    private static Auth auth(String authorize, String token, String end) {
        Auth auth = new Auth();
        auth.authorizationEndpointUri = authorize;
        auth.tokenEndpointUri = token;
        auth.endSectionEndpoint = end;
        return auth;
    }

    @Test
    public void equalityAndHashFollowTheThreeEndpoints() {
        Auth a = auth("https://id/authorize", "https://id/token", "https://id/logout");
        Auth b = auth("https://id/authorize", "https://id/token", "https://id/logout");
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, auth("https://id/authorize", "https://id/token", "https://id/end"));
        assertNotEquals(a, auth("https://id/authorize", "https://other/token", "https://id/logout"));
        assertNotEquals(a, auth("https://other/authorize", "https://id/token", "https://id/logout"));
        assertNotEquals(a, "https://id/authorize");
        // Only the end of toString is fixed: the three fields in this order, closed by a
        // parenthesis.
        assertTrue(a.toString().endsWith("authorizationEndpointUri=https://id/authorize, "
                + "tokenEndpointUri=https://id/token, endSectionEndpoint=https://id/logout)"));
    }
}
