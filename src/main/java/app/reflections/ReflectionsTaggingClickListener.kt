/*
 * Handles two kinds of taps on the reflection detail screen, chosen by type: type 0 posts the
 * typed comment for the selected reflection, and every other type opens a dialog listing the
 * reflection's tags. Both paths read ReflectionDetailFragment state when the click happens
 * (binding, selectedReflection, viewModel), so the listener keeps no state beyond the fragment and
 * type. The tag path turns each non-empty tag list into a popup section through
 * AppHelper.buildPopupSection. It hands the sections to a HomePopupAdapter in a RecyclerView and
 * shows them in an AlertDialog closed by its OK button.
 */
package app.reflections

import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import com.google.android.material.divider.MaterialDividerItemDecoration
import databinding.DialogReflectionDetailTaggingBinding
import app.datetime.DismissClickListener
import app.dortelio.helper.AppHelper
import app.home.HomePopupAdapter
import au.com.dortelio.domain.model.BaseModel as PopupSection
import au.com.dortelio.R
import androidx.appcompat.app.AlertDialog

class ReflectionsTaggingClickListener(val fragment: ReflectionDetailFragment, val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // binding!! throws if the fragment's view binding is null when the tap arrives.
                val comment = fragment.binding!!.commentInput.text.toString()
                // The text is not trimmed, so a comment of only spaces such as "   " still counts
                // as non-empty and is sent.
                if (fragment.selectedReflection != null && comment.isNotEmpty()) {
                    val activity = fragment.requireBaseActivity()
                    // The keyboard is hidden only when some view holds focus; with none, the
                    // comment is sent straight away.
                    val currentFocus = activity.currentFocus
                    if (currentFocus != null) {
                        // "input_method" is the service name Context uses for the
                        // InputMethodManager.
                        val inputManager = activity.getSystemService("input_method") as InputMethodManager
                        inputManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                    }
                    fragment.viewModel.sendComment(fragment.selectedReflection!!.id, comment)
                }
            }
            else -> {
                // With no selected reflection the let body is skipped and the tap does nothing.
                fragment.selectedReflection?.let { reflection ->
                    val items = arrayListOf<PopupSection>()

                    // Sections are added in a fixed order, outcomes first and mtopOutcomes last,
                    // and the dialog shows them in that order. A null or empty list adds no
                    // section, so a reflection with only nqs and theorists yields two sections. If
                    // every list is empty the dialog still opens with no rows.
                    if (!reflection.outcomes.isNullOrEmpty()) {
                        val localSection = AppHelper.buildPopupSection(
                            title = fragment.getString(R.string.tag_learning),
                            subtitle = "",
                            data = reflection.outcomes
                        )
                        items.add(localSection)
                    }

                    if (!reflection.aboriginalWay.isNullOrEmpty()) {
                        val localSection = AppHelper.buildPopupSection(
                            title = fragment.getString(R.string.boomerang_title),
                            subtitle = "",
                            data = reflection.aboriginalWay
                        )
                        items.add(localSection)
                    }

                    if (!reflection.nqs.isNullOrEmpty()) {
                        val localSection = AppHelper.buildPopupSection(
                            title = fragment.getString(R.string.upload_nqs),
                            subtitle = "",
                            data = reflection.nqs
                        )
                        items.add(localSection)
                    }

                    if (!reflection.theorists.isNullOrEmpty()) {
                        val localSection = AppHelper.buildPopupSection(
                            title = fragment.getString(R.string.tagging_theorists),
                            subtitle = "",
                            data = reflection.theorists
                        )
                        items.add(localSection)
                    }

                    if (!reflection.kindyOutcomes.isNullOrEmpty()) {
                        val localSection = AppHelper.buildPopupSection(
                            title = fragment.getString(R.string.qld_kindergarten_outcome),
                            subtitle = "",
                            data = reflection.kindyOutcomes
                        )
                        items.add(localSection)
                    }

                    if (!reflection.mtopOutcomes.isNullOrEmpty()) {
                        val localSection = AppHelper.buildPopupSection(
                            title = fragment.getString(R.string.mtop_outcomes),
                            subtitle = "",
                            data = reflection.mtopOutcomes
                        )
                        items.add(localSection)
                    }
                    val layoutBinding: DialogReflectionDetailTaggingBinding =
                        DialogReflectionDetailTaggingBinding.inflate(LayoutInflater.from(fragment.requireBaseActivity()))
                    val dialogBuilder = AlertDialog.Builder(fragment.requireBaseActivity())
                    dialogBuilder.setView(layoutBinding.root)

                    val context = fragment.requireBaseActivity()
                    val dividerColor = R.color.screen_bg
                    val layoutManager = LinearLayoutManagerWrapper(1, false)
                    layoutBinding.rvTags.setHasFixedSize(true)
                    layoutBinding.rvTags.layoutManager = layoutManager
                    if (dividerColor > 0) {
                        val decoration = MaterialDividerItemDecoration(context, null, layoutManager.orientation)
                        decoration.dividerColor = context.getColor(dividerColor)
                        // No divider is drawn below the final section.
                        decoration.isLastItemDecorated = false
                        layoutBinding.rvTags.addItemDecoration(decoration)
                    }
                    val adapter = HomePopupAdapter(fragment.requireBaseActivity(), items)
                    layoutBinding.rvTags.adapter = adapter
                    // Show every tag group opened.
                    adapter.expandAll()

                    // The dialog is built before the OK button's listener is set because
                    // DismissClickListener takes the dialog instance.
                    val dialog = dialogBuilder.create()
                    layoutBinding.btnOk.setOnClickListener(DismissClickListener(dialog, 1))
                    dialog.show()
                } ?: return
            }
        }
    }
}
