/*
 * Clickable text span that acts on its value according to kind. Kind 0 opens a mailto composer and
 * kind 1 opens the dialer, both through a PostView's context. Any other kind treats the value as a
 * URL from a MessageView. A video-link URL that ends with an entry of the view's comma-separated
 * mediaUrl opens PreviewActivity at that entry's index. Other URLs go to AppHelper.openUrl.
 */
package app.postview

import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View
import android.widget.RelativeLayout
import app.dortelio.helper.AppHelper
import au.com.dortelio.ui.messageboard.list.MessageListActivity
import au.com.dortelio.ui.preview.PreviewActivity
import au.com.dortelio.ui.view.messageview.MessageView
import au.com.dortelio.ui.view.postview.PostView
import java.util.regex.Pattern

class PostLinkSpan private constructor(private val view: View, private val kind: Int, private val value: String): ClickableSpan() {
    /**
     * PostView callers choose kind, and the mail and dial branches cast the view back to PostView.
     */
    constructor(view: PostView, value: String, kind: Int): this(view, kind, value)
    /**
     * MessageView spans always get kind 2, so they always take the URL branch.
     */
    constructor(value: String, view: MessageView): this(view, 2, value)
    override fun onClick(widget: View) {
        when (kind) {
            0 -> {
                view as PostView
                val context = view.context
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data = Uri.parse("mailto:$value")
                // The intent is started only when some activity resolves it, so a device without a
                // mail app just ignores the click.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                }
            }
            1 -> {
                view as PostView
                val context = view.context
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:$value")
                // The same resolve check applies to the dialer, so a device with no phone handler
                // does nothing.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                }
            }
            else -> {
                val url = value
                if (Pattern.compile("(?:https?://)?(?:www\\.|m\\.)?(?:youtu\\.be/|youtube\\.com/(?:(?:watch)?\\?(?:.*&)?vi?=|(?:embed|v|vi|user)/))([a-zA-Z0-9\\-_])+").matcher(url).find()) {
                    view as MessageView
                    run loop@ { (view as MessageView).mediaUrl.split(",").forEachIndexed { index, media ->
                        if ((Pattern.compile("(?:https?://)?(?:www\\.|m\\.)?(?:youtu\\.be/|youtube\\.com/(?:(?:watch)?\\?(?:.*&)?vi?=|(?:embed|v|vi|user)/))([a-zA-Z0-9\\-_])+").matcher(media).find()) && url.endsWith(media)) {
                            val context = view.context
                            val intent = Intent(context, PreviewActivity::class.java)
                            intent.putExtra("intent_preview_media", (view as MessageView).mediaUrl)
                            intent.putExtra("intent_preview_is_local", false)
                            intent.putExtra("intent_preview_media_post", index)
                            intent.putExtra("intent_preview_skip_disk_cache", false)
                            context.startActivity(intent)
                            // Leaves onClick after the first match; if no entry matches, a video
                            // URL does nothing and no browser is opened.
                            return@onClick
                        }
                    } }
                } else {
                    view as MessageView
                    // The listener is cast to MessageListActivity, which throws if it is any other
                    // type.
                    AppHelper.openUrl(view.listener as MessageListActivity, url, url)
                }
            }
        }
    }
}
