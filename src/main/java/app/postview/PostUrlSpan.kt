/*
 * Clickable span for a URL in a PostView. A video-link URL that ends with an entry of the
 * comma-separated mediaUrls opens PreviewActivity at that entry's index. Every other URL goes to
 * the listener's openWebPage.
 */
package app.postview

import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import au.com.dortelio.ui.preview.PreviewActivity
import au.com.dortelio.ui.view.postview.PostView
import java.util.regex.Pattern

class PostUrlSpan(private val url: String, private val mediaUrls: String, private val view: PostView): ClickableSpan() {
    override fun onClick(widget: View) {
        val url = url

        if (Pattern.compile("(?:https?://)?(?:www\\.|m\\.)?(?:youtu\\.be/|youtube\\.com/(?:(?:watch)?\\?(?:.*&)?vi?=|(?:embed|v|vi|user)/))([a-zA-Z0-9\\-_])+").matcher(url).find()) {
            run loop@ {
                // Entries are checked in order and the first match wins; a video URL with no
                // matching entry does nothing.
                mediaUrls.split(",").forEachIndexed { index, media ->
                    if ((Pattern.compile("(?:https?://)?(?:www\\.|m\\.)?(?:youtu\\.be/|youtube\\.com/(?:(?:watch)?\\?(?:.*&)?vi?=|(?:embed|v|vi|user)/))([a-zA-Z0-9\\-_])+").matcher(media).find()
                            ) && url.endsWith(media)
                    ) {
                        val mediaIndex = index
                        val context = view.context
                        val intent = Intent(context, PreviewActivity::class.java)
                        // PreviewActivity receives the full comma-separated list plus the matched
                        // index, not just the single entry.
                        intent.putExtra("intent_preview_media", mediaUrls)
                        intent.putExtra("intent_preview_is_local", false)
                        intent.putExtra("intent_preview_media_post", mediaIndex)
                        intent.putExtra("intent_preview_skip_disk_cache", false)
                        context.startActivity(intent)
                        return@onClick
                    }
                }
            }
        } else {
            view.listener.openWebPage(url, url)
        }
    }
}
