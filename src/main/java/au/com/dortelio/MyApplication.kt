package au.com.dortelio

import android.content.ComponentName
import android.preference.PreferenceManager
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import app.ads2.AdsManager
import app.dortelio.helper.AppHelper
import app.network.ServerSettings
import com.google.firebase.analytics.FirebaseAnalytics
import com.onesignal.OneSignal
import com.onesignal.core.internal.config.ConfigModelStore
import dagger.hilt.android.HiltAndroidApp

/**
 * The application: sets up the shared preferences, analytics, push (OneSignal, whose
 * notification extension au.com.dortelio.gcm.NotificationExtenderService is named in the
 * manifest's meta-data), ads and the custom-tabs session that the screens use.
 */
@HiltAndroidApp
class MyApplication : Hilt_MyApplication() {

    /** Logs screen views (BaseActivity.trackScreen). */
    lateinit var analytics: FirebaseAnalytics

    /** The warmed-up custom-tabs session for AppHelper.openUrlInViewer; null until connected. */
    var customTabsSession: CustomTabsSession? = null

    override fun onCreate() {
        super.onCreate()
        AppHelper.prefs = PreferenceManager.getDefaultSharedPreferences(this)
        AppHelper.prefsEditor = AppHelper.prefs?.edit()

        analytics = FirebaseAnalytics.getInstance(this)

        OneSignal.initWithContext(this, getString(R.string.one_signal_id))
        usePushServer()

        AdsManager.getInstance().ensureService(this)
        AdsManager.getInstance().initialize(this)

        warmUpCustomTabs()
    }

    /** Points the push library at the push server of the server settings (its config's API base URL). */
    fun usePushServer() {
        OneSignal.getService<ConfigModelStore>().model.apiUrl = ServerSettings.url(this, ServerSettings.PUSH_API_URL)
    }

    /** Binds the default custom-tabs browser (when there is one) and warms it up. */
    private fun warmUpCustomTabs() {
        val browserPackage = CustomTabsClient.getPackageName(this, null) ?: return
        CustomTabsClient.bindCustomTabsService(this, browserPackage, object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
                client.warmup(0L)
                customTabsSession = client.newSession(null)
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                customTabsSession = null
            }
        })
    }
}
