package gx;

import java.util.Collections;
import java.util.Map;

import net.openid.appauth.ClientAuthentication;

/** Token requests of a public client: no secret, only the client id goes with the request. */
public final class n implements ClientAuthentication {
    @Override
    public Map<String, String> getRequestHeaders(String clientId) {
        return null;
    }

    @Override
    public Map<String, String> getRequestParameters(String clientId) {
        return Collections.singletonMap("client_id", clientId);
    }
}
