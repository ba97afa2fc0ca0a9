/*
 * Handles a choice from a ListPopupWindow by copying the chosen option into a screen field or a
 * list row, then dismissing the popup. The list and view arguments are untyped and are cast for
 * each case, so a mismatched pair throws ClassCastException on the first tap. The two screen cases
 * unlock a field for free typing or fill it with the choice, and show or hide the keyboard to
 * match. The row cases write the choice into the row and then commit it.
 */
package app.ui.listeners2

import androidx.recyclerview.widget.b
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import androidx.appcompat.widget.ListPopupWindow
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.ui.bottlereceipt.BottleReceiptActivity
import au.com.dortelio.ui.lanlenix.add.AddSellItemActivity
import app.lanreza.ReportAdapter
import app.lanreza.ReportItemViewHolder as ReportViewHolder
import app.di.StringResources as Strings
import app.cybevik.CybeVikAdapter as SettingFormAdapter
import app.cybevik.TemperatureViewHolder as SettingFormViewHolder
import app.ui.profile.ReportAdapter as SettingListAdapter
import app.jaltenia.TemperatureViewHolder as SettingRowViewHolder
import au.com.dortelio.domain.model.SettingModel

class PopupItemClickListener(
    val list: Any,
    val view: Any,
    val popup: ListPopupWindow,
    val type: Int
) : AdapterView.OnItemClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // Types 0 and 2 expect an Array<String> with an activity, 1 a ReportAdapter, and 3 a
        // CybeVikAdapter. Any other value is treated as the profile ReportAdapter.
        when (type) {
            0 -> {
                list as Array<String>

                with(this.view as BottleReceiptActivity) {
                    // Choosing the "other" entry clears the field and unlocks it for typing. Any
                    // other entry hides the keyboard, locks the field and fills it with the chosen
                    // text.
                    if (list[position] == getString(Strings.other)) {
                        binding.selectionInput.setText("")
                        binding.selectionInput.isEnabled = true
                        binding.selectionInput.requestFocus()
                    } else {
                        // currentFocus is null when no view has focus, and then no keyboard hide
                        // is attempted.
                        currentFocus?.also {
                            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.hideSoftInputFromWindow(it.windowToken, 0)
                        }
                        binding.selectionInput.isEnabled = false
                        binding.selectionInput.setText(list[position])
                    }
                }
                popup.dismiss()
            }
            1 -> {
                list as ReportAdapter
                with(this.view as ReportViewHolder) {
                    // position indexes formatOrChoices directly, so the popup must list its
                    // entries in the same order.
                    val text = (list.formatOrChoices as List<String>)[position]
                    valueText.text = text
                    (list.items[b()] as ReportModel).also {
                        // Option text that is not a number stores 0 instead of throwing. isFlagged
                        // is set either way.
                        it.amount = try {
                            Integer.parseInt(text)
                        } catch (e: Exception) {
                            0
                        }
                        it.isFlagged = true
                    }
                    popup.dismiss()
                }
            }
            2 -> {
                list as Array<String>

                with(this.view as AddSellItemActivity) {
                    // Unlike case 0, choosing sell leaves the field enabled and forces the
                    // keyboard visible through the window's soft-input mode. Other entries hide
                    // the keyboard and set the text, without disabling the field.
                    if (list[position] == getString(Strings.sell)) {
                        binding.typeInput.setText("")
                        binding.typeInput.requestFocus()
                        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                    } else {
                        currentFocus?.also {
                            val imm =
                                getSystemService(Context.INPUT_METHOD_SERVICE) as
                                        InputMethodManager
                            imm.hideSoftInputFromWindow(it.windowToken, 0)
                        }
                        binding.typeInput.setText(list[position])
                    }
                    popup.dismiss()
                }
            }
            3 -> {
                list as SettingFormAdapter
                with(this.view as SettingFormViewHolder) {
                    // position indexes items3, so the popup entries must be in the same order as
                    // that list.
                    val model = list.items3[position] as SettingModel
                    // The default spinner label maps to an empty comment, so choosing it clears
                    // the value instead of storing the label text.
                    val text =
                        if (model.name == list.activity.getString(Strings.item_spn_default))
                            ""
                        else
                            model.name
                    commentEdit.setText(text)

                    // The popup is dismissed before the comment is committed, so that runs with
                    // it already closed.
                    popup.dismiss()
                    commitComment()
                }
            }
            else -> {
                list as SettingListAdapter
                with(this.view as SettingRowViewHolder) {
                    // This uses the same default-label rule as case 3, but reads items2 and writes
                    // valueInput.
                    val model = list.items2[position] as SettingModel
                    val text =
                        if (model.name == list.activity.getString(Strings.item_spn_default))
                            ""
                        else
                            model.name
                    valueInput.setText(text)

                    popup.dismiss()
                    // submit() runs after the popup is dismissed, the same order as
                    // commitComment() in case 3.
                    submit()
                }
            }
        }
    }
}
