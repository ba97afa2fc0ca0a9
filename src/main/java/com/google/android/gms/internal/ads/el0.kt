package com.google.android.gms.internal.ads

import android.webkit.WebView
import android.webkit.WebViewClient
import au.com.dortelio.ui.base.BaseActivity

/**
 * The web view client of the screens that show a page or document in a web view (program review
 * kind 1, QIP kind 2, document kind 4, statements kind 6): pages open in the same web view, and
 * the screen's progress dialog closes once the page has loaded.
 */
class el0(private val kind: Int, private val activity: BaseActivity<*>) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        activity.dismissProgress()
    }
}
