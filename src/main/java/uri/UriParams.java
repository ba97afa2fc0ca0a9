package uri;

import android.net.Uri;

import net.openid.appauth.internal.UriUtil;

/**
 * Appends a query parameter only when it has a value.
 */
public final class UriParams {
    private UriParams() {
    }

    public static void appendIfNotNull(Uri.Builder builder, String name, Object value) {
        UriUtil.appendQueryParameterIfNotNull(builder, name, value);
    }
}
