/*
 * Container that holds one media viewer for a URL, chosen by a saved preference. Every setMedia
 * call replaces the previous viewer.
 */
package au.com.dortelio.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import au.com.dortelio.ui.base.BaseActivity
import au.com.dortelio.ui.view.pagermediaview.PagerMediaView
import au.com.dortelio.ui.view.thumbmediaview.ThumbMediaView
import app.dortelio.helper.AppHelper
import media.MediaCallback
import board.preview.MediaPreviewClickListener

class MediaView : LinearLayout {
    /**
     * Only the XML-inflation constructor exists, so this view is created from layouts.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun setMedia(act: BaseActivity<*>, mediaUrl: String) {
        setMedia(act, mediaUrl, null)
    }

    fun setMedia(act: BaseActivity<*>, mediaUrl: String, callback: MediaCallback?) {
        removeAllViews()
        // Without a callback from the caller, clicks go to a MediaPreviewClickListener for this
        // activity and URL.
        val clearListCallback = callback ?: MediaPreviewClickListener(act, mediaUrl, 1)
        val mediaView =
            if (AppHelper.prefs?.getBoolean("pref_setting_timeline_type", true) ?: true) {
                ThumbMediaView(context, null).apply {
                    setMedia(mediaUrl, clearListCallback)
                }
            } else {
                PagerMediaView(context, null).apply {
                    setMedia(mediaUrl, clearListCallback)
                }
            }
        mediaView.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
        addView(mediaView)
    }
}
