/*
 * Exercises AuthFlow, obtained from the app's dependency component, against Robolectric's package
 * manager and default shared preferences. The first test shows the auth intent cannot be built
 * without a browser, and that with one it wraps a view intent to the identity server's authorize
 * address with client, redirect, scope, prompt, acr_values, state, nonce and PKCE parameters, in
 * normal and development mode. The second shows how handleAuthResponse saves each outcome under
 * the AuthState preference and when it tells the listener the user was cleared.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.concurrent.atomic.AtomicInteger;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationManagementActivity;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.di.AppComponent;
import app.network.ServerSettings;
import app.store.AppModule;
import au.com.dortelio.entity.UserEntity;

@RunWith(RobolectricTestRunner.class)
public class AuthFlowTest {
    /**
     * Package name of the browser installBrowser registers; the auth intent must target it.
     */
    private static final String BROWSER = "com.example.browser";
    private final Application app = RuntimeEnvironment.getApplication();

    /** The AuthFlow as the app's component provides it to the login and settings screens. */
    private AuthFlow appAuthFlow() {
        // Builds a new module and component on every call rather than caching one.
        return new AppComponent(new AppModule(app)).authFlowProvider.get();
    }

    /**
     * Registers a signed package with an activity whose filter takes VIEW intents for http and
     * https links in the browsable and default categories, which is what a browser lookup matches.
     */
    private void installBrowser() {
        PackageInfo info = new PackageInfo();
        info.packageName = BROWSER;
        info.versionName = "1.0";
        info.signatures = new Signature[] {new Signature("0102")};
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName activity = new ComponentName(BROWSER, BROWSER + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(activity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(activity, filter);
        // A plain browser: no custom tabs service to bind.
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService");
    }

    private static String b64(byte[] bytes) {
        // URL-safe alphabet, no padding, no line breaks: the form of the code_challenge parameter,
        // so a locally computed digest compares as a plain string.
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    @Test
    public void authIntentOpensTheBrowserOnTheAuthorizeEndpointWithPkceAndAcrValues() throws Exception {
        // With no browser installed, building the intent throws ActivityNotFoundException instead
        // of returning one.
        assertThrows(ActivityNotFoundException.class, () -> appAuthFlow().createAuthIntent("google"));
        installBrowser();

        Intent intent = appAuthFlow().createAuthIntent("google");
        // The outer intent starts the library's management activity; the browser intent and the
        // serialized request ride inside it as extras.
        assertEquals(AuthorizationManagementActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("authorization", intent.getStringExtra("authRequestType"));
        Intent browser = intent.getParcelableExtra("authIntent");
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(BROWSER, browser.getPackage());
        Uri uri = browser.getData();
        // The identity provider's address is a server setting (the code's fixed host is replaced).
        String provider = ServerSettings.url(app, ServerSettings.IDENTITY_SERVER_URL);
        // Clearing the query leaves only the endpoint, which must be the configured provider
        // address followed by authorize.
        assertEquals(provider + "authorize", uri.buildUpon().clearQuery().build().toString());
        assertEquals("YOUR_CLIENT_ID", uri.getQueryParameter("client_id"));
        assertEquals("com.example.childcare:/oauth2callback", uri.getQueryParameter("redirect_uri"));
        assertEquals("code", uri.getQueryParameter("response_type"));
        assertEquals("login", uri.getQueryParameter("prompt"));
        assertEquals("openid profile offline_access", uri.getQueryParameter("scope"));
        // The provider name passed to createAuthIntent arrives as acr_values with an idp: prefix.
        assertEquals("idp:google", uri.getQueryParameter("acr_values"));
        // 22 characters is the unpadded URL-safe Base64 length of 16 bytes: 16 × 8 = 128 bits, and
        // 128 / 6 rounded up is 22.
        assertEquals(22, uri.getQueryParameter("state").length());
        assertEquals(22, uri.getQueryParameter("nonce").length());
        // The request stored in the extra must carry the same state and nonce as the URL, so a
        // later response can be matched to it.
        AuthorizationRequest request = AuthorizationRequest.jsonDeserialize(intent.getStringExtra("authRequest"));
        assertEquals(uri.getQueryParameter("state"), request.state);
        assertEquals(uri.getQueryParameter("nonce"), request.nonce);
        // 86 characters is the unpadded Base64 length of 64 bytes: 64 × 8 = 512 bits, and 512 / 6
        // = 85.33, rounded up to 86.
        assertEquals(86, request.codeVerifier.length());
        assertEquals("S256", uri.getQueryParameter("code_challenge_method"));
        // The challenge must equal the SHA-256 of the verifier's ASCII bytes, encoded by b64.
        assertEquals(b64(MessageDigest.getInstance("SHA-256").digest(request.codeVerifier.getBytes(StandardCharsets.US_ASCII))),
                uri.getQueryParameter("code_challenge"));

        // Development mode's host is replaced by the same setting.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("pref_is_development_mode_enabled", true).commit();
        Uri dev = ((Intent) appAuthFlow().createAuthIntent("azure").getParcelableExtra("authIntent")).getData();
        assertEquals(provider + "authorize", dev.buildUpon().clearQuery().build().toString());
        // The azure request shows acr_values follows the argument and is not fixed to one
        // provider.
        assertEquals("idp:azure", dev.getQueryParameter("acr_values"));
    }

    @Test
    public void authResponseIsKeptAndAFailedSignInClearsTheUser() throws Exception {
        installBrowser();
        // One flow serves all three responses, so what it stores persists between them.
        AuthFlow flow = appAuthFlow();
        AtomicInteger cleared = new AtomicInteger();
        // Counts clears and fails the test on any sign-in, since none of these responses may yield
        // a user.
        UserListener listener = new UserListener() {
            @Override public void onAuthCleared() { cleared.incrementAndGet(); }
            @Override public void onUserUpdated(UserEntity userEntity) { throw new AssertionError("signed in"); }
        };
        // Preference key from which the flow's saved AuthState JSON is read back.
        String stored = "AuthState";

        // Refused by the identity server: the error is kept and the user cleared at once.
        Intent denied = new Intent().putExtra(AuthorizationException.EXTRA_EXCEPTION,
                AuthorizationException.AuthorizationRequestErrors.ACCESS_DENIED.toJsonString());
        flow.handleAuthResponse(denied, listener);
        assertEquals(1, cleared.get());
        AuthState state = AuthState.jsonDeserialize(PreferenceManager.getDefaultSharedPreferences(app).getString(stored, null));
        // The saved state keeps the refusal's error code, read back by deserializing the stored
        // JSON.
        assertEquals(AuthorizationException.AuthorizationRequestErrors.ACCESS_DENIED.code, state.getAuthorizationException().code);

        // An extra that is not valid JSON escapes handleAuthResponse as IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> flow.handleAuthResponse(
                new Intent().putExtra(AuthorizationResponse.EXTRA_RESPONSE, "{not json"), listener));

        // A code for the app's own request: kept, then exchanged at the token endpoint, which is
        // unreachable here, so the user is cleared once the exchange fails.
        AuthorizationRequest request = AuthorizationRequest.jsonDeserialize(
                flow.createAuthIntent("google").getStringExtra("authRequest"));
        // The response carries the request's own state, so it matches the pending request.
        AuthorizationResponse response = new AuthorizationResponse.Builder(request)
                .setState(request.state).setAuthorizationCode("code-1").build();
        flow.handleAuthResponse(response.toIntent(), listener);
        state = AuthState.jsonDeserialize(PreferenceManager.getDefaultSharedPreferences(app).getString(stored, null));
        // The code is already saved when handleAuthResponse returns, before the exchange has
        // finished.
        assertNotNull(state.getLastAuthorizationResponse());
        assertEquals("code-1", state.getLastAuthorizationResponse().authorizationCode);
        // Waits at most 200 rounds of 50 ms, about 10 seconds, draining the main looper each round
        // so the failed exchange's callback runs, and stops as soon as the count reaches 2.
        for (int i = 0; i < 200 && cleared.get() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(2, cleared.get());
        // After the failed exchange the flow still holds an auth state object.
        assertTrue(flow.getAuthState() != null);
    }
}
