package app.holder

import android.content.ComponentName
import android.content.Context
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * The connection to a browser's custom tabs service: clientRef holds the client once connected,
 * and connectionLatch opens when the connection is made or can't be.
 */
class BrowserConnector(private val context: Context) {
    val clientRef = AtomicReference<CustomTabsClient?>()
    val connectionLatch = CountDownLatch(1)
    private val bound = AtomicBoolean(false)

    private val connection = object : CustomTabsServiceConnection() {
        override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
            client.warmup(0)
            clientRef.set(client)
            connectionLatch.countDown()
        }

        override fun onServiceDisconnected(name: ComponentName) {
            clientRef.set(null)
            connectionLatch.countDown()
        }
    }

    /** Binds to browserPackage's custom tabs service; without one, the latch opens at once. */
    fun bind(browserPackage: String) {
        if (!CustomTabsClient.bindCustomTabsService(context, browserPackage, connection)) {
            connectionLatch.countDown()
        } else {
            bound.set(true)
        }
    }

    fun dispose() {
        clientRef.set(null)
        if (bound.getAndSet(false)) {
            context.unbindService(connection)
        }
    }
}
