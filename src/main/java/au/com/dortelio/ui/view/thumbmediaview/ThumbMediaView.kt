/*
 * Shows up to four media thumbnails, taken from one comma-separated URL string, in a horizontal
 * row. Every constructor calls bindViews, which inflates the layout and builds binding, so
 * setMedia can rely on it. setMedia splits the string and sets which of the four slots take space.
 * It then hands each of the first four URLs to bindThumb, which loads the thumbnail through
 * MediaLoader and attaches touch handling to the image.
 */
package au.com.dortelio.ui.view.thumbmediaview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import au.com.dortelio.ui.base.BaseActivity
import androidx.viewbinding.ViewBindings
import app.binding2.ImageGridBinding
import app.dortelio.helper.AppHelper
import media.MediaCallback
import app.listener.MediaGestureListener
import app.listener.MediaTouchListener
import board.preview.MediaPreviewClickListener
import au.com.dortelio.R
import media.MediaLoader

class ThumbMediaView : LinearLayout {
    /**
     * Built by bindViews from every constructor; it holds four slots, each with a container, an
     * image, a play icon, a text view and an overlay image.
     */
    lateinit var binding: ImageGridBinding
    lateinit var itemClick: MediaCallback
    constructor(context: Context) : super(context) {
        bindViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        bindViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        bindViews()
    }

    /**
     * Builds the click callback as a MediaPreviewClickListener for the given activity and the
     * whole URL string, using DEFAULT_TYPE as its type.
     */
    fun setMedia(
        act: BaseActivity<*>, mediaUrl: String, isConver: Boolean
    ) {
        setMedia(
            mediaUrl, onViewClick = MediaPreviewClickListener(act, mediaUrl, DEFAULT_TYPE),
             isConver
        )
    }

    /**
     * Stores the callback in itemClick and then lays out the slots; isConver defaults to false,
     * the mode where unused slots are removed.
     */
    fun setMedia(mediaUrl: String, onViewClick: MediaCallback, isConver: Boolean = false) {
        this.itemClick = onViewClick

        // An empty string changes nothing, so slots and images from an earlier call stay as they
        // were.
        if (mediaUrl.isNotEmpty()) {
            // Only trailing empty pieces are dropped: "a,b," gives two URLs, but "a,,b" gives
            // three, and the middle slot gets an empty URL.
            val media = mediaUrl.toString().split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // Type 2 is used only outside cover mode with one or two URLs; every other case uses
            // type 1. It is passed unchanged to MediaLoader.loadThumbnail.
            var type = 1
            if (media.size <= 2 && !isConver) {
                type = 2
            }
            // In cover mode unused trailing slots become INVISIBLE, so they keep their width; for
            // example, two URLs hide slots 3 and 4. With four or more URLs nothing is hidden here.
            if (isConver) {
                when (media.size) {
                    1 -> {
                        binding.constraintLayout2.visibility = View.INVISIBLE
                        binding.constraintLayout3.visibility = View.INVISIBLE
                        binding.constraintLayout4.visibility = View.INVISIBLE
                    }
                    2 -> {
                        binding.constraintLayout3.visibility = View.INVISIBLE
                        binding.constraintLayout4.visibility = View.INVISIBLE
                    }
                    3 -> {
                        binding.constraintLayout4.visibility = View.INVISIBLE
                    }
                }
            } else {
                // Outside cover mode every slot starts GONE and the loop shows only the used ones,
                // so unused slots take no space.
                binding.constraintLayout1.visibility = View.GONE
                binding.constraintLayout2.visibility = View.GONE
                binding.constraintLayout3.visibility = View.GONE
                binding.constraintLayout4.visibility = View.GONE
            }
            // Only indexes 0 to 3 are bound, but the full count is passed as size so bindThumb can
            // mark the fourth slot when more URLs exist.
            for ((index, url) in media.withIndex()) {
                if (index < 4) {
                    when (index) {
                        0 -> {
                            binding.constraintLayout1.visibility = View.VISIBLE
                            bindThumb(
                                index, media.size, url, type, binding.rectangleImage1,
                                binding.image1, binding.clickText1, binding.rectangleImage5
                            )
                        }
                        1 -> {
                            binding.constraintLayout2.visibility = View.VISIBLE
                            bindThumb(
                                index, media.size, url, type, binding.rectangleImage2,
                                binding.image2, binding.clickText2, binding.rectangleImage6
                            )
                        }
                        2 -> {
                            binding.constraintLayout3.visibility = View.VISIBLE
                            bindThumb(
                                index, media.size, url, type, binding.rectangleImage3,
                                binding.image3, binding.clickText3, binding.rectangleImage7
                            )
                        }
                        3 -> {
                            binding.constraintLayout4.visibility = View.VISIBLE
                            bindThumb(
                                index, media.size, url, type, binding.rectangleImage4,
                                binding.image4, binding.clickText4, binding.rectangleImage8
                            )
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun bindViews() {
        orientation = HORIZONTAL
        // Inflated with attachToRoot false and then added by hand, so the inflated root v is the
        // view the binding is built on.
        val v = LayoutInflater.from(context).inflate(R.layout.layout_thumb_media_view, this, false)
        addView(v)

        // Looks up a required child view, failing with its resource name when it is missing
        @Suppress("UNCHECKED_CAST")
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById(v, id) as T?
                ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))

        // The arguments must follow the order of ImageGridBinding's constructor parameters. A
        // missing id throws when the view is constructed, and the message names the resource.
        binding = ImageGridBinding(
            v as LinearLayout,
            requireChild(R.id.item_thumb_media_view_imv_thumb),
            requireChild(R.id.item_thumb_media_view_imv_thumb_1),
            requireChild(R.id.item_thumb_media_view_imv_thumb_2),
            requireChild(R.id.item_thumb_media_view_imv_thumb_3),
            requireChild(R.id.item_thumb_media_view_btn_play),
            requireChild(R.id.item_thumb_media_view_btn_play_1),
            requireChild(R.id.item_thumb_media_view_btn_play_2),
            requireChild(R.id.item_thumb_media_view_btn_play_3),
            requireChild(R.id.item_thumb_media_view_cl),
            requireChild(R.id.item_thumb_media_view_cl_1),
            requireChild(R.id.item_thumb_media_view_cl_2),
            requireChild(R.id.item_thumb_media_view_cl_3),
            requireChild(R.id.item_thumb_media_view_btn_add),
            requireChild(R.id.item_thumb_media_view_btn_add_1),
            requireChild(R.id.item_thumb_media_view_btn_add_2),
            requireChild(R.id.item_thumb_media_view_btn_add_3),
            requireChild(R.id.item_thumb_media_view_tv_play),
            requireChild(R.id.item_thumb_media_view_tv_play_1),
            requireChild(R.id.item_thumb_media_view_tv_play_2),
            requireChild(R.id.item_thumb_media_view_tv_play_3)
        )
    }

    /**
     * The aspect ratio is always set on the first slot's rectangleImage1, whichever slot is being
     * bound. A single URL that AppHelper.detectMediaType reports as "audio" gets 0.5; any other
     * case gets 1. Because the loop binds slots in order, a later slot resets it to 1.
     */
    fun bindThumb(
        index: Int,
        size: Int,
        url: String,
        type: Int,
        imageScale: ImageView,
        imgPlay: ImageView,
        tvPlay: TextView,
        imageView: ImageView,
    ) {
        if (index == 0 && size == 1) {
            if (AppHelper.detectMediaType(url) == "audio") {
                binding.rectangleImage1.aspectRatio = 0.5f
            } else {
                binding.rectangleImage1.aspectRatio = 1f
            }
        } else {
            binding.rectangleImage1.aspectRatio = 1f
        }
        MediaLoader.loadThumbnail(
            context,
            url,
            type,
            R.drawable.imv_placeholder_square,
            imageScale,
            imgPlay,
            tvPlay
        )
        // The overlay shows only on the fourth slot when there are more than four URLs; six URLs
        // show it on slot 4, while exactly four leave it GONE.
        if (index == 3 && size > 4) {
            imageView.visibility = View.VISIBLE
        } else {
            imageView.visibility = View.GONE
        }
        // Each call builds a new detector, and the touch listener below replaces any one set
        // before. Both get the view, the slot index and the constant 2.
        val gesture = GestureDetector(
            this.context,
            MediaGestureListener(this, imageScale, index, 2)
        )
        // Setting a click listener, even an empty one, makes the image clickable under Android's
        // View rules; the gestures themselves are handled by the touch listener.
        imageScale.setOnClickListener { }
        imageScale.setOnTouchListener(
            MediaTouchListener(
                gesture,
                2
            )
        )
    }

    companion object {
        /**
         * The preview type that the activity overload of setMedia passes to
         * MediaPreviewClickListener.
         */
        const val DEFAULT_TYPE = 0

    }
}
