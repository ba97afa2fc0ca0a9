/*
 * Keeps list-row models and screen views in step with text typed into fields, with an integer mode
 * choosing the behaviour. Modes 0, 2, 4 and any unlisted mode find a row model by indexing an
 * adapter's items with a view holder's bindingAdapterPosition, then write the text or toggle an
 * icon. Mode 6 rebuilds a checklist answer, mode 1 toggles handover icons, mode 3 hands the field
 * to its holder, and mode 5 passes upload fields to UploadActivity.showNotice by view id. Android
 * calls onTextChanged before afterTextChanged for each edit, so in mode 4 and unlisted modes the
 * icon changes before the text is stored. The casts of target and source are fixed by mode, so a
 * caller must pass the pair that mode expects or a ClassCastException follows.
 */
package app.lanreza

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.binding2.FormEditBinding
import app.checklist.FormViewHolder
import app.reflection.adapter.MultiTypeListAdapter as CheckListAdapter
import app.di.DrawableRes
import app.di.ViewIds
import app.dortelio.helper.AppHelper
import app.lanreza.ReportAdapter as DailyReportAdapter
import app.report.daily.DailyReportViewHolder as ItemViewHolder
import app.jaltenia.TemperatureViewHolder as ReportNoteViewHolder
import app.ui.profile.ProfileViewHolder
import app.ui.profile.ReportAdapter as ProfileReportAdapter
import app.cybevik.CybeVikAdapter
import app.cybevik.TemperatureViewHolder
import au.com.dortelio.domain.model.CheckListModel
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.domain.model.TemperatureReportModel
import au.com.dortelio.ui.handover.HandOverActivity
import au.com.dortelio.ui.upload.UploadActivity
import au.com.dortelio.ui.view.CustomEditText

/**
 * Text watcher shared by several screens; [mode] selects which screen's handling applies.
 */
class FieldTextWatcher(
    private val mode: Int,
    private val target: Any,
    private val source: Any,
) : TextWatcher {

    /**
     * Takes source first and the view second, then reorders them so the view becomes target; for
     * example (uploadActivity, editText, 5) gives mode 5, target editText and source
     * uploadActivity.
     */
    constructor(source: Any, view: TextView, mode: Int) : this(mode, view, source)

    /**
     * Runs after each edit has been applied; only modes 4, 5 and unlisted modes do work here.
     */
    override fun afterTextChanged(editable: Editable?) {
        when (mode) {
            // These modes act in onTextChanged instead, so nothing more happens once the edit is
            // applied.
            0, 1, 2, 3, 6 -> {}

            4 -> {
                // The full field text goes into the temperature row at the holder's current
                // position, so clearing the field stores an empty string.
                val reportTemperatureModel = (source as CybeVikAdapter).items[(target as TemperatureViewHolder).bindingAdapterPosition] as TemperatureReportModel
                reportTemperatureModel.enterTemperature = editable.toString()
            }

            // Here target is the edited TextView and source is the activity; a view id that
            // matches no branch is ignored.
            5 -> {
                val activity = source as UploadActivity
                // Each upload field saves its text under its own draft preference key. Post title
                // and title share one key.
                when ((target as TextView).id) {
                    ViewIds.upload_edt_post_title -> UploadActivity.showNotice(
                        activity,
                        "pref_post_draft_title",
                        editable.toString(),
                    )

                    ViewIds.upload_edt_title -> UploadActivity.showNotice(
                        activity,
                        "pref_post_draft_title",
                        editable.toString(),
                    )

                    ViewIds.upload_edt_date -> UploadActivity.showNotice(
                        activity,
                        "pref_post_draft_observation_date",
                        editable.toString(),
                    )

                    ViewIds.upload_edt_start -> UploadActivity.showNotice(
                        activity,
                        "pref_post_draft_start",
                        editable.toString(),
                    )

                    ViewIds.upload_edt_end -> UploadActivity.showNotice(
                        activity,
                        "pref_post_draft_end",
                        editable.toString(),
                    )

                    ViewIds.upload_edt_evaluation -> UploadActivity.showNotice(
                        activity,
                        "pref_post_draft_evaluation",
                        editable.toString(),
                    )

                    ViewIds.upload_edt_where_to_next -> UploadActivity.showNotice(
                        activity,
                        "pref_post_draft_where_to_next",
                        editable.toString(),
                    )

                    ViewIds.upload_edt_follow_up_date -> UploadActivity.showNotice(
                        activity,
                        "pref_post_draft_follow_up",
                        editable.toString(),
                    )

                    ViewIds.upload_edt_observation -> UploadActivity.showNotice(
                        activity,
                        "pref_post_draft_observation",
                        editable.toString(),
                    )

                    // The main text field is the only upload field that changes another view
                    // before its text is passed on.
                    ViewIds.upload_edt_text -> {
                        // Shown only for non-empty text when the AI write-up option is enabled
                        activity.binding.backButton.visibility =
                            if (editable.isNullOrEmpty()) View.GONE else if (AppHelper.prefs?.getBoolean(
                                    "PREF_AI_TRANSFORM_WRITE_UP",
                                    false,
                                ) == true
                            ) View.VISIBLE else View.GONE
                        UploadActivity.showNotice(
                            activity,
                            "pref_post_draft_text",
                            editable.toString(),
                        )
                    }
                }
            }

            else -> {
                // Unlisted modes store the text as the comments of the ReportModel at the note
                // holder's position in the profile report adapter.
                val reportModel = (source as ProfileReportAdapter).items[(target as ReportNoteViewHolder).bindingAdapterPosition] as ReportModel
                reportModel.comments = editable.toString()
            }
        }
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Runs during each edit, before afterTextChanged, and sequence holds the field's whole new
     * text.
     */
    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        when (mode) {
            0 -> {
                // Empty text is skipped, so clearing the field keeps the earlier note and the
                // flag; typing "late" flags the row and sets its note to "late".
                if (sequence.toString().isNotEmpty()) {
                    val dailyReport = (target as DailyReportAdapter).items[(source as ReportItemViewHolder).bindingAdapterPosition] as ReportModel
                    dailyReport.isFlagged = true
                    dailyReport.note = sequence.toString()
                }
            }

            1 -> {
                // Each handover time field shows its own image once it holds any text and hides it
                // when emptied; an id that is not listed leaves every image as it was.
                val id = (target as CustomEditText).id
                when (id) {
                    ViewIds.handover_edt_time_woke -> {
                        // The binding is cast to FormEditBinding, so this mode fits only a
                        // HandOverActivity whose binding is of that type.
                        val imageViews = (source as HandOverActivity).binding as FormEditBinding
                        val visibility =
                            if (sequence.toString().isEmpty()) View.GONE else View.VISIBLE
                        imageViews.image4.visibility = visibility
                    }

                    ViewIds.handover_edt_time_breakfast -> {
                        val handOverActivity = source as HandOverActivity
                        val imageViewBreakfast = handOverActivity.binding as FormEditBinding
                        val visibility =
                            if (sequence.toString().isEmpty()) View.GONE else View.VISIBLE
                        imageViewBreakfast.image1.visibility = visibility
                    }

                    ViewIds.handover_edt_time_nappy -> {
                        val handOverActivity = source as HandOverActivity
                        val imageViewNappy = handOverActivity.binding as FormEditBinding
                        val visibility =
                            if (sequence.toString().isEmpty()) View.GONE else View.VISIBLE
                        imageViewNappy.image3.visibility = visibility
                    }

                    ViewIds.handover_edt_time_bottle -> {
                        val handOverActivity = source as HandOverActivity
                        val imageViewBottle = handOverActivity.binding as FormEditBinding
                        val visibility =
                            if (sequence.toString().isEmpty()) View.GONE else View.VISIBLE
                        imageViewBottle.image2.visibility = visibility
                    }
                }
            }

            // Works like mode 0, but the profile report adapter is indexed with a
            // ProfileViewHolder position.
            2 -> {
                if (sequence.toString().isNotEmpty()) {
                    val dailyReport = (target as ProfileReportAdapter).items[(source as ProfileViewHolder).bindingAdapterPosition] as ReportModel
                    dailyReport.isFlagged = true
                    dailyReport.note = sequence.toString()
                }
            }

            3 -> {
                if (sequence.toString().isNotEmpty()) {
                    val holder = source as ItemViewHolder
                    // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) while the holder is
                    // not bound to an item, so the save is skipped in that case.
                    if (holder.bindingAdapterPosition >= 0) {
                        holder.saveEditedValue(target as EditText)
                    }
                }
            }

            // Toggles the row's check: empty text deselects it and shows the down icon, any text
            // selects it and shows the check icon, so typing "3" selects it and deleting the "3"
            // deselects it.
            4 -> {
                val holder = target as TemperatureViewHolder
                val view = holder.check
                val icon: Int
                if (sequence!!.isEmpty()) {
                    holder.check.isSelected = false
                    icon = DrawableRes.ic_action_down
                } else {
                    holder.check.isSelected = true
                    icon = DrawableRes.ic_action_check
                }
                // The row's check (a CustomCheckbox) shows the icon as its button drawable.
                view.setButtonDrawable(icon)
            }

            5 -> {}

            // Rebuilds the checklist answer on every keystroke, whatever changed in sequence.
            6 -> {
                val checkListAdapter = target as CheckListAdapter
                val holder = source as FormViewHolder
                // The answer is read from edtInput, not from sequence, and trimmed of spaces and
                // control characters.
                val model = checkListAdapter.items[holder.bindingAdapterPosition] as CheckListModel
                val answer = holder.edtInput.text.toString().trim { it <= ' ' }
                // Only a combo item with its checkbox ticked gets the prefix, so the answer "yes"
                // becomes "checked/yes"; an unticked combo or any other answer type stores "yes".
                if (model.answerType == "combo" && holder.checkBox.isChecked) {
                    model.value = "checked/$answer"
                } else {
                    model.value = answer
                }
                // checkSignOff runs after model.value is set, so it sees the answer just typed.
                CheckListAdapter.checkSignOff(checkListAdapter)
            }

            else -> {
                // Unlisted modes mirror mode 4 on the note holder's dropdownIcon, setting the icon
                // with setImageResource rather than setButtonDrawable.
                val holder = target as ReportNoteViewHolder
                val view = holder.dropdownIcon
                val icon: Int
                if (sequence!!.isEmpty()) {
                    holder.dropdownIcon.isSelected = false
                    icon = DrawableRes.ic_action_down
                } else {
                    holder.dropdownIcon.isSelected = true
                    icon = DrawableRes.ic_action_check
                }
                view.setImageResource(icon)
            }
        }
    }
}
