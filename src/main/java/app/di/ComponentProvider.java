package app.di;

import android.content.Context;
import android.net.Uri;

import androidx.room.Room;

import app.api.ApiWrapper;
import app.auth.Auth;
import app.auth.AuthFlow;
import app.holder.AuthSession;
import app.network.ApiClientFactory;
import app.network.ServerSettings;
import app.providers.Supplier;
import app.storefront.StorefrontRepository;
import app.ui.click.UiUtilsKt;

import au.com.dortelio.dao.AppDatabase;

import com.shopify.buy3.GraphClient;

import net.openid.appauth.AuthorizationServiceConfiguration;

/**
 * Builds the app component's singletons; the id picks which one. AppComponent wraps each in a
 * memoizing supplier, so each is built once, on its first get:
 * 0 the sign-in flow (AuthFlow, with its endpoints, service configuration and browser session),
 * 1 the app's preference store (the DataStore the local repositories keep their values in),
 * 2 the local database, 3 its account DAO, 4 the content resolver, 5 the shop's GraphClient,
 * 6 the shop repository over it, 7 the backend's API service (Retrofit, base URL from the
 * api_base_url setting).
 * Ids 8 to 12 have no reader in the app.
 */
public final class ComponentProvider implements Supplier {

    /** File name of the local database (the stored accounts). */
    public static final String DATABASE_NAME = "app_database";

    public final AppComponent component;

    public final int id;

    public ComponentProvider(AppComponent component, int id) {
        this.component = component;
        this.id = id;
    }

    @Override
    public Object get() {
        Context context = component.module.applicationContext;
        switch (id) {
            case 0: {
                AuthFlow authFlow = new AuthFlow();
                // The endpoints go to the identity provider's setting, which ServerSettings reads
                // with the app's context (its string resource when no other value is set).
                ServerSettings.url(context, ServerSettings.IDENTITY_SERVER_URL);
                // The endpoints follow the stored development flag, as after a settings change.
                authFlow.initAuthConfig();
                Auth auth = authFlow.getAuth();
                authFlow.setServiceConfig(new AuthorizationServiceConfiguration(
                        Uri.parse(auth.authorizationEndpointUri), Uri.parse(auth.tokenEndpointUri), null,
                        Uri.parse(auth.endSectionEndpoint)));
                authFlow.setSession(new AuthSession(context));
                return authFlow;
            }
            case 1:
                return new ApiWrapper(UiUtilsKt.getDataStore(context));
            case 2:
                return Room.databaseBuilder(context, AppDatabase.class, DATABASE_NAME).build();
            case 3:
                return ((AppDatabase) component.providerE.get()).accountDao();
            case 4:
                return context.getContentResolver();
            case 5:
                // The shop's domain and Storefront access token are settings, like the servers'.
                return GraphClient.build(context, ServerSettings.url(context, "shop_domain"),
                        ServerSettings.url(context, "storefront_access_token"));
            case 6:
                return new StorefrontRepository((GraphClient) component.providerH.get());
            case 7:
                return ApiClientFactory.create(context);
            default:
                throw new AssertionError(id);
        }
    }
}
