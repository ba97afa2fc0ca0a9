/*
 * Binds a list of DailyProgramModel rows into a RecyclerView and sends their clicks through the
 * owning activity. The constructor stores the items and casts the activity to ItemClickListener,
 * so the activity must implement it. onCreateViewHolder inflates the row, looks up each required
 * child view in turn and wraps them in a ListItemBinding for a ProgramViewHolder. onBindViewHolder
 * then casts each item to DailyProgramModel and shows it either as a group header or as a detail
 * row. The checkable and hideEvaluation flags shape every detail row.
 */
package app.programdetails

import android.view.View
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import au.com.dortelio.domain.model.DailyProgramModel
import au.com.dortelio.ui.base.BaseActivity
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomTextView

import app.syvelio.LibraryDetailsAdapter

import app.ui.ListAdapter

import app.holder.HomeMenuBinding as ListItemBinding
import app.ui.ItemClickListener

import app.di.LayoutRes
import app.di.StringResources
import app.di.ViewIds

import app.dortelio.helper.AppHelper

/**
 * checkable shows the checkbox and lets detail rows be toggled. hideEvaluation hides the
 * evaluation line on every row, whatever the user type.
 */
class ProgramDetailAdapter(
    val checkable: Boolean,
    val hideEvaluation: Boolean,
    list: ArrayList<*>,
    val act: BaseActivity<*>
) : ListAdapter<Any?>() {

    init {
        setItems(list)
        // The cast throws ClassCastException during construction if act does not implement
        // ItemClickListener.
        listener = act as ItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.item_program_detail_program, parent, false)
        // id always holds the id of the latest lookup, so when a lookup returns null the exception
        // at the end names exactly that view. Each step must update id before it looks the view
        // up.
        var id = ViewIds.item_curriculum_btn_evaluation
        val evaluationButton = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
        if (evaluationButton != null) {
            id = ViewIds.item_program_detail_cb
            val checkBox = ViewBindings.findChildViewById(view, id) as CheckBox?
            if (checkBox != null) {
                id = ViewIds.item_program_detail_rev_images
                val imagesView = ViewBindings.findChildViewById(view, id) as RecyclerView?
                if (imagesView != null) {
                    id = ViewIds.item_program_detail_tv_category
                    val categoryText = ViewBindings.findChildViewById(view, id) as CustomTextView?
                    if (categoryText != null) {
                        id = ViewIds.item_program_detail_tv_evaluation
                        val evaluationText = ViewBindings.findChildViewById(view, id) as CustomTextView?
                        if (evaluationText != null) {
                            id = ViewIds.item_program_detail_tv_experience
                            val experienceText = ViewBindings.findChildViewById(view, id) as CustomTextView?
                            if (experienceText != null) {
                                id = ViewIds.item_program_detail_tv_header
                                val headerText = ViewBindings.findChildViewById(view, id) as CustomTextView?
                                if (headerText != null) {
                                    id = ViewIds.item_program_detail_view_back
                                    // This container must be present for the row to build, but it
                                    // is not passed to the binding.
                                    if (ViewBindings.findChildViewById(view, id) as LinearLayout? != null) {
                                        id = ViewIds.item_program_detail_view_click
                                        val clickView = ViewBindings.findChildViewById<View>(view, id)
                                        if (clickView != null) {
                                            id = ViewIds.item_program_detail_view_divider
                                            val dividerView = ViewBindings.findChildViewById<View>(view, id)
                                            if (dividerView != null) {
                                                id = ViewIds.item_program_detail_view_front
                                                val frontLayout = ViewBindings.findChildViewById(view, id) as ConstraintLayout?
                                                if (frontLayout != null) {
                                                    // The inflated layout's root must be a FrameLayout,
                                                    // or this cast throws.
                                                    val root = view as FrameLayout
                                                    val binding = ListItemBinding(
                                                        root, evaluationButton, checkBox, imagesView,
                                                        categoryText, evaluationText, experienceText, headerText,
                                                        clickView, dividerView, frontLayout, 4
                                                    )
                                                    return ProgramViewHolder(this, binding)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. For example, a missing category text
        // leaves id at item_program_detail_tv_category, and that resource name appears in the
        // message.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ProgramViewHolder
        val model = items[position] as DailyProgramModel
        val condition = model.highlighted
        // Both branches set the visibility of all seven views and the selection of the root. A
        // recycled holder therefore keeps nothing from the row it showed before.
        holder.apply {
            // Highlighted items are group headers: only nameText stays visible, and it shows
            // groupTitle.
            if (condition) {
                rootLayout.isSelected = true
                dateText.isVisible = false
                nameText.isVisible = true
                checkBox.isVisible = false
                statusText.isVisible = false
                detailText.isVisible = false
                recyclerView.isVisible = false
                nameText.text = model.groupTitle
            } else {
                nameText.isVisible = false
                dateText.isVisible = true
                statusText.isVisible = true
                checkBox.isVisible = checkable
                // A missing preferences object is treated like an empty user type, which hides the
                // evaluation.
                val userType = AppHelper.prefs?.getString("pref_user_type", "") ?: ""
                // Evaluation text is hidden for parents and when no user type is stored
                val isParent =
                    userType.isEmpty() || userType.equals("parent", true)
                // For example, a stored type "staff", hideEvaluation false and evaluation "Good"
                // shows the line. The type "Parent" hides it, because the comparison ignores case.
                detailText.isVisible =
                    if (isParent || hideEvaluation || model.evaluation.isEmpty()) {
                        false
                    } else {
                        true
                    }
                // Rows are marked selected only when the adapter is not checkable.
                rootLayout.isSelected = !checkable
                dateText.text = model.category
                statusText.text = model.learningExperience
                checkBox.isChecked = model.completed
                // The text is filled even when the line is hidden, in the form "<label>:
                // <evaluation>".
                detailText.text = String.format(
                    "%s: %s",
                    act.getString(StringResources.evaluation),
                    model.evaluation
                )
                // This runs after statusText gets its text, so web URLs in the learning experience
                // become tappable links.
                Linkify.addLinks(statusText, Linkify.WEB_URLS)
                model.evaluationMediaUrl.let {
                    if (it.isEmpty()) {
                        recyclerView.isVisible = false
                    } else {
                        // A value such as "a.jpg,b.jpg" yields two URLs. Each bind creates a fresh
                        // LibraryDetailsAdapter that gets both the list and the raw string.
                        val urls = it.split(",")
                        recyclerView.isVisible = true
                        recyclerView.adapter = LibraryDetailsAdapter(act, urls, it)
                    }
                }
            }
        }
    }
}
