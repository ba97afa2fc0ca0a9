/*
 * Shows up to four media thumbnails inside a square tile, arranged by one of six named grid
 * layouts. The constructor inflates a layout of four cells once and keeps its binding in mBinding.
 * setMedia hides and resets every cell and places the cells with the companion spec helpers. It
 * then hands each URL to bindMediaItem, which loads the thumbnail, marks overflow and attaches
 * gesture handling. setMediaCollages uses the same cells and placements to show empty slots for an
 * item count, without loading media. The listener stored by setMedia is what bindMediaItem checks,
 * so it must be assigned before any cell is bound.
 */
package au.com.dortelio.ui.view.thumbmediaview

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TableLayout
import android.widget.TextView

import au.com.dortelio.ui.view.RectangleImageView

import databinding.LayoutCustomGridMediaViewBinding

import media.MediaLoader

import media.MediaCallback
import app.listener.MediaGestureListener
import app.listener.MediaTouchListener

import au.com.dortelio.R

import app.dortelio.helper.detectMediaType

/**
 * Square TableLayout holding one inflated layout of four cells; callers choose the arrangement
 * with a gridType string and fill it through setMedia or setMediaCollages.
 */
class CustomGridMediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TableLayout(context, attrs) {

    /**
     * Bound once in init and then used by every method, so any call after construction reaches the
     * same four cells.
     */
    private lateinit var mBinding: LayoutCustomGridMediaViewBinding
    /**
     * Read by bindMediaItem to decide whether touch handling is attached; setMedia overwrites it
     * on every call, null included.
     */
    var mediaListener: MediaCallback? = null

    init {
        // Inflated with this view as parent so the root gets layout params from it, but with
        // attachToRoot false so the returned view is the inflated root itself; addView then
        // attaches it.
        val view = LayoutInflater.from(context).inflate(
            R.layout.layout_custom_grid_media_view,
            this,
            false
        )
        addView(view)

        // The binding is made from the inflated view, so its fields reach the cells inside that
        // view.
        mBinding = LayoutCustomGridMediaViewBinding.bind(view)
    }

    /**
     * Splits a comma-separated list of media URLs and fills the first cells of the chosen grid
     * with one URL each; an empty string changes nothing, leaving cells, specs and images from
     * earlier calls.
     */
    fun setMedia(mediaUrl: String, listener: MediaCallback?, gridType: String) {
        // Stored before any cell is bound because bindMediaItem reads this field to decide whether
        // to attach touch handling.
        mediaListener = listener
        if (mediaUrl.isNotEmpty()) {
            // Trailing empty pieces are dropped but inner ones kept: "a,b," gives [a, b], while
            // "a,,b" gives [a, "", b] and the empty middle item still takes a cell.
            val splitMedias = mediaUrl.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // Position of the current URL; it picks which of the four cells that URL fills.
            var index = 0
            mBinding.apply {
                // All four cells start hidden so cells left visible by an earlier call with more
                // items disappear; the loop below shows only cells that receive a URL.
                customGridMediaViewCl.visibility = View.GONE
                customGridMediaViewCl1.visibility = View.GONE
                customGridMediaViewCl2.visibility = View.GONE
                customGridMediaViewCl3.visibility = View.GONE
                (customGridMediaViewCl.layoutParams as GridLayout.LayoutParams).width = 0
                (customGridMediaViewCl1.layoutParams as GridLayout.LayoutParams).width = 0
                (customGridMediaViewCl2.layoutParams as GridLayout.LayoutParams).width = 0
                (customGridMediaViewCl3.layoutParams as GridLayout.LayoutParams).width = 0

                // Widths were just set to 0 so a cell's width comes from its column weight unless
                // a case sets MATCH_PARENT; an unknown gridType matches no branch and keeps the
                // row and column specs from before.
                when (gridType) {
                    "grid2a" -> {
                        // Two cells stacked in column 0, rows 0 and 1, each full width.
                        root.orientation = GridLayout.VERTICAL
                        setColumnSpec(customGridMediaViewCl, 0, 1f, 1)
                        setColumnSpec(customGridMediaViewCl1, 0, 1f, 1)
                        (customGridMediaViewCl.layoutParams as GridLayout.LayoutParams).width =
                            ViewGroup.LayoutParams.MATCH_PARENT
                        (customGridMediaViewCl1.layoutParams as GridLayout.LayoutParams).width =
                            ViewGroup.LayoutParams.MATCH_PARENT
                        setRowSpec(customGridMediaViewCl, 0, 1f, 1)
                        setRowSpec(customGridMediaViewCl1, 1, 1f, 1)
                    }

                    "grid2b" -> {
                        // Two cells side by side in row 0, columns 0 and 1, each at full height.
                        root.orientation = GridLayout.HORIZONTAL
                        setRowSpec(customGridMediaViewCl, 0, 1f, 1)
                        setRowSpec(customGridMediaViewCl1, 0, 1f, 1)
                        (customGridMediaViewCl.layoutParams as GridLayout.LayoutParams).height =
                            ViewGroup.LayoutParams.MATCH_PARENT
                        (customGridMediaViewCl1.layoutParams as GridLayout.LayoutParams).height =
                            ViewGroup.LayoutParams.MATCH_PARENT
                        setColumnSpec(customGridMediaViewCl, 0, 1f, 1)
                        setColumnSpec(customGridMediaViewCl1, 1, 1f, 1)
                    }

                    "grid3a" -> {
                        // Three cells stacked in column 0, rows 0 to 2, each full width.
                        root.orientation = GridLayout.VERTICAL
                        setColumnSpec(customGridMediaViewCl, 0, 1f, 1)
                        setColumnSpec(customGridMediaViewCl1, 0, 1f, 1)
                        setColumnSpec(customGridMediaViewCl2, 0, 1f, 1)
                        (customGridMediaViewCl.layoutParams as GridLayout.LayoutParams).width =
                            ViewGroup.LayoutParams.MATCH_PARENT
                        (customGridMediaViewCl1.layoutParams as GridLayout.LayoutParams).width =
                            ViewGroup.LayoutParams.MATCH_PARENT
                        (customGridMediaViewCl2.layoutParams as GridLayout.LayoutParams).width =
                            ViewGroup.LayoutParams.MATCH_PARENT
                        setRowSpec(customGridMediaViewCl, 0, 1f, 1)
                        setRowSpec(customGridMediaViewCl1, 1, 1f, 1)
                        setRowSpec(customGridMediaViewCl2, 2, 1f, 1)
                    }

                    "grid3b" -> {
                        // Cell 0 spans both columns of row 0 and cells 1 and 2 share row 1; cell 3
                        // gets row weight 0 and is never shown, since the loop binds index 3 only
                        // for grid4 types.
                        root.orientation = GridLayout.VERTICAL
                        setRowSpec(customGridMediaViewCl, 0, 1f, 1)
                        setRowSpec(customGridMediaViewCl1, 1, 1f, 1)
                        setRowSpec(customGridMediaViewCl2, 1, 1f, 1)
                        setRowSpec(customGridMediaViewCl3, 0, 0f, 1)

                        setColumnSpec(customGridMediaViewCl, 0, 1f, 2)
                        setColumnSpec(customGridMediaViewCl1, 0, 1f, 1)
                        setColumnSpec(customGridMediaViewCl2, 1, 1f, 1)
                        setColumnSpec(customGridMediaViewCl3, 1, 1f, 1)
                    }

                    "grid4a" -> {
                        // Two by two: cells 0 and 1 in row 0, cells 2 and 3 in row 1.
                        root.orientation = GridLayout.VERTICAL
                        setRowSpec(customGridMediaViewCl, 0, 1f, 1)
                        setRowSpec(customGridMediaViewCl1, 0, 1f, 1)
                        setRowSpec(customGridMediaViewCl2, 1, 1f, 1)
                        setRowSpec(customGridMediaViewCl3, 1, 1f, 1)

                        setColumnSpec(customGridMediaViewCl, 0, 1f, 1)
                        setColumnSpec(customGridMediaViewCl1, 1, 1f, 1)
                        setColumnSpec(customGridMediaViewCl2, 0, 1f, 1)
                        setColumnSpec(customGridMediaViewCl3, 1, 1f, 1)
                    }

                    "grid4b" -> {
                        // Cell 0 spans rows 0 to 2 in column 0 with column weight 2 against 1, and
                        // cells 1 to 3 stack in column 1, one per row.
                        root.orientation = GridLayout.VERTICAL
                        setRowSpec(customGridMediaViewCl, 0, 1f, 3)
                        setRowSpec(customGridMediaViewCl1, 0, 1f, 1)
                        setRowSpec(customGridMediaViewCl2, 1, 1f, 1)
                        setRowSpec(customGridMediaViewCl3, 2, 1f, 1)

                        setColumnSpec(customGridMediaViewCl, 0, 2f, 1)
                        setColumnSpec(customGridMediaViewCl1, 1, 1f, 1)
                        setColumnSpec(customGridMediaViewCl2, 1, 1f, 1)
                        setColumnSpec(customGridMediaViewCl3, 1, 1f, 1)
                    }
                }

                // Only indices 0 to 3 match a branch, so URLs past the fourth get no cell but
                // still count in splitMedias.size, which bindMediaItem uses for the add-more mark.
                for (str in splitMedias) {
                    when (index) {
                        DEFAULT_INDEX -> {
                            customGridMediaViewCl.visibility = View.VISIBLE
                            bindMediaItem(
                                index,
                                splitMedias.size,
                                gridType,
                                str,
                                customGridMediaViewImvThumb,
                                customGridMediaViewBtnPlay,
                                customGridMediaViewTvPlay,
                                customGridMediaViewBtnAdd
                            )
                        }
                        1 -> {
                            customGridMediaViewCl1.visibility = View.VISIBLE
                            bindMediaItem(
                                index,
                                splitMedias.size,
                                gridType,
                                str,
                                customGridMediaViewImvThumb1,
                                customGridMediaViewBtnPlay1,
                                customGridMediaViewTvPlay1,
                                customGridMediaViewBtnAdd1
                            )
                        }
                        2 -> {
                            // A two-cell grid never shows a third cell, even when a third URL
                            // exists.
                            if (!gridType.equals("grid2a") && !gridType.equals("grid2b")) {
                                customGridMediaViewCl2.visibility = View.VISIBLE
                                bindMediaItem(
                                    index,
                                    splitMedias.size,
                                    gridType,
                                    str,
                                    customGridMediaViewImvThumb2,
                                    customGridMediaViewBtnPlay2,
                                    customGridMediaViewTvPlay2,
                                    customGridMediaViewBtnAdd2
                                )
                            }
                        }
                        3 -> {
                            // Only four-cell grids show a fourth cell; in grid3b cell 3 has a spec
                            // but stays hidden.
                            if (gridType.equals("grid4a") || gridType.equals("grid4b")) {
                                customGridMediaViewCl3.visibility = View.VISIBLE
                                bindMediaItem(
                                    index,
                                    splitMedias.size,
                                    gridType,
                                    str,
                                    customGridMediaViewImvThumb3,
                                    customGridMediaViewBtnPlay3,
                                    customGridMediaViewTvPlay3,
                                    customGridMediaViewBtnAdd3
                                )
                            }
                        }
                    }
                    // Rises for every URL, including skipped ones, so it always equals the URL's
                    // position in splitMedias.
                    index++
                }
            }
        }
    }

    // Square view: the height spec follows the width spec.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

    /**
     * Arranges the cells as setMedia does for a given item count but loads no media and hides
     * every play and add button; with one item it shows cell 0 with a fixed drawable, otherwise it
     * clears cell 0's image and shows up to four empty cells.
     */
    fun setMediaCollages(mediaListSize: Int, gridType: String) {
        mBinding.apply {
            customGridMediaViewCl.visibility = View.GONE
            customGridMediaViewCl1.visibility = View.GONE
            customGridMediaViewCl2.visibility = View.GONE
            customGridMediaViewCl3.visibility = View.GONE
            (customGridMediaViewCl.layoutParams as GridLayout.LayoutParams).width = 0
            (customGridMediaViewCl1.layoutParams as GridLayout.LayoutParams).width = 0
            (customGridMediaViewCl2.layoutParams as GridLayout.LayoutParams).width = 0
            (customGridMediaViewCl3.layoutParams as GridLayout.LayoutParams).width = 0
            // Unlike setMedia, no branch here sets the root orientation, so it stays as the layout
            // or an earlier setMedia call left it.
            when (gridType) {
                "grid2a" -> {
                    (customGridMediaViewCl.layoutParams as GridLayout.LayoutParams).width =
                        ViewGroup.LayoutParams.MATCH_PARENT
                    (customGridMediaViewCl1.layoutParams as GridLayout.LayoutParams).width =
                        ViewGroup.LayoutParams.MATCH_PARENT
                    setRowSpec(customGridMediaViewCl, 0, 1f, 1)
                    setRowSpec(customGridMediaViewCl1, 1, 1f, 1)
                    // Cells 2 and 3 get weight 0 and stay hidden, because the loop below never
                    // shows them for grid2 types.
                    setRowSpec(customGridMediaViewCl2, 0, 0f, 1)
                    setRowSpec(customGridMediaViewCl3, 0, 0f, 1)

                    setColumnSpec(customGridMediaViewCl, 0, 1f, 1)
                    setColumnSpec(customGridMediaViewCl1, 0, 1f, 1)
                    setColumnSpec(customGridMediaViewCl2, 0, 0f, 0)
                    setColumnSpec(customGridMediaViewCl3, 0, 0f, 0)
                }

                "grid2b" -> {
                    // Cells 2 and 3 sit in row 1 with row weight 0; they stay hidden because
                    // indices 2 and 3 are gated off for grid2 types below.
                    setRowSpec(customGridMediaViewCl, 0, 1f, 1)
                    setRowSpec(customGridMediaViewCl1, 0, 1f, 1)
                    setRowSpec(customGridMediaViewCl2, 1, 0f, 1)
                    setRowSpec(customGridMediaViewCl3, 1, 0f, 1)

                    setColumnSpec(customGridMediaViewCl, 0, 1f, 1)
                    setColumnSpec(customGridMediaViewCl1, 1, 1f, 1)
                    setColumnSpec(customGridMediaViewCl2, 0, 1f, 1)
                    setColumnSpec(customGridMediaViewCl3, 1, 1f, 1)
                }

                "grid3a" -> {
                    (customGridMediaViewCl.layoutParams as GridLayout.LayoutParams).width =
                        ViewGroup.LayoutParams.MATCH_PARENT
                    (customGridMediaViewCl1.layoutParams as GridLayout.LayoutParams).width =
                        ViewGroup.LayoutParams.MATCH_PARENT
                    (customGridMediaViewCl2.layoutParams as GridLayout.LayoutParams).width =
                        ViewGroup.LayoutParams.MATCH_PARENT
                    setRowSpec(customGridMediaViewCl, 0, 1f, 1)
                    setRowSpec(customGridMediaViewCl1, 1, 1f, 1)
                    setRowSpec(customGridMediaViewCl2, 2, 1f, 1)
                    // Cell 3 is parked in row 0 with no weight; it is never shown for a three-cell
                    // grid.
                    setRowSpec(customGridMediaViewCl3, 0, 0f, 1)

                    setColumnSpec(customGridMediaViewCl, 0, 1f, 1)
                    setColumnSpec(customGridMediaViewCl1, 0, 1f, 1)
                    setColumnSpec(customGridMediaViewCl2, 0, 1f, 1)
                    setColumnSpec(customGridMediaViewCl3, 0, 0f, 0)
                }

                "grid3b" -> {
                    // Same placement as grid3b in setMedia: one wide cell on top, two below.
                    setRowSpec(customGridMediaViewCl, 0, 1f, 1)
                    setRowSpec(customGridMediaViewCl1, 1, 1f, 1)
                    setRowSpec(customGridMediaViewCl2, 1, 1f, 1)
                    setRowSpec(customGridMediaViewCl3, 0, 0f, 1)

                    setColumnSpec(customGridMediaViewCl, 0, 1f, 2)
                    setColumnSpec(customGridMediaViewCl1, 0, 1f, 1)
                    setColumnSpec(customGridMediaViewCl2, 1, 1f, 1)
                    setColumnSpec(customGridMediaViewCl3, 1, 1f, 1)
                }

                "grid4a" -> {
                    setRowSpec(customGridMediaViewCl, 0, 1f, 1)
                    setRowSpec(customGridMediaViewCl1, 0, 1f, 1)
                    setRowSpec(customGridMediaViewCl2, 1, 1f, 1)
                    setRowSpec(customGridMediaViewCl3, 1, 1f, 1)

                    setColumnSpec(customGridMediaViewCl, 0, 1f, 1)
                    setColumnSpec(customGridMediaViewCl1, 1, 1f, 1)
                    setColumnSpec(customGridMediaViewCl2, 0, 1f, 1)
                    setColumnSpec(customGridMediaViewCl3, 1, 1f, 1)
                }

                "grid4b" -> {
                    // Same placement as grid4b in setMedia: one tall cell on the left, three
                    // stacked on the right.
                    setRowSpec(customGridMediaViewCl, 0, 1f, 3)
                    setRowSpec(customGridMediaViewCl1, 0, 1f, 1)
                    setRowSpec(customGridMediaViewCl2, 1, 1f, 1)
                    setRowSpec(customGridMediaViewCl3, 2, 1f, 1)

                    setColumnSpec(customGridMediaViewCl, 0, 2f, 1)
                    setColumnSpec(customGridMediaViewCl1, 1, 1f, 1)
                    setColumnSpec(customGridMediaViewCl2, 1, 1f, 1)
                    setColumnSpec(customGridMediaViewCl3, 1, 1f, 1)
                }
            }

            // Play and add buttons are hidden in all four cells since no media is bound here.
            customGridMediaViewBtnPlay.visibility = View.GONE
            customGridMediaViewBtnAdd.visibility = View.GONE
            customGridMediaViewBtnPlay1.visibility = View.GONE
            customGridMediaViewBtnAdd1.visibility = View.GONE
            customGridMediaViewBtnPlay2.visibility = View.GONE
            customGridMediaViewBtnAdd2.visibility = View.GONE
            customGridMediaViewBtnPlay3.visibility = View.GONE
            customGridMediaViewBtnAdd3.visibility = View.GONE

            // Example: size 1 shows only cell 0 with the drawable; size 3 with grid4a shows cells
            // 0 to 2 empty; size 0 or below shows no cell.
            if (mediaListSize == 1) {
                customGridMediaViewCl.visibility = View.VISIBLE
                customGridMediaViewImvThumb.setImageResource(R.drawable.ic_baseline_none)
            } else {
                // Only cell 0's image is cleared; cells 1 to 3 keep any thumbnail an earlier
                // setMedia call loaded.
                customGridMediaViewImvThumb.setImageDrawable(null)
                for (i in 0 until mediaListSize) {
                    when (i) {
                        DEFAULT_INDEX -> {
                            customGridMediaViewCl.visibility = View.VISIBLE
                        }

                        1 -> {
                            customGridMediaViewCl1.visibility = View.VISIBLE
                        }

                        2 -> {
                            // Same gating as in setMedia, so the cells shown match what setMedia
                            // would fill for this count and grid.
                            if (!gridType.equals("grid2a") && !gridType.equals("grid2b")) {
                                customGridMediaViewCl2.visibility = View.VISIBLE
                            }
                        }

                        3 -> {
                            if (gridType.equals("grid4a") || gridType.equals("grid4b")) {
                                customGridMediaViewCl3.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills one cell: sets the thumbnail's aspect ratio, loads it together with the cell's play
     * and text views, shows the add-more image on the last cell when items overflow, and attaches
     * gesture handling when a listener is set.
     */
    private fun bindMediaItem(
        index: Int,
        mediaListSize: Int,
        gridType: String,
        mediaUrl: String,
        thumbnail: RectangleImageView,
        ivPlay: ImageView,
        tvAddMore: TextView,
        ivAddMore: ImageView
    ) {
        when {
            // A lone audio item gets ratio 0.5; every other case, audio in a multi-item grid
            // included, gets 1. The test depends on detectMediaType returning exactly "audio".
            index == DEFAULT_INDEX && mediaListSize == 1 && detectMediaType(mediaUrl) == "audio" -> {
                thumbnail.aspectRatio = 0.5f
            }

            else -> {
                thumbnail.aspectRatio = 1f
            }
        }
        MediaLoader.loadThumbnail(context, mediaUrl, 2, R.drawable.imv_placeholder_square, thumbnail, ivPlay, tvAddMore)

        // Marks the last visible cell when there are more URLs than cells. Example: grid3a with 5
        // URLs gives index 2 and 5 > 3, so cell 2 shows the mark; grid4a with 4 URLs gives index 3
        // and 4 > 4 fails, so no mark. The index 3 test has no gridType check because setMedia
        // binds index 3 only for grid4 types.
        if (index == 3 && mediaListSize > 4
            || index == 1 && mediaListSize > 2 && (gridType == "grid2a" || gridType == "grid2b")
            || index == 2 && mediaListSize > 3 && (gridType == "grid3a" || gridType == "grid3b")
        ) {
            ivAddMore.setVisibility(VISIBLE)
        } else {
            ivAddMore.setVisibility(GONE)
        }

        // With no listener, no touch handling is attached here; a touch listener set by an earlier
        // bind stays on the thumbnail.
        if (mediaListener == null) {
            return
        }

        // A new detector is built on every bind, carrying this view, the thumbnail and the cell
        // index.
        val gestureDetector =
            GestureDetector(context, MediaGestureListener(this@CustomGridMediaView, thumbnail, index, 1))
        // No-op click listener; gestures are handled by the touch listener below.
        thumbnail.setOnClickListener { }
        // The detector built above is handed to the touch listener, which replaces any touch
        // listener set on this thumbnail before.
        thumbnail.setOnTouchListener(MediaTouchListener(gestureDetector, 1))
    }

    companion object {
        /**
         * Position of the first cell, used in place of 0 in the index branches.
         */
        private const val DEFAULT_INDEX = 0

        /**
         * Edits the view's existing GridLayout.LayoutParams in place; the view must sit in a
         * GridLayout or the cast throws ClassCastException. spec(start, size, weight) places the
         * view at column start, spanning size columns.
         */
        private fun setColumnSpec(view: View, column: Int, weight: Float, span: Int) {
            val params = view.layoutParams as GridLayout.LayoutParams
            params.columnSpec = GridLayout.spec(column, span, weight)
        }

        /**
         * Row counterpart of setColumnSpec, with the same cast rule: spec(row, span, weight)
         * places the view at that row, spanning span rows.
         */
        private fun setRowSpec(view: View, row: Int, weight: Float, span: Int) {
            val params = view.layoutParams as GridLayout.LayoutParams
            params.rowSpec = GridLayout.spec(row, span, weight)
        }
    }
}
