/*
 * Turns a form request's result into screen content, choosing how to read it by type. With type 0
 * the result is a FormBuilderModel. The observer sets the toolbar title and builds a list of
 * selectable children that match the stored child ids. It then walks formJson in order, appending
 * views for each field to the binding's layoutList, and ends with a signature pad when one is
 * required. Input views carry their label, passed through emptyToSpace, as tag, and the field's
 * required flag in isSelected. With any other type the result is a Boolean: true shows a
 * confirmation, returns the form id with RESULT_OK and closes the activity.
 */
package forms

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.TextViewCompat
import app.adapter.ItemAdapter
import app.binding2.ClickListBinding as FormDetailsBinding
import app.dortelio.helper.AppHelper
import app.publicmode.ActionClickListener
import app.ui.BaseViewModelObserver
import au.com.dortelio.R
import au.com.dortelio.domain.model.FormBuilderModel
import au.com.dortelio.entity.BaseEntity
import au.com.dortelio.ui.forms.details.FormDetailsActivity
import au.com.dortelio.ui.view.CustomEditText
import au.com.dortelio.ui.view.CustomImageButton
import au.com.dortelio.ui.view.CustomRadioButton
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.SignatureView

/**
 * type fixes how onSuccess reads its data: 0 for the form definition, any other value for a
 * submission result.
 */
class FormDetailsObserver(private val activity: FormDetailsActivity, private val type : Int ) : BaseViewModelObserver(activity) {
    override fun onSuccess(data: Any?) {
        when(type){
            0 -> {
                // The cast allows null, and the base onSuccess runs before the null check, so a
                // null result still reaches the base class but builds nothing here.
                val data = data as FormBuilderModel?
                super.onSuccess(data)
                if (data != null) with(activity) {
                    (toolbarBinding.E0 as CustomTextView).text = data.formName
                    when {
                        // With an empty formJson none of the following runs: no children list, no
                        // fields and no signature, only the title set above.
                        data.formJson.isNotEmpty() -> {
                            val children = mutableListOf<BaseEntity>()
                            // The stored ids are one comma-separated string; split never returns
                            // an empty list, so an empty preference gives a single empty id and
                            // the isNotEmpty test on it always passes.
                            val childIds =
                                (AppHelper.prefs?.getString("pref_child_ids", "") ?: "").split(",")
                            if (data.childrenId.isNotEmpty() && childIds.isNotEmpty()) {
                                // Names are paired with ids by position: the i-th id takes the
                                // i-th comma-separated name, so children must hold at least as
                                // many names as childrenId has ids.
                                val childNames = data.children.orEmpty().split(",")
                                // Only ids also found in the stored list are kept, in childrenId
                                // order; for example childrenId [a, b, c] with stored "c,a" gives
                                // children a then c.
                                data.childrenId.forEachIndexed { ind, id ->
                                    for (childId in childIds) {
                                        if (childId == id) {
                                            children.add(
                                                BaseEntity(childNames[ind], false).apply {
                                                    this.id = id
                                                }
                                            )
                                            // Stopping at the first match means an id repeated in
                                            // the stored list adds its child only once.
                                            break
                                        }
                                    }
                                }
                            }

                            // With no matching children the list and its prompt are hidden;
                            // otherwise both are shown.
                            if (children.isEmpty()) {
                                (binding as FormDetailsBinding).rvItem.visibility = View.GONE
                                (binding as FormDetailsBinding).tvSelect.visibility = View.GONE
                            } else {
                                (binding as FormDetailsBinding).rvItem.visibility = View.VISIBLE
                                (binding as FormDetailsBinding).tvSelect.visibility = View.VISIBLE

                                // A lone child starts checked; with two or more, all keep the
                                // unchecked state they were created with.
                                if (children.size == 1) {
                                    children[0].isChecked = true
                                }
                                // The adapter is stored in the activity's adHelper, replacing any
                                // earlier one, before being attached to rvItem.
                                adHelper = ItemAdapter(9).apply {
                                    setItems(children)
                                }
                                (binding as FormDetailsBinding).rvItem.adapter = adHelper
                            }

                            // Each field appends its views to the end of layoutList, so on-screen
                            // order follows formJson order.
                            data.formJson.forEach {
                                val type = it.type
                                val label = it.label
                                val placeholder = it.placeholder
                                val required = it.required
                                // This when covers the non-text types and ignores the rest; the
                                // text-like types are handled by the second when below, so each
                                // type is rendered by at most one of them.
                                when (type) {
                                    "radio-group" -> {
                                        val values = it.values
                                        // A radio field with no values adds nothing, not even its
                                        // label.
                                        if (!values.isNullOrEmpty()) {
                                            if (!label.isNullOrEmpty()) {
                                                val tvLabel = createLabel(label)
                                                (binding as FormDetailsBinding).layoutList.addView(tvLabel)
                                            }
                                            val radioGroup = RadioGroup(this)
                                            // Tag and isSelected follow the same conventions as
                                            // the other inputs: label as tag, required flag in
                                            // isSelected.
                                            radioGroup.setTag(FormDetailsActivity.emptyToSpace(label))
                                            radioGroup.isSelected = required
                                            radioGroup.orientation = RadioGroup.VERTICAL
                                            (binding as FormDetailsBinding).layoutList.addView(radioGroup)

                                            // Each option gets a freshly generated id, which
                                            // RadioGroup needs to track the checked button;
                                            // value.selected sets the initial choice.
                                            values.forEach { value ->
                                                val radioBtn = CustomRadioButton(this).apply {
                                                    TextViewCompat.setTextAppearance(this, R.style.lbFormParagraph)
                                                    tag = FormDetailsActivity.emptyToSpace(value.label)
                                                    id = View.generateViewId()
                                                    text = value.label
                                                    isChecked = value.selected
                                                }

                                                radioGroup.addView(radioBtn)
                                            }
                                        }

                                    }
                                    "checkbox-group", "select" -> {
                                        // Both types go to addCheckboxGroup, which receives the
                                        // type itself together with the values, the required flag
                                        // and the multiple setting.
                                        addCheckboxGroup(
                                            label,
                                            type,
                                            it.values,
                                            required,
                                            it.multiple
                                        )
                                    }
                                    "date" -> {
                                        // The date and ownaTime labels, unlike the other labels
                                        // built here, also carry the required flag in isSelected.
                                        if (!label.isNullOrEmpty()) {
                                            createLabel(label).apply {
                                                (binding as FormDetailsBinding).layoutList.addView(this)
                                                isSelected = required
                                            }
                                        }
                                        // The field cannot take focus for typing; its click
                                        // listener receives the activity, this field and 1, where
                                        // ownaTime below passes 0.
                                        CustomEditText(this).apply {
                                            tag = FormDetailsActivity.emptyToSpace(label)
                                            hint = label
                                            isFocusable = false
                                            isSelected = required
                                            TextViewCompat.setTextAppearance(this, R.style.edtExcursion)
                                            (binding as FormDetailsBinding).layoutList.addView(this)
                                            setOnClickListener(FormDateTimeClickListener(this@with, this, 1))
                                        }
                                    }
                                    "ownaTime" -> {
                                        if (!label.isNullOrEmpty()) {
                                            createLabel(label).apply {
                                                (binding as FormDetailsBinding).layoutList.addView(this)
                                                isSelected = required
                                            }
                                        }
                                        // Built like the date field; the only difference is the 0
                                        // passed to FormDateTimeClickListener.
                                        CustomEditText(this).apply {
                                            tag = FormDetailsActivity.emptyToSpace(label)
                                            hint = label
                                            isFocusable = false
                                            isSelected = required
                                            TextViewCompat.setTextAppearance(this, R.style.edtExcursion)
                                            (binding as FormDetailsBinding).layoutList.addView(this)
                                            setOnClickListener(FormDateTimeClickListener(this@with, this, 0))
                                        }
                                    }
                                    "paragraph" -> {
                                        // Paragraph and header both go to addTextView and differ
                                        // only in the final boolean, false here and true for
                                        // header.
                                        addTextView(label, type, false)
                                    }
                                    "header" -> {
                                        addTextView(label, type, true)
                                    }
                                    "file" -> {
                                        // A file field is a ConstraintLayout row holding an attach
                                        // button, a count that starts at "0" and an optional
                                        // label; the row goes into layoutList before its children
                                        // are positioned.
                                        val layoutFile = ConstraintLayout(this)
                                        (binding as FormDetailsBinding).layoutList.addView(layoutFile)
                                        val set = ConstraintSet()
                                        val btnAttachFile = CustomImageButton(this).apply {
                                            // Ids are generated before the constraints are built,
                                            // because ConstraintSet connects views by id.
                                            id = View.generateViewId()
                                            setImageResource(R.drawable.ic_popup_picture)
                                            setColorFilter(
                                                getColor(R.color.colorPrimary),
                                                PorterDuff.Mode.MULTIPLY
                                            )
                                            layoutFile.addView(this)
                                        }
                                        val tvFileNumber = CustomTextView(this).apply {
                                            text = "0"
                                            id = View.generateViewId()
                                            TextViewCompat.setTextAppearance(this, R.style.tvNum)
                                            layoutFile.addView(this)
                                        }
                                        set.clone(layoutFile)
                                        if (!label.isNullOrEmpty()) {
                                            val tvLabel = createLabel(label)
                                            // A width of 0 lets the connections below size the
                                            // label to the space between the parent's start and
                                            // the attach button.
                                            tvLabel.layoutParams = LinearLayout.LayoutParams(
                                                0,
                                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                                1f
                                            )
                                            layoutFile.addView(tvLabel)
                                            set.apply {

                                                // Cloning again after the label has been added
                                                // brings the new child into the set; no connections
                                                // had been made on the first clone, so nothing is
                                                // lost.
                                                set.clone(layoutFile)
                                                // The label runs from the parent's start to the
                                                // button's start and is centred vertically by
                                                // pinning its top and bottom to the parent.
                                                set.connect(
                                                    tvLabel.id,
                                                    ConstraintSet.START,
                                                    ConstraintSet.PARENT_ID,
                                                    ConstraintSet.START
                                                )
                                                set.connect(
                                                    tvLabel.id,
                                                    ConstraintSet.END,
                                                    btnAttachFile.id,
                                                    ConstraintSet.START
                                                )
                                                set.connect(
                                                    tvLabel.id,
                                                    ConstraintSet.TOP,
                                                    ConstraintSet.PARENT_ID,
                                                    ConstraintSet.TOP
                                                )
                                                set.connect(
                                                    tvLabel.id,
                                                    ConstraintSet.BOTTOM,
                                                    ConstraintSet.PARENT_ID,
                                                    ConstraintSet.BOTTOM
                                                )
                                            }
                                        }
                                        // The count sits at the parent's end with the button just
                                        // to its left; the button is centred vertically, while the
                                        // count is pinned only at the top.
                                        set.apply {

                                            set.connect(
                                                btnAttachFile.id,
                                                ConstraintSet.END,
                                                tvFileNumber.id,
                                                ConstraintSet.START
                                            )
                                            set.connect(
                                                btnAttachFile.id,
                                                ConstraintSet.TOP,
                                                ConstraintSet.PARENT_ID,
                                                ConstraintSet.TOP
                                            )
                                            set.connect(
                                                btnAttachFile.id,
                                                ConstraintSet.BOTTOM,
                                                ConstraintSet.PARENT_ID,
                                                ConstraintSet.BOTTOM
                                            )
                                            set.connect(
                                                tvFileNumber.id,
                                                ConstraintSet.TOP,
                                                ConstraintSet.PARENT_ID,
                                                ConstraintSet.TOP
                                            )
                                            set.connect(
                                                tvFileNumber.id,
                                                ConstraintSet.END,
                                                ConstraintSet.PARENT_ID,
                                                ConstraintSet.END
                                            )
                                        }
                                        // applyTo writes the collected constraints onto the row's
                                        // children; without it they would all sit at the row's
                                        // top-left corner.
                                        set.applyTo(layoutFile)
                                        // The listener gets the count view, the row and whether
                                        // several files are allowed.
                                        btnAttachFile.setOnClickListener(
                                            ActionClickListener(
                                                1, this,
                                                tvFileNumber, layoutFile, it.multiple
                                            )
                                        )
                                    }
                                    else -> {
                                    }
                                }

                                // Text-like fields get a label when one is given, then one edit
                                // text whose hint is the placeholder, or empty when there is none.
                                when (type) {
                                    "number", "textarea", "text", "email" -> {
                                        if (!label.isNullOrEmpty()) {
                                            val tvLabel = createLabel(label)
                                            (binding as FormDetailsBinding).layoutList.addView(tvLabel)
                                        }

                                        val edtContent = CustomEditText(this).apply {
                                            tag = FormDetailsActivity.emptyToSpace(label)
                                            hint = placeholder ?: ""
                                            isSelected = required
                                            TextViewCompat.setTextAppearance(this, R.style.edtFormInput)
                                            (binding as FormDetailsBinding).layoutList.addView(this)
                                        }
                                        // The type then tunes the edit text: textarea is seven
                                        // lines, top-aligned and multi-line; number and email set
                                        // an input type; text only limits it to one line.
                                        when (type) {
                                            "textarea" -> {
                                                edtContent.apply {
                                                    setLines(7)
                                                    gravity = Gravity.TOP
                                                    inputType =
                                                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                                                }
                                            }
                                            "number" -> {
                                                edtContent.apply {
                                                    setLines(1)
                                                    inputType = InputType.TYPE_CLASS_NUMBER
                                                }

                                            }
                                            "text" -> {
                                                edtContent.apply {
                                                    setLines(1)
                                                }
                                            }
                                            "email" -> {
                                                edtContent.apply {
                                                    setLines(1)
                                                    inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                                                }
                                            }

                                        }
                                    }
                                }


                            }


                            // The signature label and pad are appended after the loop, so they
                            // follow every field.
                            if (data.signatureRequired) {
                                val signatureLabel = getString(R.string.signature)
                                createLabel(signatureLabel).apply {
                                    (binding as FormDetailsBinding).layoutList.addView(this)
                                }
                                val signatureView = SignatureView(this)
                                (binding as FormDetailsBinding).layoutList.addView(signatureView)
                            }

                        }
                    }
                }
            }
            else -> {
                // For every type other than 0 the result is read as a nullable Boolean; only true
                // goes on to close the screen.
                val data = data as Boolean?
                super.onSuccess(data)
                if(data == true)with(activity){
                    showMessage(R.string.form_submitted)
                    // The activity's formId is returned to the caller in the
                    // "intent_program_detail" extra with RESULT_OK before finish closes the
                    // screen.
                    val intent = Intent().apply {
                        putExtra("intent_program_detail", formId)
                    }
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }
}
