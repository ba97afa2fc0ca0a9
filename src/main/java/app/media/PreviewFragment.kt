/*
 * Shows the one media URL from its arguments as a pager page. Video and audio play in an
 * ExoPlayer, YouTube links in an embedded YouTube player view, PDFs in the pdf view, and anything
 * else as a full-screen image. onInitObservers reads the URL and picks the branch. onResume hides
 * the system bars and builds the player when none exists, while onPause and onStop release it; the
 * position, item index and play flag are kept in fields, so the next preparePlayer resumes from
 * there. A LoadingDialog covers PDF loading and the download progress reported by
 * DownloadViewModel.
 */
package app.media

import androidx.activity.result.contract.ActivityResultContracts
import android.net.Uri
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import au.com.dortelio.R
import app.binding2.MediaPlayerLayout
import extensions.show
import app.dortelio.helper.AppHelper
import dialog.LoadingDialog
import au.com.dortelio.ui.base.viewmodel.DownloadViewModel
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PreviewFragment : BaseHiltFragment<MediaPlayerLayout>() {
    val viewModel: DownloadViewModel by viewModels()
    // Storage permission for a download (API 30 and below); granted, the download starts.
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted -> DownloadCallbacks(this).onActivityResult(granted) }
    private val loadingDialogFragment = LoadingDialog()
    var url: String = ""
    // The YouTube player once ready (set by app.youtube.PlayerStateListener)
    var youtubePlayer: YouTubePlayer? = null

    //Exoplayer
    private var player: ExoPlayer? = null
    private var windowIndex = 0
    private var playbackPosition: Long = 0
    private var playWhenReady = false

    /**
     * Each emission dismisses the dialog, shows it again and appends the value to the message, so
     * a progress of 40 reads "Downloading in progress...40%".
     */
    override fun onInitFlows() {
        viewModel.progress.asLiveData().observe(
            this
        ) { progress ->
            hideProgress()
            showProgressDialog()
            loadingDialogFragment.message = "Downloading in progress..." + progress + "%"
        }
    }

    override fun onInitObservers() {
        // A missing or empty URL only shows the title text and returns early, so the close button
        // gets no listener; onResume makes the same empty check.
        url = requireArguments().getString("bundle_url") ?: ""
        if (url.isEmpty()) {
            binding.titleText.show()
            return
        } else {
            loadingDialogFragment.message = "L O A D I N G ..."
        }

        binding.closeButton.setOnClickListener {
            activity?.finish()
        }

        when {
            // Video and audio are tested before the YouTube pattern, so a URL that matches both
            // plays in ExoPlayer.
            AppHelper.detectMediaType(url).equals("video") || AppHelper.detectMediaType(url).equals("audio") -> {
                binding.playerView.visibility = View.VISIBLE
                preparePlayer()
            }
            isYouTubeLink(url) -> {
                binding.closeButton.visibility = View.GONE
                binding.frameContainer.visibility = View.VISIBLE
                // The player view is added as a lifecycle observer so it follows this fragment's
                // lifecycle; any exception while building it leaves the container empty.
                try {
                    val ytView = YouTubePlayerView(requireContext())
                    lifecycle.addObserver(ytView)
                    ytView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                        override fun onReady(youTubePlayer: YouTubePlayer) {
                            val uri = Uri.parse(url)
                            // The id is the v query parameter, or the last path segment when v is
                            // absent; a short link whose path ends in abc gives abc.
                            val videoId = uri.getQueryParameter("v") ?: uri.lastPathSegment
                            if (videoId != null) {
                                youTubePlayer.loadVideo(videoId, 0f)
                            }
                        }
                    })
                    ytView.addFullscreenListener(object : FullscreenListener {
                        override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
                        }

                        override fun onExitFullscreen() {
                        }
                    })
                    binding.frameContainer.addView(
                        ytView,
                        FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
                        )
                    )
                } catch (e: Exception) {
                }
            }
            else -> {
                showProgressDialog()
                // PDF pages keep the progress dialog shown above until loading ends.
                if (AppHelper.detectMediaType(url).equals("pdf")) {
                    binding.pdfView.visibility = View.VISIBLE
                    var urlPdf = ""
                    // An image CDN host names the storage bucket that holds the file
                    if (url.contains(".imgix.net", false)) {
                        // For a host such as docs.imgix.net with path /f/a.pdf, the first host
                        // label docs is joined to the storage base, giving the storage base
                        // followed by docs/f/a.pdf.
                        val uri = Uri.parse(url)
                        val host: String? = uri.host
                        val split = host?.split(".")
                        if (split != null && split.isNotEmpty()) {
                            urlPdf = "https://storage.googleapis.com/" + split[0] + uri.path
                        }
                    } else {
                        urlPdf = url
                    }
                    // The load request touches the view, so it is built on the main dispatcher.
                    // The dialog is dismissed by the onLoad callback, or in the catch if building
                    // the request throws.
                    lifecycleScope.launch(Dispatchers.IO) {
                        try {
                            withContext(Dispatchers.Main) {
                                binding.pdfView.fromUri(Uri.parse(urlPdf)).onLoad { hideProgress() }.load()
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                hideProgress()
                            }
                        }
                    }
                } else {
                    // The image view is sized to the whole display in pixels, so a 1080 by 2340
                    // display gives 1080 by 2340 layout params.
                    val displayMetrics = DisplayMetrics()
                    requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
                    val height = displayMetrics.heightPixels
                    val width = displayMetrics.widthPixels
                    binding.touchImage.layoutParams = RelativeLayout.LayoutParams(width, height)
                    binding.touchImage.visibility = View.VISIBLE
                    // The adapter's flag is passed negated as cacheData, so true here means
                    // cacheData is false.
                    val skipDiskCache = requireArguments().getBoolean("bundle_skip_disk_cache", false)
                    AppHelper.loadImage(
                        requireContext(),
                        binding.touchImage, AppHelper.getThumbnailUrl(0, url), null, cacheData = !skipDiskCache
                    )
                }
            }
        }
    }

    private fun preparePlayer() {
        val trackSelector = DefaultTrackSelector(requireActivity())
        // Caps the video tracks the player may choose at standard definition.
        trackSelector.setParameters(trackSelector.buildUponParameters().setMaxVideoSizeSd())

        player = ExoPlayer.Builder(requireActivity()).setTrackSelector(trackSelector).build().also { exoPlayer ->
            binding.playerView.player = exoPlayer

            // Stored videos are streamed through the CDN in HLS format
            val urlHls = url.replace("https://storage.googleapis.com/media-bucket", "https://media-cdn.example") + "?fm=HLS"
            val mediaItem = MediaItem.Builder()
                .setUri(urlHls)
                .setMimeType(MimeTypes.APPLICATION_MP4CEA608)
                .build()
            exoPlayer.setMediaItem(mediaItem)
            // Picks up the fields saved by releasePlayer. On the first build the index and
            // position are zero, and playWhenReady is true once onResume has run.
            exoPlayer.playWhenReady = playWhenReady
            exoPlayer.seekTo(windowIndex, playbackPosition)
            exoPlayer.addListener(NoOpListener())
            exoPlayer.prepare()
        }
    }

    /**
     * Saves the position, item index and play flag before release, so preparePlayer can continue
     * from there. Nulling player tells onResume to rebuild it.
     */
    private fun releasePlayer() {
        player?.let { exoPlayer ->
            playbackPosition = exoPlayer.currentPosition
            windowIndex = exoPlayer.currentMediaItemIndex
            playWhenReady = exoPlayer.playWhenReady
            exoPlayer.removeListener(NoOpListener())
            exoPlayer.release()
        }
        player = null
    }

    override fun onResume() {
        super.onResume()
        if (url.isEmpty()) {
            return
        }
        // Lays the window out edge to edge and hides the status and navigation bars; a swipe shows
        // them briefly.
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false)
        WindowInsetsControllerCompat(requireActivity().window, binding.playerView).let { controller ->
            controller.hide(WindowInsetsCompat.Type.systemBars())
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
        // Set before any rebuild, so a new player starts playing and showProgressDialog may show
        // the dialog again.
        playWhenReady = true
        // A player is built only when none exists, which is the case after onPause or onStop have
        // released one.
        if (player == null && (AppHelper.detectMediaType(url).equals("video") || AppHelper.detectMediaType(url).equals("audio"))) {
            preparePlayer()
        }
    }

    override fun onPause() {
        super.onPause()
        // Keeps showProgressDialog from showing the dialog while paused. If a player exists,
        // releasePlayer then overwrites this with the player's own flag.
        playWhenReady = false
        releasePlayer()
    }

    override fun onStop() {
        super.onStop()
        // When onPause has already released the player, this finds player null and only sets it to
        // null again.
        releasePlayer()
    }

    private fun isYouTubeLink(url: String): Boolean {
        val pattern =
            "(?:https?://)?(?:www\\.|m\\.)?(?:youtu\\.be/|youtube\\.com/(?:(?:watch)?\\?(?:.*&)?vi?=|(?:embed|v|vi|user)/))([a-zA-Z0-9\\-_])+"
        val p = Pattern.compile(pattern)
        val m = p.matcher(url)
        return m.find()
    }

    override fun showProgressDialog() {
        val dialog = loadingDialogFragment.dialog
        // The dialog shows only when it is absent or hidden and playback is wanted, so a paused
        // page never shows it.
        if ((dialog == null || !dialog.isShowing) && playWhenReady) {
            val list = childFragmentManager
            loadingDialogFragment.show(list, "")
        }
    }

    override fun hideProgress() {
        // Any exception from dismiss is swallowed, so callers need not check the dialog's state
        // first.
        try {
            loadingDialogFragment.dismiss()
        } catch (e: Exception) {
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MediaPlayerLayout {
        // Every branch of onInitObservers toggles views inside this one inflated layout.
        return MediaPlayerLayout.bind(inflater.inflate(R.layout.fragment_preview_image, container, false))
    }
}
