/*
 * Previews media full screen in one of two modes, chosen by the "intent_preview_is_local" extra.
 * In local mode, a single MediaModel parcelable is shown in the video view with playback controls
 * when it is a video or audio, and as an image otherwise. Optional buttons let the caller either
 * cancel or receive that same MediaModel back. In the other mode, the "intent_preview_media" extra
 * holds a comma-separated list shown in a pager from a given index. Both modes close the screen
 * when their media extra is missing.
 */
package au.com.dortelio.ui.preview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.MediaController
import androidx.core.content.IntentCompat
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.VideoPagerBinding
import app.dortelio.helper.AppHelper
import app.media.MediaPagerAdapter

@AndroidEntryPoint
class PreviewActivity : Hilt_PreviewActivity<VideoPagerBinding>() {

    companion object {
        internal const val defaultValue = 0
    }

    override fun inflateBinding() =
        VideoPagerBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        if (intent.getBooleanExtra("intent_preview_is_local", false)) {
            val hasButton = intent.getBooleanExtra("intent_preview_has_button", false)
            // IntentCompat hides the API-level differences in reading parcelables; when the media
            // is absent, finish() runs and initData returns.
            val media = IntentCompat.getParcelableExtra(intent, "intent_preview_media", MediaModel::class.java)
                ?: return finish()

            // Audio is played through the same video view as video.
            if (media.isVideo || media.mediaType == "audio") {
                binding.image.visibility = View.GONE
                binding.video.visibility = View.VISIBLE
                val mediaController = MediaController(this)
                mediaController.setAnchorView(binding.video)
                mediaController.setMediaPlayer(binding.video)
                binding.video.setMediaController(mediaController)
                val uri = Uri.parse(media.mediaPath)
                binding.video.setVideoURI(uri)
                binding.video.start()
                // The controller is shown 100 ms later on the video view's message queue; a
                // timeout of 0 keeps it visible until hide is called.
                binding.video.postDelayed(
                    { mediaController.show(0) },
                    100
                )
            } else {
                binding.video.visibility = View.GONE
                binding.image.visibility = View.VISIBLE
                AppHelper.loadMedia(this, binding.image, media, true, false)
            }

            if (hasButton) {
                binding.leftButton.visibility = View.VISIBLE
                binding.rightButton.visibility = View.VISIBLE
                // Closing here leaves the result at the default RESULT_CANCELED.
                binding.leftButton.setOnClickListener { finish() }
                binding.rightButton.setOnClickListener {
                    // Returns the previewed MediaModel under the same key it arrived with.
                    setResult(Activity.RESULT_OK, Intent().putExtra("intent_preview_media", media))
                    finish()
                }
            }
        } else {
            val postMedia = intent.getStringExtra("intent_preview_media")
            val startPosition = intent.getIntExtra("intent_preview_media_post", 0)
            val download = intent.getBooleanExtra("intent_preview_skip_disk_cache", false)
            binding.video.visibility = View.GONE
            binding.pager.visibility = View.VISIBLE
            // For example, "a.jpg,b.mp4" becomes two pages. A null extra finishes the screen
            // before the pager gets an adapter.
            val medias = postMedia?.split(Regex(","))?.toTypedArray() ?: return finish()
            // Up to 3 pages on each side of the current page are kept alive.
            binding.pager.offscreenPageLimit = 3
            binding.pager.adapter = MediaPagerAdapter(
                supportFragmentManager,
                medias,
                download
            )
            // Starts on the requested index, where the default 0 is the first item; for example, 1
            // opens on "b.mp4" above.
            binding.pager.currentItem = startPosition
        }
    }
}
