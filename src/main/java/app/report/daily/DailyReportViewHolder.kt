/*
 * Binds one daily report row to its ReportModel and writes user input back into the model field
 * picked by the adapter's category header. Input arrives three ways: the spinner and note go
 * through savePortions, text fields go through saveEditedValue, and the minus/plus buttons go
 * through onStepperClick, which rewrites waterInput and then calls saveEditedValue. Each path
 * looks up adapter.items by b(), sets isFlagged, and compares adapter.inflaterOrType with
 * localized strings from adapter.context. A header that matches none of those strings only sets
 * the flag.
 */
package app.report.daily

import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.b
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.viewbinding.ViewBindings
import app.adapter.SpinnerItemSelectedListener
import app.lanreza.FieldTextWatcher
import app.lanreza.ReportAdapter
import app.di.AttrRes
import app.di.ColorRes
import app.di.LayoutRes
import app.di.StringResources
import app.di.ViewIds
import app.dortelio.helper.AppHelper
import app.format.DecimalFormatter
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.ui.base.BaseActivity
import au.com.dortelio.ui.view.CircularImageView
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomEditText
import com.google.android.gms.internal.ads.i10
import java.text.DecimalFormat

class DailyReportViewHolder(
    val adapter : ReportAdapter,
    binding : i10
) : ViewHolder(binding.G as LinearLayout) {

    /**
     * A row click (ReportItemClickListener type 0) flips this box, and its new state decides
     * whether the category field gets "yes" or an empty string.
     */
    val checkBox = binding.X as CheckBox

    val titleText = binding.K0 as CustomClickTextView

    val iconFirst = binding.G0 as ImageView

    val iconSecond = binding.F0 as ImageView

    val titleLabel = binding.J0 as CustomClickTextView

    val subtitleLabel = binding.I0 as CustomClickTextView

    val container = binding.D0 as LinearLayout

    /**
     * onStepperClick writes formatted text here, and saveEditedValue parses it back, storing 0
     * when the text is not a number.
     */
    val waterInput = binding.C0 as CustomEditText

    val avatar = binding.E0 as CircularImageView

    /**
     * When an edit arrives with the bottle id, this text is stored as bottleText, with characters
     * at or below a space trimmed from both ends.
     */
    val bottleEdit = binding.Y as CustomEditText
    val noteEdit = binding.Z as CustomEditText

    val portionSpinner = binding.H0 as Spinner

    val noteWatcher = FieldTextWatcher(
        this,
        noteEdit,
        3
    )

    /**
     * Turns the selected portion label into a stored number and a note text, then writes both into
     * the meal fields for the current header.
     */
    fun savePortions() {

        // Skips everything unless PREF_CONFIG_DAILY_SHOW_PORTIONS is true; a null prefs counts as
        // off, since null != true.
        if (AppHelper.prefs?.getBoolean(
                "PREF_CONFIG_DAILY_SHOW_PORTIONS",
                false
            ) != true
        ) {
            return
        }

        // A negative b() ends the call before adapter.items is indexed.
        if (b() < 0) {
            return
        }

        val item = adapter.items[b()] as ReportModel

        // The flag is set first, so the item is marked even when no header branch below matches.
        item.isFlagged = true
        /**
         * Portion selected
         */

        var portion = portionSpinner.selectedItem.toString()
        var note = noteEdit.text.toString()

        // 1st -> Portion | 2nd -> Note
        val values = arrayOfNulls<String>(2)

        // Valid portion values to be stored
        when {

            // Labels are matched ignoring case. Example: the label equal to StringResources.most
            // gives values[0] = "0.75", while portion keeps the label, which becomes the note if
            // noteEdit is empty.
            portion.equals(adapter.context.getString(StringResources.all), true) -> {
                values[0] = "1"
            }

            portion.equals(adapter.context.getString(StringResources.most), true) -> {
                values[0] = "0.75"
            }

            portion.equals(adapter.context.getString(StringResources.some), true) -> {
                values[0] = "0.5"
            }

            portion.equals(adapter.context.getString(StringResources.few_bites), true) -> {
                values[0] = "0.25"
            }

            // Only this label is replaced with fixed English text, so its note fallback is "Not
            // Present" in any language; refused and none keep their own labels, though all three
            // store 0.
            portion.equals(adapter.context.getString(StringResources.not_present), true) -> {
                portion = "Not Present"
                values[0] = "0"
            }

            portion.equals(adapter.context.getString(StringResources.refused), true) -> {
                values[0] = "0"
            }

            portion.equals(adapter.context.getString(StringResources.none), true) -> {
                values[0] = "0"
            }

            else -> {
                // An unlisted entry is stored verbatim as the value and portion is cleared, so
                // with no note the stored note is empty.
                values[0] = portion
                portion = ""
            }
        }

        // The note is only kept when the tablet layout variant is in use
        val tabletLayout = LayoutInflater.from(adapter.context).inflate(LayoutRes.layout_tablet, null, false)

        if (ViewBindings.findChildViewById<View>(tabletLayout, ViewIds.layout_tablet) == null) {
            note = ""
        }

        // A non-empty note wins over the label. Example: "Some" with an empty note stores "0.5"
        // and "Some".
        values[1] = if (note.isEmpty()) portion else note

        /**
         * Save values to the model
         */
        val header = adapter.inflaterOrType as String

        // lunch_1 and lunch share the lunch1 fields; any other header leaves the fields unchanged,
        // but the item is already flagged.
        when {

            header == adapter.context.getString( StringResources.morning_tea ) -> {
                item.morningTeaText = values[0] ?: ""
                item.morningTeaNote = values[1] ?: ""
            }

            header == adapter.context.getString( StringResources.lunch_1 ) || header == adapter.context.getString(
                StringResources.lunch
            ) -> {
                item.lunch1Text = values[0] ?: ""
                item.lunch1Note = values[1] ?: ""
            }

            header == adapter.context.getString( StringResources.lunch_2 ) -> {
                item.lunch2Text = values[0] ?: ""
                item.lunch2Note = values[1] ?: ""
            }

            header == adapter.context.getString( StringResources.afternoon_tea ) -> {
                item.afternoonTeaText = values[0] ?: ""
                item.afternoonTeaNote = values[1] ?: ""
            }

            header == adapter.context.getString( StringResources.dinner ) -> {
                item.dinnerText = values[0] ?: ""
                item.dinnerNote = values[1] ?: ""
            }

            header == adapter.context.getString( StringResources.breakfast ) -> {
                item.breakfastText = values[0] ?: ""
                item.breakfastNote = values[1] ?: ""
            }

            header == adapter.context.getString( StringResources.late_snack ) -> {
                // The value goes to lateSnakeText and the note goes to lateSnackNote.
                item.lateSnakeText = values[0] ?: ""
                item.lateSnackNote = values[1] ?: ""
            }

            else -> {
            }
        }
    }

    /**
     * Stores the text of whichever field changed, chosen by that view's id; onStepperClick calls
     * it with waterInput.
     */
    fun saveEditedValue(
        editText : EditText
    ) {
        val item = adapter.items[b()] as ReportModel

        item.isFlagged = true

        /**
         * Check where has triggered the editing
         */
        when (editText.id) {

            // When the tablet probe finds the view, savePortions re-reads both the spinner and
            // this note, so its preference and b() checks decide whether anything is stored.
            ViewIds.item_report_daily_edt_note -> {

                val note = noteEdit.text.toString()

                // Detect the tablet layout variant
                val tabletLayout = LayoutInflater.from(adapter.context).inflate(LayoutRes.layout_tablet, null, false)

                // When findChildViewById returns null, the note goes straight to the category's note field.
                // Otherwise savePortions rebuilds both the value and the note.
                if (ViewBindings.findChildViewById<View>(tabletLayout, ViewIds.layout_tablet) == null) {

                    /**
                     * Save the note of the selected category
                     */
                    val header = adapter.inflaterOrType as String

                    when {

                        header == adapter.context.getString( StringResources.morning_tea ) -> {
                            item.morningTeaNote = note
                        }

                        header == adapter.context.getString( StringResources.lunch_1 ) || header == adapter.context.getString(
                            StringResources.lunch
                        ) -> {
                            item.lunch1Note = note
                        }

                        header == adapter.context.getString( StringResources.lunch_2 ) -> {
                            item.lunch2Note = note
                        }
                        header == adapter.context.getString( StringResources.afternoon_tea ) -> {
                            item.afternoonTeaNote = note
                        }

                        header == adapter.context.getString( StringResources.dinner ) -> {
                            item.dinnerNote = note
                        }

                        header == adapter.context.getString( StringResources.breakfast ) -> {
                            item.breakfastNote = note
                        }

                        header == adapter.context.getString( StringResources.late_snack ) -> {
                            item.lateSnackNote = note
                        }

                        else -> {
                        }
                    }
                } else {
                    /**
                     * Update portions
                     */
                    savePortions()
                }
            }

            ViewIds.item_report_daily_edt_bottle -> {

                item.bottleText =
                    bottleEdit.text.toString()
                        .trim { it <= ' ' }
            }

            ViewIds.item_report_daily_edt_water -> {
                val value =
                    waterInput.text.toString()

                // Any parse failure, empty text included, falls back to 0.0.
                val valueInt = try {
                    value.toDouble()
                } catch (ex : Exception) {
                    0.0
                }

                /**
                 * Check which control for category field it is i.e. water/bottle/milk
                 */
                val header = adapter.inflaterOrType as String

                when {

                    header == adapter.context.getString( StringResources.water ) -> {
                        // Water and milk are stored as Int, which truncates the fraction: 2.7
                        // becomes 2.
                        item.water = valueInt.toInt()
                    }

                    header == adapter.context.getString( StringResources.milk ) -> {
                        item.milk = valueInt.toInt()
                    }

                    header == adapter.context.getString( StringResources.daily_bottle ) -> {
                        // daily_bottle and late_snack instead store the number as text from
                        // DecimalFormatter.format.
                        item.bottleText = DecimalFormatter.format(valueInt)
                    }

                    header == adapter.context.getString( StringResources.late_snack ) -> {
                        item.lateSnakeText = DecimalFormatter.format(valueInt)
                    }

                    else -> {
                    }
                }
            }

            else -> {
            }
        }

    }

    /**
     * Steps the current category amount by one, shows it in waterInput and saves it through
     * saveEditedValue.
     */
    fun onStepperClick(
        v : View
    ) {

        if (b() < 0) {
            return
        }

        val item =
            adapter.items[b()] as ReportModel

        item.isFlagged = true

        // The volume stays 0.0 for any other header, so a plus click then shows 1.
        var waterVolume = 0.0

        /**
         * Check which control for category field it is i.e. water/bottle/milk
         */
        val header = adapter.inflaterOrType as String

        when {

            header == adapter.context.getString( StringResources.water ) -> {
                waterVolume = item.water.toDouble()
            }

            header == adapter.context.getString( StringResources.milk ) -> {
                waterVolume = item.milk.toDouble()
            }

            header == adapter.context.getString( StringResources.daily_bottle ) -> {
                waterVolume = DecimalFormatter.parseDouble(item.bottleText)
            }

            header == adapter.context.getString( StringResources.late_snack ) -> {
                waterVolume = DecimalFormatter.parseDouble(item.lateSnakeText)
            }

            else -> {
            }
        }

        /**
         * Process click
         */
        when (v.id) {

            // Only the remove id decrements, and only above 0, so 0 stays 0; any other id
            // increments.
            ViewIds.item_report_daily_btn_remove -> {
                if (waterVolume > 0) {
                    --waterVolume
                }
            }

            else -> {
                ++waterVolume
            }
        }

        /**
         * Restrict floating max
         */
        if (waterVolume > 10) {
            // The limit is checked after stepping: 10 is reachable, but plus at 10 gives 11 and
            // returns here with neither the field nor the model changed.
            return
        }

        // Display
        val txtWaterVol = waterInput

        txtWaterVol.setText(
            (adapter.formatOrChoices as DecimalFormat).format(
                waterVolume
            )
        )

        // saveEditedValue routes by waterInput's id, so the value is stored only through its water
        // branch when that id is item_report_daily_edt_water. Example: milk 3 plus gives 4.0,
        // which is formatted by the adapter's DecimalFormat, parsed back and stored as milk = 4.
        saveEditedValue(txtWaterVol)
    }

    /**
     * Selects an entry by index with the listener detached, then attaches a new
     * SpinnerItemSelectedListener; portion must be non-null text of an integer index.
     */
    fun setPortionSelection(
        portion : String?
    ) {
        portionSpinner.onItemSelectedListener = null
        portionSpinner.setSelection(
            portion!!.toInt(),
            false
        )
        portionSpinner.onItemSelectedListener = SpinnerItemSelectedListener(
            15,
            this
        )
    }

    /**
     * Runs once per holder: fills the spinner from the reportPortion array, tints its background
     * with colorPrimary using SRC_ATOP, and attaches the click and text listeners.
     */
    init {
        /**
         * Update UI
         */
        portionSpinner.adapter = ArrayAdapter(
            adapter.context as BaseActivity<*>,
            LayoutRes.item_spn_portion,
            (adapter.context as BaseActivity<*>).resources.getStringArray(
                AttrRes.reportPortion
            )
        )

        /**
         * Setup spinner color
         */
        val themeColor = (adapter.context).getColor(
            ColorRes.colorPrimary
        )

        portionSpinner.background.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(themeColor, BlendModeCompat.SRC_ATOP)
        )

        /**
         * Setup click listeners
         */
        itemView.setOnClickListener(
            ReportItemClickListener(
                this,
                adapter, 0
            )
        )

        // Both stepper buttons end in onStepperClick, which reads the direction from the view id,
        // so this button needs the item_report_daily_btn_remove id to decrement.
        val btnMinus = binding.L as ImageView

        btnMinus.setOnClickListener(
            StepperClickListener(
                this, 0
            )
        )

        val btnPlus = binding.M as ImageView

        btnPlus.setOnClickListener(
            StepperClickListener(
                this, 1
            )
        )

        // Type 1 forwards the item to adapter.listener instead of flipping the checkbox, as a row
        // click does.
        titleText.setOnClickListener(
            ReportItemClickListener(
                this,
                adapter, 1
            )
        )

        val bottleWatcher = FieldTextWatcher(
            this,
            bottleEdit,
            3
        )

        bottleEdit.addTextChangedListener(bottleWatcher)
    }
}
