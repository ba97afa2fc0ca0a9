package app.network

import android.content.Context
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the app's Retrofit client: JSON bodies through Gson, the outside servers redirected by
 * [ServerRedirect], and the base URL from the [ServerSettings.API_BASE_URL] setting. The object
 * it returns is what MultiTargetHandler.target holds for app/remote's calls.
 */
object ApiClientFactory {

    @JvmStatic
    fun create(context: Context): RestApi = create(ServerSettings.url(context, ServerSettings.API_BASE_URL))

    @JvmStatic
    fun create(baseUrl: String): RestApi {
        val client = OkHttpClient.Builder()
            .addInterceptor(ServerRedirect())
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(RestApi::class.java)
    }
}
