/*
 * Routes every click for many screens through one View.OnClickListener, where kind picks a branch
 * and target is the screen object that branch casts and drives. Most branches read the target's
 * binding and then toggle UI state, open a picker, popup, dialog or activity, or gather input into
 * a JSON payload and start a submit task. Kinds 3, 6, 21 and 23 wrap their task in a Kotlin flow
 * launched in the view model's viewModelScope, so the work is cancelled when that view model is
 * cleared, and hand each emitted value to a collector for that view model. Kinds 14 and 17 launch
 * their coroutine directly. The handler keeps no state of its own beyond kind and target; all
 * other state is read from and written to the target.
 */
package app.menu

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcelable
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintManager
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import app.ads2.ViewModelLazy
import app.dialog.DialogDismissListener
import app.postdetail.DialogClickListener
import app.adapter.OutcomeAdapter
import app.action.ReflectionMembersAdapter
import app.di.AnimationRes
import app.binding2.ClickListBinding
import app.binding2.DetailsBinding2
import app.binding2.EditTextButtonLayout
import app.binding2.FormDetailBinding2
import app.binding2.FormFieldsBinding
import app.binding2.RefreshListBinding as MarketListingBinding
import app.binding2.MediaDetailBinding
import databinding.ActivityNotAttendingBinding as QuasaDexBinding
import app.binding2.PdfWebViewBinding
import app.binding2.PagerScrollLayout
import app.binding2.SearchPanelBinding
import app.binding2.SearchRefreshBinding
import app.binding2.SimpleInputBinding
import app.binding2.SpinnerFormLayout
import app.di.ArrayRes
import app.di.AttrRes
import app.di.DrawableRes
import app.di.LayoutRes
import app.di.StringResources
import app.di.ViewIds
import app.adapter.ItemAdapter
import app.listing.ListingAdapter
import app.market.detail.loadMarketItemPrimaryContinuation
import app.documents.DocumentQuestionSubmitTask
import app.dortelio.helper.AppHelper
import app.dortelio.helper.AppUtils
import app.reflection.adapter.MultiTypeListAdapter
import app.reflection.adapter.StaffMeetingDetailsCollector
import app.sync.AddProgressNoteContinuation
import app.sync.GalneZaSubmitter
import app.sync.PostMarketCommentAction
import app.sync.StaffMeetingUpdater
import app.ui.BaseBindingFragment as ConfirmClickListener
import app.ui.fragment.StaffNotificationFragment
import app.ui.listeners2.PopupItemClickListener
import app.util.CalendarBinding
import app.gallery.GalleryFragment
import staffprofile.StaffProfileWindowFragment
import app.waitlist.WaitListStep1Fragment
import app.waitlist.WaitListStep2Fragment
import app.waitlist.WaitListStep3Fragment
import app.waitlist.WaitListSubmitCoroutine
import forgotpassword.ForgotPasswordFragment
import messageboard.ActivityComponent
import forms.refreshFormDetails
import app.error.ApiError
import au.com.dortelio.domain.model.MediaModel
import elterex.ElteRexCollector
import expandable.ExpandableItem as MenuEntry
import childdetail.ViewClickListener
import ui.widget.LayoutBinding
import au.com.dortelio.domain.model.ChildTagModel
import au.com.dortelio.domain.model.CommentModel
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.domain.model.WaitListModel
import au.com.dortelio.entity.BaseEntity
import au.com.dortelio.ui.bottlereceipt.BottleReceiptActivity
import au.com.dortelio.ui.browser.WebViewActivity
import au.com.dortelio.ui.lanlenix.add.AddSellItemActivity
import au.com.dortelio.ui.lanlenix.details.MarketItemDetailActivity
import au.com.dortelio.ui.lanlenix.list.MarketListingActivity
import au.com.dortelio.ui.camera.CameraActivity
import au.com.dortelio.ui.documents.questions.DocumentQuestionActivity
import au.com.dortelio.ui.documents.staffadd.StaffAddDocumentActivity
import au.com.dortelio.ui.employeedetails.EmployeeDetailsActivity
import au.com.dortelio.ui.forms.details.FormDetailsActivity
import au.com.dortelio.ui.hazardlogs.details.ElteRexDetailsActivity
import au.com.dortelio.ui.hazardlogs.list.ElteRexActivity
import au.com.dortelio.ui.menu.MenuFragment
import au.com.dortelio.ui.quasadex.QuasaDexActivity
import au.com.dortelio.ui.pushnoti.PushNotificationActivity
import au.com.dortelio.ui.velnovex.details.StaffMeetingDetailsActivity
import au.com.dortelio.ui.privitix.PriviTixActivity
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomEditText
import au.com.dortelio.ui.view.SignatureView
import au.com.dortelio.ui.view.searchview.SearchView
import au.com.dortelio.ui.waitlist.WaitListActivity
import au.com.dortelio.ui.waitlist.WaitListViewModel
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.EndIconActions
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.CalendarMode
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * One listener class serves many screens. kind picks the branch, and target must be the exact type
 * that branch casts to, or onClick throws ClassCastException. Any kind outside 0–28 falls to the
 * else branch, which expects a PriviTixActivity.
 */
class ClickHandler(val kind: Int, val target: Any) : View.OnClickListener {
    /**
     * v is nullable in the interface, but kinds 0, 5, 19, 24 and 28 use it with !! or a cast, so
     * listeners of those kinds work only when the platform passes the clicked view.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Kind 0 flips the menu-wide expand button and applies the new state to the
                // adapter's groups.
                val fragment: MenuFragment = target as MenuFragment
                val binding: SearchRefreshBinding = fragment.binding as SearchRefreshBinding
                // The button's state and icon follow the clicked view: a selected view leaves the
                // button unselected with the down arrow, and an unselected one selects it with the
                // right arrow.
                if (v!!.isSelected) {
                    binding.addButton.isSelected = false
                    binding.addButton.setImageResource(DrawableRes.ic_arrow_down)
                } else {
                    binding.addButton.isSelected = true
                    binding.addButton.setImageResource(DrawableRes.ic_menu_arrow_right)
                }
                // When v is binding.addButton itself, the check below reads the state just
                // written. A click on an unselected button therefore collapses all groups, and a
                // click on a selected button calls toggleGroup on each group.
                if (fragment.adapter != null) {
                    if (v.isSelected) {
                        val adapter: MenuAdapter? = fragment.adapter
                        if (adapter != null) {
                            adapter.collapseAll()
                        }
                    } else {
                        val adapter: MenuAdapter? = fragment.adapter
                        if (adapter != null) {
                            val innerItems: List<MenuEntry> = adapter.groups
                            val iterator: Iterator<MenuEntry> = innerItems.iterator()
                            // Nothing is filtered: every entry in groups is passed to toggleGroup
                            // exactly once, in list order.
                            while (iterator.hasNext()) {
                                val item: MenuEntry = iterator.next()
                                adapter.toggleGroup(item)
                            }
                        }
                    }
                }
            }
            1 -> {
                // Kind 1 hands the click straight to the fragment; no view state is read here.
                val fragment = target as ForgotPasswordFragment
                fragment.forgotSubmitViaEditorAction()
            }
            2 -> {
                // Kind 2 empties the search text and hides the nameText image with INVISIBLE, so
                // it keeps its layout space. It then calls onClear only if a callback is set.
                val searchView = target as SearchView
                (searchView.mBinding.avatarView as CustomEditText).setText("")
                (searchView.mBinding.nameText as ImageView).visibility = View.INVISIBLE
                searchView.callback?.onClear()
            }
            3 -> {
                // Kind 3 turns every form field under listLayout into builder3, a JSON array of
                // single-key objects such as {"Agree":"Yes"}. It stops with a message at the first
                // missing required input.
                val activity = target as FormDetailsActivity
                val builder3 = JsonArray()

                // attachments gathers the file lists of attachment rows. bm keeps the signature
                // bitmap, and with several signature views the last one wins, because any empty
                // one aborts first.
                val attachments = arrayListOf<Any>()
                val count: Int = (activity.binding as ClickListBinding).listLayout.childCount
                var bm: Bitmap? = null
                // The range includes count itself; getChildAt returns null for that index, so the
                // null check below skips it.
                for (i in 0..count) {
                    val input = (activity.binding as ClickListBinding).listLayout.getChildAt(i)

                    if (input != null) {
                        // A signature view is not followed by continue, so after its bitmap is
                        // taken it also goes through the tag handling below like any other view.
                        if (input is SignatureView) {
                            if (input.isEmpty())
                                // return leaves onClick entirely, so nothing after the first
                                // failing field is collected or sent.
                                return activity.showMessage(StringResources.signature_required)
                            else {
                                bm = input.signaturePad.signatureBitmap
                            }
                        }
                        // An attachment row keeps its picked files as a list in its tag, and
                        // isSelected marks it required. A selected row with a null or empty list
                        // stops submission.
                        if (input is ConstraintLayout) {
                            val list = input.tag as List<Any>?
                            if (input.isSelected && (list == null || list.isEmpty()))
                                return activity.showMessage(StringResources.please_attach_file)
                            if (list != null) attachments.addAll(list)
                            // continue keeps the row out of the key/value handling, because its
                            // tag is a list and not a field key.
                            continue
                        }
                        // The tag string is the JSON key; views without a string tag contribute
                        // nothing to the payload.
                        val d = input.getTag() as String?
                        if (d != null) {
                            val v = input

                            // Branch order matters: CheckBox and EditText are both TextView
                            // subclasses, so they are tested before TextView. RadioGroup and
                            // Spinner are ViewGroups, so they are tested before the generic group
                            // case.
                            val value = when (v) {
                                is CheckBox -> {
                                    when {
                                        // A checked box gives "Yes". An unchecked box that is
                                        // selected gives "", which the required check below turns
                                        // into an error. Any other unchecked box gives "No".
                                        v.isChecked -> "Yes"
                                        v.isSelected -> ""
                                        else -> "No"
                                    }
                                }
                                is EditText -> {
                                    v.text.toString()
                                }
                                is TextView -> v.text.toString()
                                is RadioGroup -> {
                                    // The checked button's string tag is the value, not its label.
                                    // With nothing checked the id is -1, findViewById returns
                                    // null, and the value becomes "".
                                    val radioButton =
                                        v.findViewById<RadioButton>(v.getCheckedRadioButtonId())
                                    var id: String? = null
                                    if (radioButton != null) {
                                        id = radioButton.getTag() as String
                                    }
                                    id ?: ""
                                }
                                is Spinner -> {
                                    v.selectedItem.toString()
                                }
                                else -> {
                                    // An ImageView only shows a toast and yields "", so a required
                                    // ImageView always stops submission at the check below.
                                    if (v is ImageView) {
                                        activity.showToast("ImageView")
                                        ""
                                    } else if (v is ViewGroup) {
                                        val vgroup = v

                                        // Only groups whose form_view_tag_type tag is "select" or
                                        // "checkbox-group" are read; every other group yields "".
                                        val viewType = vgroup.getTag(ViewIds.form_view_tag_type) as String?

                                        if (viewType.isNullOrEmpty()
                                            || !(viewType == "select" || viewType == "checkbox-group")
                                        ) ""
                                        else {
                                            // The group becomes {key: [labels]}, holding the text
                                            // of each checked CheckBox child. For example, ticked
                                            // boxes labelled A and C give {key:["A","C"]}.
                                            val arr = JsonArray()

                                            val count2 = vgroup.childCount
                                            if (count2 >= 0) {
                                                // i runs from 0 up to count2 inclusive; the last
                                                // index returns null and is skipped by the null
                                                // check.
                                                var i = 0
                                                while (true) {
                                                    val child2 = vgroup.getChildAt(i)
                                                    if (child2 != null) {
                                                        if (child2 is CheckBox) {
                                                            if (child2.isChecked) arr.add(
                                                                child2.getText() as String
                                                            )
                                                        }
                                                    }
                                                    if (i == count2) break
                                                    i++
                                                }
                                            }
                                            // A required group with no box ticked stops
                                            // submission.
                                            if (arr.size() == 0 && vgroup.isSelected) return activity.showMessage(
                                                StringResources.please_fill_all_required_field
                                            )

                                            val obj = JsonObject()
                                            obj.add(d, arr)
                                            builder3.add(obj)
                                            // continue skips the single-value path below, which
                                            // would otherwise add a second entry for the same key.
                                            continue
                                        }
                                    } else ""
                                }
                            }

                            // isSelected is the required marker for every field type. A selected
                            // field with an empty value, such as a blank required EditText, aborts
                            // before anything is sent.
                            if (v.isSelected && value.length == 0) return activity.showMessage(
                                StringResources.please_fill_all_required_field
                            )
                            val obj = JsonObject()
                            obj.addProperty(d, value)
                            builder3.add(obj)
                        }
                    }
                }
                // When adHelper exists, at least one of its filtered items must be checked. A null
                // or empty filtered list, or one with nothing checked, stops submission.
                val adapter = activity.adHelper
                // list stays null, and no "Children" entry is added, when the activity has no
                // adHelper.
                var list: JsonArray? = null
                var value = ""

                if (adapter != null) {
                    val children: ArrayList<Any?>? = adapter.filteredItems?.let {
                        it.filter { e -> (e as BaseEntity).isChecked }.toCollection(ArrayList<Any?>())
                    }
                    if (children == null || children.isEmpty()) return activity.showMessage(
                        StringResources.please_select_a_child
                    )

                    // list receives each checked child's id, and value joins their group titles.
                    // For example, titles A then B give "A, B", which is added to builder3 under
                    // "Children".
                    list = JsonArray()
                    val ite = children.iterator()
                    while (ite.hasNext()) {
                        val ids = ite.next() as BaseEntity

                        list.add(ids.id)

                        value = value + (if (value.isEmpty()) "" else ", ") + ids.groupTitle
                    }
                    val obj = JsonObject()
                    obj.addProperty("Children", value)
                    builder3.add(obj)
                }
                val vm = activity.viewModel
                val formId = activity.formId
                val centreId = AppUtils.centreId
                val userId = AppUtils.userId
                val userToken = AppUtils.userToken
                val centreName = AppUtils.centreName
                val aliasPath = AppUtils.centreAliasPath
                val fullName = AppUtils.fullName
                val repository = vm.detailsRepository
                // Centre and user values are read from AppUtils at click time. They are passed to
                // GalneZaSubmitter together with the form entries, attachments, signature bitmap
                // and child ids.
                val hb = GalneZaSubmitter(
                    bm, repository, aliasPath,
                    attachments as ArrayList<MediaModel>, centreId, userId,
                    userToken, centreName, fullName, formId, builder3, list
                )

                // submit emits ApiError values into the flow on Dispatchers.IO, and each one
                // reaches refreshFormDetails back on the scope's main dispatcher.
                kotlinx.coroutines.flow.flow<ApiError> { hb.submit(this) }
                    .flowOn(Dispatchers.IO)
                    .onEach { refreshFormDetails(it, vm) }
                    .launchIn(vm.viewModelScope)
            }
            4 -> {
                // Kind 4 flips the entity's isChecked flag, the same flag kind 3 filters on when
                // it collects checked children.
                val item = target as BaseEntity
                item.isChecked = !item.isChecked
            }
            5 -> {
                // Kinds 5, 19 and 24 forward the clicked view to the adapter's listener with
                // positions 0, -1 and 0. Kinds 5 and 19 do nothing when no listener is set, while
                // 24 throws on the !!.
                val adapter = target as ItemAdapter
                adapter.listener?.onItemClick(null, v!!, 0)
            }
            6 -> {
                // Kind 6 sends an attendance reply only when one of the two radio buttons is
                // checked; otherwise the click does nothing.
                val activity = target as StaffMeetingDetailsActivity
                val isAttending = (activity.binding as MediaDetailBinding).radioButton2.isChecked
                val isApart = (activity.binding as MediaDetailBinding).radioButton1.isChecked
                if (isAttending || isApart) {
                    // radioButton2 maps to "Attending" and radioButton1 to "Apologies"; if both
                    // report checked, "Attending" wins.
                    val status = if (isAttending) "Attending" else "Apologies"
                    val vm = activity.viewModel
                    val meeting = activity.meeting
                    val meetingId = meeting.id
                    val userId = AppUtils.userId
                    val centreId = AppUtils.centreId
                    val userToken = AppUtils.userToken
                    val fullName = AppUtils.fullName
                    val repository = vm.repository
                    val a0 = StaffMeetingUpdater(repository, centreId, userId, userToken, fullName, meetingId, status)
                    // update runs on Dispatchers.IO, and each value it emits goes to
                    // StaffMeetingDetailsCollector for the view model.
                    kotlinx.coroutines.flow.flow { a0.update(this) }
                        .flowOn(Dispatchers.IO)
                        .onEach(StaffMeetingDetailsCollector(vm))
                        .launchIn(vm.viewModelScope)
                }
            }
            7 -> {
                // Kind 7 serves several views of one form and picks its action by comparing v by
                // identity with the binding's views. A view matching none of them is ignored.
                val activity = target as BottleReceiptActivity
                val binding = activity.binding as FormFieldsBinding
                if (v === binding.subtitleText || v === binding.firstInput) {
                    // Both the label and its input open PriviTixActivity with the current children
                    // and the injury flag set, and the result returns through resultLauncher.
                    val intent = Intent(activity, PriviTixActivity::class.java)
                    intent.putExtra("intent_tag_people", activity.children)
                    intent.putExtra("intent_is_from_injury", true)
                    activity.resultLauncher.launch(intent)
                } else if (v === binding.titleText || v === binding.secondInput) {
                    // secondInput is passed to the picker for clicks on either titleText or
                    // secondInput.
                    AppHelper.showDatePicker(
                        activity,
                        binding.secondInput,
                        null,
                        null,
                        false,
                        true,
                        true,
                        null)
                } else if (v === binding.imageView) {
                    // The popup is created on first use; if creating it still leaves it null, the
                    // rest of the branch does nothing.
                    if (activity.milkTypePopup == null) {
                        activity.showMilkTypePopup()
                    }
                    // Each click on the image closes the popup when it is showing and shows it
                    // otherwise.
                    if (activity.milkTypePopup != null && activity.milkTypePopup!!.isShowing) {
                        if (activity.milkTypePopup != null) activity.milkTypePopup!!.dismiss()
                    } else {
                        if (activity.milkTypePopup != null) activity.milkTypePopup!!.show()
                    }
                }
            }
            8 -> {
                // Kind 8 opens the system document picker with multiple selection.
                // EXTRA_MIME_TYPES limits it to PDF, MP3 audio, MP4 video and any image, alongside
                // the wildcard type set on the intent.
                val fragment: GalleryFragment = target as GalleryFragment
                // Any exception while building or launching the intent is caught and ignored, so
                // the click then has no effect.
                try {
                    val i = Intent(Intent.ACTION_OPEN_DOCUMENT)
                    i.addCategory(Intent.CATEGORY_OPENABLE)
                    i.type = "*/*"
                    i.putExtra(
                        Intent.EXTRA_MIME_TYPES, arrayOf(
                            "application/pdf",
                            "audio/mpeg",
                            "video/mp4", "image/*"
                        )
                    )
                    i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                    i.flags = i.flags or Intent.FLAG_GRANT_READ_URI_PERMISSION

                    fragment.pickerLauncher.launch(i)
                } catch (ex: java.lang.Exception) {
                }
            }
            9 -> {
                val fragment = target as StaffProfileWindowFragment
                // requireArguments throws if the fragment has no arguments. A missing
                // INTENT_FROM_STAFF_LIST flag reads as false, which finishes the hosting activity.
                if (!fragment.requireArguments().getBoolean("INTENT_FROM_STAFF_LIST")) {
                    fragment.requireActivity().finish()
                } else {
                    // Opened over the staff list: closing the window goes back to the list.
                    fragment.dismiss()
                }
            }
            10 -> {
                // target is the library's package-private ClearTextEndIconDelegate.
                val delegate = target
                // EndIconActions reaches the delegate's field; a null result makes the click a
                // no-op, and the icon state is refreshed only after the text is cleared.
                val editText = EndIconActions.editText(delegate)

                if (editText != null) {
                    editText.text?.clear()
                    EndIconActions.refreshIconState(delegate)
                }
            }
            11 -> {
                // target is the library's package-private DropdownMenuEndIconDelegate.
                EndIconActions.showHideDropdown(target)
            }
            12 -> {
                // target is the library's package-private PasswordToggleEndIconDelegate.
                val delegate = target
                val editText = EndIconActions.editText(delegate)

                if (editText != null) {
                    // Swapping the transformation method can move the cursor, so the selection end
                    // is saved first. It is restored only when it is not negative.
                    val selection: Int = editText.getSelectionEnd()
                    // A PasswordTransformationMethod is removed so the text shows. Any other
                    // method, including none, is replaced by the masking one.
                    if (editText.getTransformationMethod() is PasswordTransformationMethod) editText.setTransformationMethod(
                        null
                    ) else editText.setTransformationMethod(PasswordTransformationMethod.getInstance())
                    if (selection >= 0) editText.setSelection(selection)
                    EndIconActions.refreshIconState(delegate)
                }
            }
            13 -> {
                // Kind 13 prints the page shown in the web view through the system print service,
                // using default print attributes.
                val activity: WebViewActivity = target as WebViewActivity
                val printManager = activity.getSystemService(Context.PRINT_SERVICE) as PrintManager?
                val binding = activity.binding as PdfWebViewBinding
                // The page title the screen was opened with names the print job.
                val pageTitle: String? = activity.intent.getStringExtra("intent_web_title")
                // The intent_web_title extra must be present, or !! throws before printing. A null
                // PrintManager only skips the print call.
                val printAdapter: PrintDocumentAdapter =
                    binding.webView.createPrintDocumentAdapter(pageTitle!!)
                printManager?.print(
                    pageTitle,
                    printAdapter,
                    PrintAttributes.Builder().build()
                )
            }
            14 -> {
                // Kind 14 turns each question row into {"question": text, "answer": "yes" or "no"}
                // based on the row's switch.
                val activity: DocumentQuestionActivity = target as DocumentQuestionActivity

                val n = JsonArray()
                val binding = (activity.binding as EditTextButtonLayout)

                val count = binding.buttonBar.childCount
                var i = 0
                while (i < count) {
                    val child2 = binding.buttonBar.getChildAt(i)
                    // Only ConstraintLayout children of buttonBar are treated as question rows.
                    // Each such row must contain both ids, or the !! throws.
                    if (child2 is ConstraintLayout) {
                        val obj = JsonObject()
                        val question = child2.findViewById<TextView>(ViewIds.item_document_question_quest)!!.text.toString()
                        val ans = if (child2.findViewById<SwitchCompat>(ViewIds.item_document_question_ans)!!.isChecked) "yes" else "no"
                        obj.addProperty("question", question)
                        obj.addProperty("answer", ans)
                        n.add(obj)
                    }
                    i++
                }
                // The comment box is always appended last as a fixed "Comments/Feedback" question,
                // even when it is empty.
                val obj = JsonObject()
                obj.addProperty("question", "Comments/Feedback")
                obj.addProperty("answer", (activity.binding as EditTextButtonLayout).textInput.text.toString())
                n.add(obj)

                val vm = activity.viewModel
                // Any documentType other than 0 sets the flag; for example, 0 gives false and 2
                // gives true.
                val isDalroNia = activity.documentType != 0

                val documentId = activity.document.docId
                val hb = DocumentQuestionSubmitTask(
                    vm, isDalroNia,
                    documentId, n, null
                )
                // The task is launched directly in viewModelScope with no dispatcher change, so it
                // starts on the scope's main dispatcher.
                vm.viewModelScope.launch { hb.invokeSuspend(Unit) }
            }
            15 -> {
                // Kind 15 opens a dialog with a multi-select calendar limited to the coming year.
                // It pre-selects the dates already listed in labelText.
                val activity: QuasaDexActivity = target as QuasaDexActivity
                val builder = AlertDialog.Builder(activity)
                val dialogView = LayoutInflater.from(activity).inflate(LayoutRes.dialog_multiple_date, null, false)
                val calendarViewId = ViewIds.calendarView
                // A calendarView missing from the inflated layout throws, naming the resource,
                // instead of failing later on a null.
                val calendarView = ViewBindings.findChildViewById<MaterialCalendarView>(dialogView, calendarViewId)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + dialogView.resources.getResourceName(calendarViewId)
                    )
                // layout type 3 holds the multiple date picker
                val binding = CalendarBinding(3, calendarView, dialogView as LinearLayout)
                // The allowed window runs from today to the same day one year later.
                // The served material-calendarview (1.4.3) takes Calendar's zero-based months.
                val currentCalendar = Calendar.getInstance()
                currentCalendar.time = Date()
                val minYear: Int = currentCalendar.get(Calendar.YEAR)
                val minMonth: Int = currentCalendar.get(Calendar.MONTH)
                val minDay: Int = currentCalendar.get(Calendar.DAY_OF_MONTH)
                val minDate = CalendarDay.from(minYear, minMonth, minDay)
                // Adding one year changes only the year field; Calendar adjusts the day of month
                // when that day does not exist in the following year.
                currentCalendar.add(Calendar.YEAR, 1)
                val maxYear: Int = currentCalendar.get(Calendar.YEAR)
                val maxMonth: Int = currentCalendar.get(Calendar.MONTH)
                val maxDay: Int = currentCalendar.get(Calendar.DAY_OF_MONTH)
                val maxDate = CalendarDay.from(maxYear, maxMonth, maxDay)
                // The edited state applies only on commit(); weeks start on Monday and the view
                // pages by month.
                calendarView.state().edit()
                    .setFirstDayOfWeek(Calendar.MONDAY)
                    .setMinimumDate(minDate)
                    .setMaximumDate(maxDate)
                    .setCalendarDisplayMode(CalendarMode.MONTHS)
                    .commit()
                calendarView.selectionMode = MaterialCalendarView.SELECTION_MODE_MULTIPLE

                val labelText = (activity.binding as QuasaDexBinding).labelText.text.toString()
                // labelText holds comma-separated yyyy-MM-dd dates. Each piece is trimmed and
                // parsed, and pieces that fail to parse are skipped silently, such as the single
                // empty piece of an empty label.
                val selectedDays = labelText.split(",".toRegex()).toTypedArray()

                for (day in selectedDays) {
                    try {
                        // monthValue counts 1 to 12, so 1 is subtracted to match the months used
                        // for minDate and maxDate; a parsed month 3 becomes 2.
                        val date = LocalDate.parse(
                            day.trim { it <= ' ' },
                            DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US)
                        )
                        (binding.view as MaterialCalendarView).setDateSelected(
                            CalendarDay.from(date.year, date.monthValue - 1, date.dayOfMonth), true
                        )
                    } catch (e: java.lang.Exception) {
                    }
                }

                builder.setCancelable(true)
                builder.setView(binding.root as LinearLayout)
                // The dialog can be cancelled. OK passes the calendar binding and the activity to
                // DialogClickListener kind 9, and Cancel uses DialogDismissListener kind 6.
                builder.setPositiveButton(
                    activity.getText(StringResources.ok),
                    DialogClickListener(9, binding, activity)
                )
                builder.setNegativeButton(
                    activity.getText(StringResources.cancel),
                    DialogDismissListener(6)
                )
                builder.show()
            }
            16 -> {
                // Kind 16 checks the first step's four inputs and, if all pass, moves to the next
                // step with the entered values.
                val fragment = target as WaitListStep1Fragment
                // The && chain stops at the first field that fails, in the order input2, input4,
                // input3, input1, so later fields are not validated on that click.
                if (AppHelper.validateField(
                        true,
                        (fragment.binding as DetailsBinding2).input2
                    ) && AppHelper.validateField(
                        true,
                        (fragment.binding as DetailsBinding2).input4
                    ) && AppHelper.validateField(
                        true,
                        (fragment.binding as DetailsBinding2).input3
                    ) && AppHelper.validateField(
                        true,
                        (fragment.binding as DetailsBinding2).input1
                    )
                ) {
                    val edu = (fragment.binding as DetailsBinding2).input3.text.toString()
                    val first = (fragment.binding as DetailsBinding2).input1.text.toString()
                    val last = (fragment.binding as DetailsBinding2).input4.text.toString()
                    val birthDate = (fragment.binding as DetailsBinding2).input2.text.toString()
                    val careType =
                        (fragment.binding as DetailsBinding2).spinner.selectedItem.toString()

                    // Fields map by position, not by variable name: input3 fills email, input1
                    // parentFirstName, input4 parentSurName, input2 phone, and the spinner's
                    // selection fills relationship. All other fields keep WaitListModel's
                    // defaults.
                    val entity =
                        WaitListModel().copy(
                            email = edu, parentFirstName = first, parentSurName = last,
                            phone = birthDate, relationship = careType
                        )
                    val step2Fragment = WaitListStep2Fragment()
                    val args = Bundle()
                    // The model travels as a parcelable under "waitlist_entity", the same key kind
                    // 17 reads.
                    args.putParcelable("waitlist_entity", entity)
                    step2Fragment.setArguments(args)

                    fragment.baseActivity.replaceFragment(step2Fragment, true)
                }
            }
            17 -> {
                val fragment = target as WaitListStep3Fragment

                // Kind 17 reads the model saved under "waitlist_entity"; if it is absent or not a
                // WaitListModel, the click does nothing.
                val o = fragment.requireArguments().getParcelable<Parcelable>("waitlist_entity")

                var entity: WaitListModel? = null
                if (o is WaitListModel) entity = o

                if (entity != null) {
                    // The trimmed text goes into a copy as additionalInformation; the model held
                    // in the argument bundle is left unchanged.
                    val text = (fragment.binding as SimpleInputBinding).input.text.toString().trim { it <= ' ' }
                    entity = entity.copy(additionalInformation = text)
                    // baseActivity must be a WaitListActivity, or the cast throws.
                    val vm: WaitListViewModel = (fragment.baseActivity as WaitListActivity).viewModel.value

                    // A missing preferences object or missing keys give empty centre values, never
                    // null.
                    val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
                    val centreName = AppHelper.prefs?.getString("pref_centre_name", "") ?: ""
                    // WaitListSubmitCoroutine serves as the launch block and receives the view
                    // model, centre values and completed model.
                    vm.viewModelScope.launch(
                        block = WaitListSubmitCoroutine(
                            vm, centreId, centreName, entity, null
                        )
                    )
                }
            }
            18 -> {
                // Kind 18 shows the itemPrice string array as a modal dropdown under editB.
                // PopupItemClickListener receives the values, the activity, the popup and 2.
                val activity: AddSellItemActivity = target as AddSellItemActivity

                val values = activity.resources.getStringArray(AttrRes.itemPrice)
                val popup = ListPopupWindow(activity)

                val adapter = ListingAdapter(activity, values)
                popup.setAdapter(adapter)
                popup.anchorView = (activity.binding as SpinnerFormLayout).editB

                popup.isModal = true
                popup.setOnItemClickListener(PopupItemClickListener(values, activity, popup, 2))
                popup.show()
            }
            19 -> {
                val adapter = target as OutcomeAdapter
                adapter.listener?.onItemClick(null, v!!, -1)
            }
            20 -> {
                // Kind 20 opens CameraActivity in result mode, with PDF shown and video and MP3
                // hidden. The current medias are passed as already selected, and the result
                // returns through mediaPickerLauncher.
                val activity: StaffAddDocumentActivity = target as StaffAddDocumentActivity
                val mediaPickerLauncher = activity.mediaPickerLauncher
                val medias = activity.medias

                val intent = Intent(activity, CameraActivity::class.java)
                intent.putExtra("intent_camera_show_video", false)
                intent.putExtra("intent_camera_show_pdf", true)
                intent.putExtra("intent_camera_show_mp3", false)
                intent.putExtra("intent_camera_return_result", true)
                intent.putExtra("intent_is_from_injury", false)
                intent.putExtra("intent_camera_media_selected", medias)
                mediaPickerLauncher.launch(intent)
            }
            21 -> {
                // Kind 21 adds a progress note built from the checked option's label and the
                // comment text.
                val activity: ElteRexDetailsActivity = target as ElteRexDetailsActivity
                val binding = activity.binding as FormDetailBinding2
                // With no option checked, checkedRadioButtonId is -1, findViewById returns null,
                // and the click returns without sending anything.
                val level: String = (activity.findViewById<View>(binding.optionGroup.checkedRadioButtonId) as RadioButton?)?.text
                    ?.toString() ?: return
                val comment: String = binding.searchInput.text.toString()

                val vm = activity.viewModel
                val elteRexId = activity.log.id
                val centreId = AppUtils.centreId
                val userId = AppUtils.userId
                val userToken = AppUtils.userToken
                val fullName = AppUtils.fullName
                val repository = vm.repository
                val a1 = AddProgressNoteContinuation(
                    repository, centreId, userId,
                    userToken, fullName,
                    elteRexId, level, comment, null
                )

                // The continuation is invoked with the flow collector on Dispatchers.IO, and
                // ElteRexCollector handles each emitted value for the view model.
                kotlinx.coroutines.flow.flow<Any?> { a1(this) }
                    .flowOn(Dispatchers.IO)
                    .onEach(ElteRexCollector(vm))
                    .launchIn(vm.viewModelScope)
            }
            // Kind 22 only calls show on the target.
            22 -> {
                (target as ViewModelLazy).show()
            }
            23 -> {
                // Kind 23 posts a comment only once commentInput passes validation; an invalid
                // input leaves the screen without the loading state.
                val activity = target as MarketItemDetailActivity
                if (AppHelper.validateField(true, (activity.binding as PagerScrollLayout).commentInput)) {
                    activity.showLoading()
                    val text = (activity.binding as PagerScrollLayout).commentInput.text.toString()
                    // The new comment carries its text, the poster's username and the time;
                    // other fields keep CommentModel's empty defaults.
                    val comment = CommentModel().copy(
                        comment = text, username = AppUtils.username, dateAdded = Date()
                    )
                    val vm = activity.viewModel
                    val itemId = activity.item.id
                    val userId = AppUtils.userId
                    val userToken = AppUtils.userToken
                    val fullName = AppUtils.fullName
                    val centreId = AppUtils.centreId

                    val a0 = PostMarketCommentAction(
                        vm.userRepository, userId, userToken, fullName, centreId, itemId, comment
                    )
                    // Unlike kinds 3, 6 and 21, there is no flowOn, so invoke runs in
                    // viewModelScope's own context. Each emitted ApiError is passed to
                    // loadMarketItemPrimaryContinuation.
                    kotlinx.coroutines.flow.flow<ApiError> { a0.invoke(this) }
                        .onEach { vm.loadMarketItemPrimaryContinuation(it) }
                        .launchIn(vm.viewModelScope)
                    // The keyboard is hidden right after launching, without waiting for the post
                    // to finish.
                    AppHelper.hideKeyboard(activity)
                }
            }
            24 -> {
                val adapter = target as MultiTypeListAdapter
                adapter.listener!!.onItemClick(null, v!!, 0)
            }
            25 -> {
                // Kind 25 shows a confirmation dialog with the log-out title and message. Its
                // positive action is the listener built from the activity and 2.
                val activity = target as ElteRexActivity
                val title = activity.getString(StringResources.log_out)
                val message = activity.getString(StringResources.are_you_sure_log_out)
                val ok = activity.getString(StringResources.ok)
                val cancel = activity.getString(StringResources.cancel)
                AppHelper.showConfirmDialog(
                    activity, title, message, ok, cancel,
                    ConfirmClickListener(activity, 2), null, true
                )
            }
            26 -> {
                // Kind 26 opens PushNotificationActivity, using the fragment's baseActivity as the
                // intent's context.
                val fragment = target as StaffNotificationFragment
                val activity = fragment.baseActivity
                fragment.startActivity(Intent(activity, PushNotificationActivity::class.java))
            }
            27 -> {
                // Kind 27 builds a new filter popup anchored to filterButton on every click, with
                // the activity as its listener and entries from the market_filter array.
                val activity = target as MarketListingActivity
                val popup = ViewModelLazy(
                    activity, (activity.binding as MarketListingBinding).filterButton, 0,
                    AnimationRes.Custom_Popup_Background
                )

                popup.listener = activity
                popup.inflate(ArrayRes.market_filter)
                popup.show()
            }
            28 -> {
                // Kind 28 opens a date picker on the clicked view, which must be an EditText or
                // the cast throws; the current Date() is passed as the fourth argument.
                AppHelper.showDatePicker(
                    target as EmployeeDetailsActivity, v as EditText,
                    null, Date(), true, false,
                    false, null)
            }
            else -> {
                // Any other kind toggles PriviTixActivity's filter popup: an open popup is
                // dismissed, and a closed one is rebuilt from current state and then shown.
                val activity = target as PriviTixActivity
                if (activity.filterPopup != null) {
                    if (activity.filterPopup.isShowing) {
                        activity.filterPopup.dismiss()
                    } else {
                        // The popup is rebuilt only once rooms and tags are both loaded; until
                        // then, a click on a closed popup does nothing.
                        if (activity.filterPopup != null && activity.rooms != null && activity.tags != null) {
                            // A separate inflation of layout_tablet decides the width: if it
                            // contains the layout_tablet view, listLayout's width is used,
                            // otherwise recyclerView's.
                            val popupView: View = LayoutInflater.from(activity).inflate(LayoutRes.layout_tablet, null, false)

                            val tabletView = ViewBindings.findChildViewById<View>(popupView, ViewIds.layout_tablet)
                            activity.filterPopup.width = (if (tabletView != null) (activity.binding as SearchPanelBinding).listLayout.getWidth() else (activity.binding as SearchPanelBinding).recyclerView.width)
                            (activity.dialogBinding.checkMon as CheckBox).setChecked(activity.isFilterMonChecked)
                            (activity.dialogBinding.checkTue as CheckBox).setChecked(activity.isFilterTueChecked)
                            (activity.dialogBinding.checkWed as CheckBox).setChecked(activity.isFilterWedChecked)
                            (activity.dialogBinding.checkThu as CheckBox).setChecked(activity.isFilterThuChecked)
                            (activity.dialogBinding.checkFri as CheckBox).setChecked(activity.isFilterFriChecked)
                            (activity.dialogBinding.roomChips as ChipGroup).removeAllViews()
                            // The weekday boxes reload from the saved flags, and both chip groups
                            // are emptied before refilling, so chips never pile up across
                            // openings.
                            val filterRooms: MutableList<RoomModel> = ArrayList<RoomModel>()
                            val inflater = LayoutInflater.from(activity)
                            val rooms: ArrayList<RoomModel> = activity.rooms!!

                            // Each room is cloned, and its chip and ViewClickListener kind 11
                            // receive the copy and filterRooms rather than the object held in
                            // activity.rooms.
                            for (roomModel in rooms) {
                                val newRoom: RoomModel = roomModel.clone() as RoomModel
                                val chip: Chip = LayoutBinding.bindChipChoice(inflater, activity.dialogBinding.roomChips as ChipGroup).root as Chip
                                // generateViewId gives each new chip a unique id, which ChipGroup
                                // uses to track which chips are checked.
                                chip.setId(View.generateViewId())
                                chip.setText(newRoom.roomName)
                                chip.setTag(newRoom)
                                chip.setChecked(newRoom.highlighted)
                                chip.setOnClickListener(ViewClickListener(newRoom, activity, filterRooms, 11))
                                filterRooms.add(newRoom)
                                (activity.dialogBinding.roomChips as ChipGroup).addView(chip)
                            }
                            (activity.dialogBinding.tagChips as ChipGroup).removeAllViews()
                            val filterTags: MutableList<ChildTagModel> = ArrayList<ChildTagModel>()
                            val tags: List<ChildTagModel> = activity.tags!!

                            for (childTagModel in tags) {
                                // Tags follow the same clone-and-chip pattern with
                                // ViewClickListener kind 12, and the apply button then receives
                                // both copied lists.
                                val newTag: ChildTagModel = childTagModel.clone() as ChildTagModel
                                val chip: Chip =
                                    LayoutBinding.bindChipChoice(inflater, activity.dialogBinding.tagChips as ChipGroup).root as Chip
                                chip.setId(View.generateViewId())
                                chip.setText(newTag.tag)
                                chip.setTag(newTag)
                                chip.setChecked(newTag.highlighted)
                                chip.setOnClickListener(ViewClickListener(newTag, activity, filterTags, 12))
                                filterTags.add(newTag)
                                (activity.dialogBinding.tagChips as ChipGroup).addView(chip)
                            }
                            (activity.dialogBinding.applyButton as CustomClickTextView).setOnClickListener(ViewClickListener(activity, filterRooms, filterTags, 13))
                            (activity.binding as SearchPanelBinding).searchView.clearSearch()
                            // The search is cleared and any focused view's keyboard is hidden
                            // before the dropdown opens under emptyText.
                            val view = activity.getCurrentFocus()
                            if (view != null) {
                                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                imm.hideSoftInputFromWindow(view.getWindowToken(), 0)
                            }
                            activity.filterPopup.showAsDropDown((activity.binding as SearchPanelBinding).emptyText)
                        }
                    }
                }
            }
        }
    }
}
