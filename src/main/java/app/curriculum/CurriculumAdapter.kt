/*
 * Shows DiaryModel rows in a RecyclerView, and three constructor flags shape each row: selection
 * mode adds a checkbox and a room line, progress mode adds a bar and a percentage, and read-only
 * hides the action view. The constructor loads the models and takes the context as the click
 * listener, so the context must implement ItemClickListener. onCreateViewHolder checks every
 * required child view before it wraps a binding in a holder. onBindViewHolder then fills that
 * holder from the model at the given position. getHighlightedItems reads back the models whose
 * highlighted flag has been set by selection clicks.
 */
package app.curriculum

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import au.com.dortelio.R
import app.ui.ItemClickListener
import app.dortelio.helper.AppHelper
import app.ui.ListAdapter
import au.com.dortelio.domain.model.DiaryModel
import au.com.dortelio.ui.view.CustomClickTextView
import com.google.android.gms.internal.ads.na_2
import java.text.DecimalFormat

class CurriculumAdapter constructor(
    val ctx: Context,
    curriculumModels: List<DiaryModel>,
    val showProgress: Boolean,
    val isSelectable: Boolean,
    val isReadOnly: Boolean
) : ListAdapter<Any?>() {

    val inflater: LayoutInflater
    /**
     * The pattern "#.##" keeps at most two decimals and drops trailing zeros, so 33.333 gives
     * "33.33" and 50.0 gives "50".
     */
    val percentDf: DecimalFormat

    init {
        updateItems(curriculumModels)
        inflater = LayoutInflater.from(ctx)
        // The cast throws ClassCastException when the context does not implement
        // ItemClickListener, so the adapter only works when built from such a context.
        listener = ctx as ItemClickListener
        percentDf = DecimalFormat("#.##")
    }

    /** The programs ticked in selection mode. */
    fun getHighlightedItems(): ArrayList<DiaryModel> =
        items.filter { (it as DiaryModel).highlighted }.map { it as DiaryModel }.toCollection(ArrayList())

    /**
     * Each lookup first stores its ID in id, so a failed lookup leaves that ID for the error
     * message below; the first null view ends the checks.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_curriculum, parent, false)
        var id = R.id.item_curriculum_cb_check
        val checkBox = ViewBindings.findChildViewById(view, id) as CheckBox?
        if (checkBox != null) {
            id = R.id.item_curriculum_hs_avatar
            if ((ViewBindings.findChildViewById(view, id) as HorizontalScrollView?) != null) {
                val root = view as ConstraintLayout
                id = R.id.item_curriculum_ll_avatar
                val avatarLayout = ViewBindings.findChildViewById(view, id) as LinearLayout?
                if (avatarLayout != null) {
                    id = R.id.item_curriculum_percent
                    val progressBar = ViewBindings.findChildViewById(view, id) as ProgressBar?
                    if (progressBar != null) {
                        val rowLayout = ViewBindings.findChildViewById(view, R.id.item_curriculum_rl) as RelativeLayout?
                        id = R.id.item_curriculum_tv
                        val titleView = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
                        if (titleView != null) {
                            id = R.id.item_curriculum_tv_percent
                            val percentView = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
                            if (percentView != null) {
                                id = R.id.item_curriculum_tv_post
                                val postView = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
                                if (postView != null) {
                                    var binding = na_2(root, checkBox, root, avatarLayout, progressBar, titleView, percentView, postView, 8)

                                    var family = EvvelinItemViewHolder(this, binding)
                                    return family
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is null; getResourceName turns the stored ID into a
        // readable resource name for the exception.
        var str1 = "Missing required view with ID: " +
            view.getResources().getResourceName(id)
        throw NullPointerException(str1)
    }

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        var text: String
        var viewHolder: EvvelinItemViewHolder = holder as EvvelinItemViewHolder
        val any0 = items.get(i)
        val model = any0 as DiaryModel
        val title = model.title
        // Selection mode puts the rooms under the title; for example, title "Art" with rooms 2
        // gives "Art", then a newline, the room string and ": 2".
        if (isSelectable) {
            text = title + "\n" + ctx.getString(R.string.room) + ": " + model.rooms
        } else {
            text = title
        }
        // Staff avatars are passed only outside selection mode; selection rows get null.
        val staffIds = if ((isSelectable)) null else model.staffIds

        AppHelper.bindAvatars(
            ctx,
            inflater,
            viewHolder.titleView,
            viewHolder.contentLayout,
            text,
            staffIds
        )

        var percentView = viewHolder.subtitleView
        var progressBar = viewHolder.progressBar
        // Here 0 is View.VISIBLE and 8 is View.GONE; progress shows only when showProgress is set
        // and selection is off.
        if (this.showProgress && !this.isSelectable) {
            progressBar.setVisibility(0)
            percentView.setVisibility(0)
            val percent = model.completed
            // toInt truncates, so a value of 42.7 sets the bar to 42 while the text below reads
            // "42.7%".
            progressBar.setProgress(percent.toInt())

            percentView.setText(this.percentDf.format(percent) + "%")
        } else {
            progressBar.setVisibility(8)
            percentView.setVisibility(8)
        }
        val checkBox = viewHolder.checkBox
        if (this.isSelectable) {
            checkBox.setVisibility(0)
            // The box mirrors highlighted, which a selection click toggles before
            // notifyDataSetChanged rebinds the row.
            checkBox.setChecked(model.highlighted)
        } else {
            checkBox.setVisibility(8)
        }
        // Any one of these hides the action view: selection mode, a restriction reported by
        // AppHelper, or read-only.
        if (this.isSelectable || AppHelper.isActionRestricted() || this.isReadOnly) {
            viewHolder.actionView.setVisibility(8)
        } else {
            viewHolder.actionView.setVisibility(0)
        }
    }
}
