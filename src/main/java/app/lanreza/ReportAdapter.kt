/*
 * Adapts a list of report rows for a RecyclerView in one of two modes, fixed by which constructor
 * runs. Mode 0 binds a note, an amount and a nested list of bottle entries per child, and mode 1
 * builds a daily-report row whose visible controls and values depend on a report type string. Both
 * modes inflate a row layout, check that every required child view exists and wrap the views in a
 * holder, so a missing view fails at creation rather than at bind time. On bind, markers in the
 * child's name switch two icons on or off, and in mode 1 the stored meal values pass through
 * resolvePortion to choose a portion selection and note. getSelectedItems then reads back the rows
 * whose isFlagged is set.
 */
package app.lanreza

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter.OutcomeAdapter
import app.di.LayoutRes
import app.di.StringResources
import app.di.ViewIds
import extensions.hide
import extensions.show
import app.dortelio.helper.AppHelper
import app.ui.ItemClickListener
import app.report.daily.DailyReportViewHolder
import app.ui.ListAdapter
import app.format.DecimalFormatter
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.ui.base.BaseActivity
import au.com.dortelio.ui.view.CircularImageView
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomEditText
import au.com.dortelio.ui.view.swipelistview.SwipeListView
import com.google.android.gms.internal.ads.i10
import com.google.android.gms.internal.ads.na_2
import java.text.DecimalFormat

/**
 * The mode field picks the branch in onCreateViewHolder and onBindViewHolder, and the two untyped
 * fields below hold different things per mode, so each must be cast to match mode.
 */
class ReportAdapter : ListAdapter<Any?> {

    val mode: Int
    val context: Context
    /**
     * In mode 0 this holds a LayoutInflater for the context, and in mode 1 it holds the report
     * type String compared against string resources during binding.
     */
    var inflaterOrType: Any
    /**
     * In mode 0 this holds a list of 101 strings, an empty entry followed by "5" through "500" in
     * steps of 5, and in mode 1 it holds a DecimalFormat with the same "#,##0.#" pattern that
     * binding builds inline.
     */
    val formatOrChoices: Any

    /**
     * Builds the mode 0 adapter, which takes its click listener from the context itself.
     */
    constructor(context: Context, list: ArrayList<Any>) : super() {
        mode = 0
        this.context = context
        inflaterOrType = LayoutInflater.from(context)
        setItems(list)
        // Casting the context means any Context that does not implement ItemClickListener throws
        // ClassCastException here, at construction time.
        listener = context as ItemClickListener
        // The first choice is the empty string, so position 0 stands for no amount and position n
        // for n times 5, for example position 3 is "15".
        val choices = ArrayList<String>()
        choices.add("")
        for (i in 5..500 step 5) {
            choices.add(i.toString())
        }
        formatOrChoices = choices
    }

    /**
     * Builds the mode 1 adapter, where type selects which meal or daily field each row shows and
     * edits.
     */
    constructor(
        activity: BaseActivity<*>,
        items: ArrayList<Any>,
        type: String,
        listener: ItemClickListener
    ) : super() {
        mode = 1
        context = activity
        setItems(items)
        inflaterOrType = type
        this.listener = listener
        formatOrChoices = DecimalFormat("#,##0.#")
    }

    /**
     * Inflates the row for the current mode and resolves each required child by ID, stopping at
     * the first child that is missing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (mode) {
            0 -> {
                // Inflating with the parent but attachToRoot false gives the row the parent's
                // layout params without adding it, which RecyclerView requires.
                val view = (inflaterOrType as LayoutInflater).inflate(LayoutRes.item_bottles_detail, parent, false)
                var id = ViewIds.edt_note
                val noteEdit = ViewBindings.findChildViewById(view, id) as CustomEditText?
                if (noteEdit != null) {
                    id = ViewIds.imv_avatar
                    val avatar = ViewBindings.findChildViewById(view, id) as CircularImageView?
                    if (avatar != null) {
                        id = ViewIds.imv_black
                        val blackIcon = ViewBindings.findChildViewById(view, id) as ImageView?
                        if (blackIcon != null) {
                            id = ViewIds.imv_red
                            val redIcon = ViewBindings.findChildViewById(view, id) as ImageView?
                            if (redIcon != null) {
                                id = ViewIds.recycler_view
                                val listView = ViewBindings.findChildViewById(view, id) as SwipeListView?
                                if (listView != null) {
                                    id = ViewIds.tv_check
                                    val checkText = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
                                    if (checkText != null) {
                                        id = ViewIds.tv_name
                                        val nameText = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
                                        if (nameText != null) {
                                            // The cast assumes the layout root is a LinearLayout;
                                            // any other root type throws ClassCastException.
                                            val root = view as LinearLayout
                                            val binding = na_2(
                                                root, noteEdit, avatar, blackIcon, redIcon, listView,
                                                checkText, nameText, 5
                                            )
                                            // The holder receives the adapter so it can reach its
                                            // items and listener.
                                            return ReportItemViewHolder(this, binding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null, and id still holds the ID of that
                // first missing child, so the message names the exact view that is absent from the
                // layout.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }

            else -> {
                // Mode 1 inflates from the parent's context because inflaterOrType holds the type
                // String in this mode, not an inflater.
                val view = LayoutInflater.from(parent.context).inflate(LayoutRes.item_report_daily, parent, false)
                var id = ViewIds.item_report_daily_btn_add
                val btnAdd = ViewBindings.findChildViewById(view, id) as ImageView?
                if (btnAdd != null) {
                    id = ViewIds.item_report_daily_btn_remove
                    val btnRemove = ViewBindings.findChildViewById(view, id) as ImageView?
                    if (btnRemove != null) {
                        id = ViewIds.item_report_daily_cb
                        val checkBox = ViewBindings.findChildViewById(view, id) as CheckBox?
                        if (checkBox != null) {
                            id = ViewIds.item_report_daily_edt_bottle
                            val bottleEdit = ViewBindings.findChildViewById(view, id) as CustomEditText?
                            if (bottleEdit != null) {
                                id = ViewIds.item_report_daily_edt_note
                                val noteEdit = ViewBindings.findChildViewById(view, id) as CustomEditText?
                                if (noteEdit != null) {
                                    id = ViewIds.item_report_daily_edt_water
                                    val waterEdit = ViewBindings.findChildViewById(view, id) as CustomEditText?
                                    if (waterEdit != null) {
                                        val root = view as LinearLayout
                                        id = ViewIds.item_report_daily_ll_input
                                        val inputLayout = ViewBindings.findChildViewById(view, id) as LinearLayout?
                                        if (inputLayout != null) {
                                            id = ViewIds.item_report_imv_avatar
                                            val avatar = ViewBindings.findChildViewById(view, id) as CircularImageView?
                                            if (avatar != null) {
                                                id = ViewIds.item_report_imv_black
                                                val blackIcon = ViewBindings.findChildViewById(view, id) as ImageView?
                                                if (blackIcon != null) {
                                                    id = ViewIds.item_report_imv_red
                                                    val redIcon = ViewBindings.findChildViewById(view, id) as ImageView?
                                                    if (redIcon != null) {
                                                        id = ViewIds.item_report_spn_portion
                                                        val portionSpinner = ViewBindings.findChildViewById(view, id) as Spinner?
                                                        if (portionSpinner != null) {
                                                            id = ViewIds.item_report_tv_allergy
                                                            val allergyText = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
                                                            if (allergyText != null) {
                                                                id = ViewIds.item_report_tv_dietary_restrictions
                                                                val dietaryText = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
                                                                if (dietaryText != null) {
                                                                    id = ViewIds.item_report_tv_name
                                                                    val nameText = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
                                                                    if (nameText != null) {
                                                                        // The binding takes the children in a fixed
                                                                        // positional order, so reordering these arguments
                                                                        // would attach the wrong views to the holder's
                                                                        // fields.
                                                                        val binding = i10(
                                                                            root, btnAdd, btnRemove, checkBox,
                                                                            bottleEdit, noteEdit, waterEdit, inputLayout,
                                                                            avatar, blackIcon, redIcon, portionSpinner,
                                                                            allergyText, dietaryText, nameText
                                                                        )
                                                                        return DailyReportViewHolder(this, binding)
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
                        }
                    }
                }
                // As in mode 0, id is the ID of the first lookup that failed, which the resource
                // name in the message reports.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
        }
    }

    /**
     * Binds one position, with the holder type and item type both cast according to mode; a holder
     * from the other mode or a non-ReportModel item throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                val viewHolder = holder as ReportItemViewHolder
                val currentItem = items[position] as ReportModel
                val item = items[position] as ReportModel

                // The avatar is loaded by childId under the "children" category on each bind, so a
                // recycled row gets the image of its new child.
                AppHelper.loadAvatar(
                    context, viewHolder.avatarView, item.childId, "children", false
                )

                var childName = item.childName

                // The name is required here, and the !! throws if childName is null. A "*" in the
                // name shows expandIcon and is removed from the displayed text; for example
                // "Name*#" shows both icons and displays "Name".
                if (childName!!.contains("*")) {
                    viewHolder.expandIcon.visibility = View.VISIBLE
                    childName = childName.replace("*", "")
                } else {
                    viewHolder.expandIcon.visibility = View.GONE
                }

                // The "#" marker is checked after "*" has been stripped and drives checkIcon the
                // same way.
                if (childName.contains("#")) {
                    viewHolder.checkIcon.visibility = View.VISIBLE
                    childName = childName.replace("#", "")
                } else {
                    viewHolder.checkIcon.visibility = View.GONE
                }

                viewHolder.nameView.text = childName
                viewHolder.inputField.setText(item.note)

                val amount = item.amount
                // An amount of 0 shows an empty field rather than "0", so a blank value and zero
                // look the same to the user.
                val valueStr = if (amount != 0) amount.toString() else ""
                viewHolder.valueText.setText(valueStr)

                val contents = currentItem.bottles
                // The nested list is hidden for children with no bottle entries; otherwise a new
                // OutcomeAdapter is created on every bind for this child's entries.
                if (contents.isEmpty()) {
                    viewHolder.listView.hide()
                } else {
                    viewHolder.listView.show()
                    viewHolder.listView.setAdapter(
                        OutcomeAdapter(
                            context, contents, currentItem.childId
                        )
                    )
                }
            }

            else -> {
                // In mode 1 every visibility is set explicitly in each branch, because a recycled
                // row otherwise keeps the visibilities left by its previous type.
                val report = holder as DailyReportViewHolder
                val currentItem = items[position] as ReportModel
                val type = inflaterOrType as String

                val notePortion = report.noteEdit
                val bottleEdit = report.bottleEdit
                val portionSpinner = report.portionSpinner
                val horizontalLayout = report.container
                val checkBox = report.checkBox

                // Each comparison resolves the resource string on every bind, so the type must
                // match the localized text exactly, including case.
                val isBreakfastType = type == context.getString(StringResources.breakfast)

                // These are the meal types that share the breakfast layout rules below: a note
                // field, no bottle field, and either a portion spinner or a checkbox.
                val mealTypes = listOf(
                    StringResources.morning_tea,
                    StringResources.lunch_1,
                    StringResources.lunch,
                    StringResources.lunch_2,
                    StringResources.afternoon_tea,
                    StringResources.late_snack,
                    StringResources.dinner
                )

                // Meals show the portion spinner when the PREF_CONFIG_DAILY_SHOW_PORTIONS
                // preference is true; otherwise they show a yes/no checkbox, and the numeric input
                // row is hidden either way. Missing preferences count as false.
                if (isBreakfastType || mealTypes.any { type == context.getString(it) }) {
                    val inflater = LayoutInflater.from(context)

                    val layoutId = LayoutRes.layout_tablet
                    val inflatedView: View = inflater.inflate(layoutId, null, false /* attachToRoot */)
                    // The note field is shown only where the layout_tablet resource has its container view.
                    val viewInput = ViewBindings.findChildViewById<View>(inflatedView, ViewIds.layout_tablet)
                    inflatedView as ConstraintLayout
                    if (viewInput != null) notePortion.visibility = View.VISIBLE
                    // Meals never take a bottle amount, so the bottle field is hidden before the
                    // portion choice is made.
                    bottleEdit.visibility = View.GONE
                    val enablePortions = AppHelper.prefs?.getBoolean("PREF_CONFIG_DAILY_SHOW_PORTIONS", false) ?: false

                    if (enablePortions) {
                        checkBox.visibility = View.GONE
                        horizontalLayout.visibility = View.GONE
                        portionSpinner.visibility = View.VISIBLE
                    } else {
                        horizontalLayout.visibility = View.GONE
                        checkBox.visibility = View.VISIBLE
                        portionSpinner.visibility = View.GONE
                    }
                }

                // The daily bottle type hides every meal control and then shows either a free-text
                // bottle field or, when PREF_CONF_DAILY_CAN_BOTTLE_ADJUST is true, the numeric
                // input row.
                if (type == context.getString(StringResources.daily_bottle)) {
                    portionSpinner.visibility = View.GONE
                    notePortion.visibility = View.GONE
                    horizontalLayout.visibility = View.GONE
                    checkBox.visibility = View.GONE

                    val canAdjust = AppHelper.prefs?.getBoolean("PREF_CONF_DAILY_CAN_BOTTLE_ADJUST", false) ?: false
                    if (canAdjust) {
                        bottleEdit.visibility = View.GONE
                        horizontalLayout.visibility = View.VISIBLE
                    } else {
                        bottleEdit.visibility = View.VISIBLE
                    }

                } else if (type == context.getString(StringResources.daily_sunscreen_am) || type == context.getString(StringResources.daily_sunscreen_pm) || type == context.getString(StringResources.report_insect_repellent)) {
                    // Sunscreen and insect repellent rows are yes/no only, so the checkbox is the
                    // single visible control.
                    portionSpinner.visibility = View.GONE
                    notePortion.visibility = View.GONE
                    bottleEdit.visibility = View.GONE
                    horizontalLayout.visibility = View.GONE
                    checkBox.visibility = View.VISIBLE
                } else if (type == context.getString(StringResources.water) || type == context.getString(
                        StringResources.milk
                    )
                ) {
                    // Water and milk rows show only the numeric input row, which is filled with
                    // the formatted amount further down.
                    portionSpinner.visibility = View.GONE
                    notePortion.visibility = View.GONE
                    bottleEdit.visibility = View.GONE
                    checkBox.visibility = View.GONE
                    horizontalLayout.visibility = View.VISIBLE
                }

                // This runs before the name and meal values below are read from currentItem.
                AppHelper.applyPortionDefaults(currentItem)

                var name = currentItem.childName
                var body = ""

                // Same marker handling as mode 0: "*" drives iconFirst and "#" drives iconSecond,
                // both stripped from the title, and a null childName throws.
                if (name!!.contains("*")) {
                    report.iconFirst.visibility = View.VISIBLE
                    name = name.replace("*", "")
                } else {
                    report.iconFirst.visibility = View.GONE
                }

                if (name.contains("#")) {
                    report.iconSecond.visibility = View.VISIBLE
                    name = name.replace("#", "")
                } else {
                    report.iconSecond.visibility = View.GONE
                }

                val titleTextView = report.titleText
                titleTextView.text = name

                // The strike-through is added or removed with bitwise or/and-not, so other paint
                // flags on the view are preserved; a child not in the centre is shown struck
                // through.
                if (currentItem.isInCentre) {
                    titleTextView.paintFlags = titleTextView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                } else {
                    titleTextView.paintFlags = titleTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }

                // titleLabel follows the dietary restrictions flag and subtitleLabel follows the
                // allergy flag, each hidden when false.
                report.titleLabel.visibility = if (currentItem.isDietaryRestrictions) View.VISIBLE else View.GONE
                report.subtitleLabel.visibility = if (currentItem.isAllergy) View.VISIBLE else View.GONE

                AppHelper.loadAvatar(context, report.avatar, currentItem.childId, "children", false)

                // Only the first matching type runs. Meal types set the spinner from
                // resolvePortion and keep the stored text in body for the checkbox, while water,
                // milk and bottle write directly to their inputs and leave body empty.
                var note: String? = null
                when {
                    // resolvePortion returns the selection first and the note second; for example
                    // ("1", the "all" label) gives selection "7" and an empty note.
                    type == context.getString(StringResources.morning_tea) -> {
                        val values = resolvePortion(
                            currentItem.morningTeaText,
                            currentItem.morningTeaNote
                        )
                        report.setPortionSelection(values[0])
                        body = currentItem.morningTeaText
                        note = values[1]
                    }

                    // lunch_1 and lunch both read and show the lunch1 fields.
                    type == context.getString(StringResources.lunch_1) || type == context.getString(StringResources.lunch) -> {
                        val values = resolvePortion(
                            currentItem.lunch1Text,
                            currentItem.lunch1Note
                        )
                        report.setPortionSelection(values[0])
                        body = currentItem.lunch1Text
                        note = values[1]
                    }

                    type == context.getString(StringResources.lunch_2) -> {
                        val values = resolvePortion(
                            currentItem.lunch2Text,
                            currentItem.lunch2Note
                        )
                        report.setPortionSelection(values[0])
                        body = currentItem.lunch2Text
                        note = values[1]
                    }

                    type == context.getString(StringResources.afternoon_tea) -> {
                        val values = resolvePortion(
                            currentItem.afternoonTeaText,
                            currentItem.afternoonTeaNote
                        )
                        report.setPortionSelection(values[0])
                        body = currentItem.afternoonTeaText
                        note = values[1]
                    }

                    type == context.getString(StringResources.dinner) -> {
                        val values = resolvePortion(
                            currentItem.dinnerText,
                            currentItem.dinnerNote
                        )
                        report.setPortionSelection(values[0])
                        body = currentItem.dinnerText
                        note = values[1]
                    }

                    type == context.getString(StringResources.water) -> {
                        // The "#,##0.#" pattern groups thousands and keeps at most one decimal, so
                        // 1234.56 shows as "1,234.6" and 250.0 as "250".
                        val water = DecimalFormat("#,##0.#").format(currentItem.water)
                        report.waterInput.setText(water)
                    }

                    type == context.getString(StringResources.milk) -> {
                        val milk = DecimalFormat("#,##0.#").format(currentItem.milk)
                        report.waterInput.setText(milk)
                    }

                    // The bottle branch rereads the same preference used for visibility above, so
                    // the value goes into whichever input was just made visible.
                    type == context.getString(StringResources.daily_bottle) -> {
                        val canAdjust = AppHelper.prefs?.getBoolean("PREF_CONF_DAILY_CAN_BOTTLE_ADJUST", false) ?: false
                        if (canAdjust) {
                            // In adjustable mode bottleText is parsed to a number and reformatted,
                            // so a stored "250.0" shows as "250".
                            val value = DecimalFormatter.parseDouble(currentItem.bottleText)
                            val water = DecimalFormat("#,##0.#").format(value)
                            report.waterInput.setText(water)
                        } else {
                            bottleEdit.setText(currentItem.bottleText)
                        }
                    }

                    // Sunscreen and repellent store a yes/no style string that only drives the
                    // checkbox below.
                    type == context.getString(StringResources.daily_sunscreen_am) -> {
                        body = currentItem.sunScreenAm
                    }

                    type == context.getString(StringResources.daily_sunscreen_pm) -> {
                        body = currentItem.sunScreenPm
                    }

                    type == context.getString(StringResources.report_insect_repellent) -> {
                        body = currentItem.insectRepellent
                    }

                    type == context.getString(StringResources.late_snack) -> {
                        val values = resolvePortion(
                            currentItem.lateSnakeText,
                            currentItem.lateSnackNote
                        )
                        report.setPortionSelection(values[0])
                        body = currentItem.lateSnackText
                        note = values[1]
                    }

                    type == context.getString(StringResources.breakfast) -> {
                        val values = resolvePortion(
                            currentItem.breakfastText,
                            currentItem.breakfastNote
                        )
                        report.setPortionSelection(values[0])
                        body = currentItem.breakfastText
                        note = values[1]
                    }
                }

                // The watcher is removed before setText and added back after, so filling the field
                // from the model does not fire the watcher as if the user had typed, which could
                // write the bound text back or into the previous row's item.
                val noteWatcher = report.noteWatcher
                notePortion.removeTextChangedListener(noteWatcher)
                notePortion.setText(note ?: "")
                notePortion.addTextChangedListener(noteWatcher)

                // The checkbox state is set only when portions are off, or for the yes/no types
                // that show a checkbox even with portions on. With portions on, meal rows leave
                // the checkbox as it was because it is hidden.
                val portionsEnabled = AppHelper.prefs?.getBoolean("PREF_CONFIG_DAILY_SHOW_PORTIONS", false) ?: false
                if (!portionsEnabled
                    || type == context.getString(StringResources.daily_sunscreen_am)
                    || type == context.getString(StringResources.daily_sunscreen_pm)
                    || type == context.getString(StringResources.report_insect_repellent)
                ) {
                    // Any body other than "no", "" or "0" counts as checked; for example "yes" or
                    // "0.5" check the box. Water, milk and bottle rows leave body empty, so their
                    // hidden checkbox is unchecked.
                    checkBox.isChecked = !(body == "no" || body.isEmpty() || body == "0")
                }
            }
        }
    }

    /**
     * Returns the flagged items in list order as a new list; an item that is not a ReportModel,
     * including null, throws during the cast.
     */
    fun getSelectedItems(): ArrayList<ReportModel> {
        val selectedItems = ArrayList<ReportModel>()
        items.forEach { item ->
            (item as ReportModel).let {
                if (it.isFlagged) {
                    selectedItems.add(it)
                }
            }
        }
        return selectedItems
    }

    // Maps a stored amount and its label to a portion selection and the note text shown beside it.
    fun resolvePortion(input: String?, label: String?): Array<String?> {
        // Both entries start as null, and each branch fills index 0 with a selection number as a
        // string and index 1 with the note.
        val result = arrayOfNulls<String>(2)

        // Only when both arguments are null is the note forced to empty; a null input with a label
        // falls through to the else branch and yields "0" with that label.
        if (input == null && label == null) {
            result[0] = "0"
            result[1] = ""
        } else if (label.equals(context.getString(StringResources.all), true) && input == "1") {
            result[0] = "7"
            result[1] = ""
        } else if ((label.equals(context.getString(StringResources.most), true) && input == "0.75") || input == "0.75") {
            result[0] = "9"
            result[1] = if (label.equals(context.getString(StringResources.most), false)) "" else label
        } else if (label.equals(context.getString(StringResources.some), true) && input == "0.5") {
            result[0] = "8"
            result[1] = ""
        } else if ((label.equals(
                context.getString(StringResources.few_bites), true
            ) && input == "0.25") || input == "0.25"
        ) {
            // Mirrors the "0.75" rule: any "0.25" input maps to "10", and the note is empty only
            // for an exact case match of the "few bites" string.
            result[0] = "10"
            result[1] = if (label.equals(context.getString(StringResources.few_bites), false)) "" else label
        } else if (label.equals(context.getString(StringResources.refused), true) && input == "0") {
            result[0] = "11"
            result[1] = ""
        } else if (label.equals(context.getString(StringResources.none), true) && input == "0") {
            result[0] = "12"
            result[1] = ""
        } else if (label.equals(context.getString(StringResources.not_present), true) && input == "0") {
            // Not present is the one labelled case that returns a fixed English note instead of an
            // empty one.
            result[0] = "13"
            result[1] = "Not Present"
        } else {
            // Unlabelled amounts map by value, and the label becomes the note: "0.5" to "1", "1"
            // to "2", "1.5" to "3", "2" to "4", "2.5" to "5" and "3" to "6".
            when (input) {
                "0.5" -> {
                    result[0] = "1"
                    result[1] = label
                }

                "1" -> {
                    result[0] = "2"
                    result[1] = label
                }

                "1.5" -> {
                    result[0] = "3"
                    result[1] = label
                }

                "2" -> {
                    result[0] = "4"
                    result[1] = label
                }

                "2.5" -> {
                    result[0] = "5"
                    result[1] = label
                }

                "3" -> {
                    result[0] = "6"
                    result[1] = label
                }

                else -> {
                    // Any other input, such as "4" or a null input with a label, falls back to
                    // selection "0" and keeps the label as the note.
                    result[0] = "0"
                    result[1] = label
                }
            }
        }

        // Index 1 can still be null here when the label was null, which is why the binder above
        // substitutes an empty string before setting the note text.
        return result
    }
}
