/*
 * Shows a dialog holding a WebView that renders an inline HTML page framing a public UV alert
 * widget, for a location id stored in preferences. onCreateDialog styles the window and
 * onCreateView inflates the layout and keeps the binding. onViewCreated then sizes and configures
 * the WebView, loads the page and wires the close button. The view size and the page's CSS scale
 * are matched so the enlarged widget fills the view.
 */
package app.fragment.person

import android.app.Dialog
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import app.databinding.DialogUvAlertWebviewBinding
import app.di.AnimationRes
import app.di.LayoutRes
import androidx.fragment.app.DialogFragment
import app.dortelio.helper.AppHelper

class UvAlertDialogFragment : DialogFragment() {

    var binding: DialogUvAlertWebviewBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.attributes?.windowAnimations = AnimationRes.DialogHomeMenuAnimation
            // Replaces the default window background with a transparent one, so only what the
            // inflated layout draws is visible.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Skips showing when the fragment is already added, or when the manager has saved its
        // state and a commit would throw IllegalStateException.
        if (!isAdded && !manager.isStateSaved) {
            super.show(manager, tag)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(LayoutRes.dialog_uv_alert_webview, container, false)
        return DialogUvAlertWebviewBinding.bind(view).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The WebView is sized to twice 170 by 300 dp, matching the CSS scale(2) on the 170x300
        // iframe. Each dp value is truncated before doubling, so density 1.5 gives 255*2 = 510 by
        // 450*2 = 900 px. Density comes from the system resources, not the fragment's.
        binding!!.run {
            (webView.layoutParams as LinearLayout.LayoutParams).also { lp ->
                lp.width = ((170 * Resources.getSystem().displayMetrics.density).toInt()) * 2
                lp.height = ((300 * Resources.getSystem().displayMetrics.density).toInt()) * 2
                webView.layoutParams = lp
            }
            // A plain WebViewClient keeps navigation inside the WebView instead of handing it to a
            // browser.
            webView.webViewClient = WebViewClient()
            with(webView.settings) {
                javaScriptEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
            }
            // Falls back to "60" both when the preference is missing and when prefs is null.
            val uvAlertLocationId = AppHelper.prefs?.getString("PREF_CONFIG_UV_ALERT_LOCATION_ID", "60") ?: "60"
            val uvAlertUrl = """<!DOCTYPE html>
<html lang="en">
<head>
    <meta charset="UTF-8">
    <meta name="viewport" content="width=device-width, initial-scale=1.0">
    <style>
        html, body {
            margin: 0;
            padding: 0;
            width: 100%;
            height: 100%;
            justify-content: center;
            align-items: center;
            overflow: hidden;
        }

        .widget-container {
            display: flex;
            justify-content: center;
            align-items: center;
        }

        .widget-container iframe {
            transform: scale(2);
            transform-origin: top center;
            width: 170px;
            height: 300px;
            border: 0;
        }
    </style>
</head>
<body>
    <div class="widget-container">
        <iframe id="uvindexwidget" 
                src="https://www.sunsmart.com.au/uvalert/widget.aspx?locationid=${uvAlertLocationId}" 
                width="170" height="300" 
                frameborder="0" scrolling="no" 
                style="padding:0; margin:0; overflow:hidden;" 
                allowtransparency="true">
        </iframe>
    </div>
</body>
</html>"""
            webView.loadData(uvAlertUrl, "text/html", "UTF-8")
            btnClose.setOnClickListener {
                dismiss()
            }
        }
    }
}
