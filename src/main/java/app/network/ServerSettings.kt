package app.network

import android.content.Context
import app.dortelio.helper.AppHelper

/**
 * Where the servers the app talks to are. Each address is a setting: the preference
 * "pref_<name>" in the app's preferences, else the JVM system property "app.<name>", else the
 * string resource <name>. An empty value means none is set.
 */
object ServerSettings {
    /** Base URL of the REST backend; the relative paths of the Retrofit interfaces resolve against it. */
    const val API_BASE_URL = "api_base_url"

    /** Replaces "https://api.example/api/" and its variants (staff token, SSO check, available centres). */
    const val AUTH_API_URL = "auth_api_url"

    /** Replaces the news RSS feed address (RssFeedFetcher). */
    const val RSS_FEED_URL = "rss_feed_url"

    /** Replaces the chat completion address (postChatCompletion). */
    const val CHAT_COMPLETION_URL = "chat_completion_url"

    /** Replaces the ISBN lookup address (searchOpenLibrary). */
    const val ISBN_LOOKUP_URL = "isbn_lookup_url"

    /** Replaces the video feed address (getYoutubeFeed). */
    const val VIDEO_FEED_URL = "video_feed_url"

    /** Replaces the media storage address that uploads go to and that media URLs start with. */
    const val MEDIA_STORAGE_URL = "media_storage_url"

    /** Replaces the push service's API address "https://api.onesignal.com/" (the push library's config apiUrl). */
    const val PUSH_API_URL = "push_api_url"

    /** Replaces the identity provider's address (the sign-in's authorize, token and end-session endpoints, AuthFlow). */
    const val IDENTITY_SERVER_URL = "identity_server_url"

    /** Application context kept by the first [url] call that passes one, for the resource lookup. */
    @Volatile
    private var appContext: Context? = null

    @JvmStatic
    fun url(context: Context?, name: String): String {
        if (context != null) appContext = context.applicationContext ?: context
        val pref = AppHelper.prefs?.getString("pref_$name", null)
        if (!pref.isNullOrEmpty()) return pref
        val property = System.getProperty("app.$name")
        if (!property.isNullOrEmpty()) return property
        val ctx = appContext ?: return ""
        val id = ctx.resources.getIdentifier(name, "string", ctx.packageName)
        return if (id != 0) ctx.getString(id) else ""
    }

    @JvmStatic
    fun url(name: String): String = url(null, name)
}
