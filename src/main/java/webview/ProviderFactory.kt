/*
 * Answers the support library's boundary calls with the boundary objects it reaches the WebView
 * provider through, plus the supported feature names; createWebView is the only call taking a view
 * and returns a provider for that WebView.
 */
package webview

import android.webkit.WebView
import org.chromium.support_lib_boundary.DropDataContentProviderBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface

/** The WebView provider's factory as the support library reaches it. */
interface ProviderFactory {
    fun getSupportedFeatures(): Array<String>
    fun getDropDataProvider(): DropDataContentProviderBoundaryInterface
    fun getStatics(): StaticsBoundaryInterface
    fun createWebView(view: WebView): WebViewProviderBoundaryInterface
}
