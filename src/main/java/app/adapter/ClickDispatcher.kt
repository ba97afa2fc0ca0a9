/*
 * Routes one View.OnClickListener implementation to one of many click behaviours, chosen by the
 * integer id given at construction. The owner and target values carry whatever objects that branch
 * needs. Each branch casts owner and target to the types it expects, so the id must match the pair
 * of objects supplied, or the click throws a ClassCastException. Most branches do one of three
 * things: flip selection state on a list item and redraw the affected rows, pass the clicked item
 * to the adapter's listener, or start another activity with preview or navigation extras. Any id
 * other than 0 to 28 takes the else branch, which reports the click to a MultiTypeAdapter listener
 * with a null item and the holder's b() value.
 */
package app.adapter

import androidx.recyclerview.widget.b
import app.account.SettingFragment
import app.accounts.adapter.AccountViewHolder
import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import au.com.dortelio.domain.model.BookingRoomModel
import au.com.dortelio.domain.model.GarnoToModel
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.domain.model.OutComeModel
import au.com.dortelio.domain.model.PublicModeListModel
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.domain.model.SleepReportRecordModel
import au.com.dortelio.domain.model.UICategory
import au.com.dortelio.domain.model.UIProduct
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.entity.UserEntity
import au.com.dortelio.ui.library.details.LibraryDetailsActivity
import au.com.dortelio.ui.lockedout.LockedOutActivity
import au.com.dortelio.ui.main.MainActivity
import au.com.dortelio.ui.medicationform.MedicationFormActivity
import au.com.dortelio.ui.preview.PreviewActivity
import au.com.dortelio.ui.publicmode.PublicModeActivity
import au.com.dortelio.ui.publicmode.PublicModeHomeFragment
import au.com.dortelio.ui.roster.RosterActivity
import au.com.dortelio.ui.view.CustomEditText
import au.com.dortelio.ui.view.SignatureView
import app.binding.DialogBinding
import childdetail.ChildDailyInfoFragment
import roster.MultiViewAdapter
import childdetail.ProfileViewHolder
import childdetail.SelectableViewHolder
import app.childdocument.ImageTextViewHolder
import app.garnoto.GarnoToFragment
import app.collage.ProductItemViewHolder
import app.binding2.SearchBarListBinding as ActivityLibraryDetailsBinding
import app.binding2.FormLayoutBinding
import app.binding2.ImageButtonTextsBinding
import app.datetime.DateUtils2 as DateUtils
import app.feedback.MultiTypeAdapter
import app.privatenotes.MediaViewHolder
import app.dortelio.helper.AppHelper
import app.dortelio.helper.AppUtils.getCentreAliasPath
import app.dortelio.helper.AppUtils.getCentreId
import app.dortelio.helper.AppUtils.getCentreLocation
import app.dortelio.helper.AppUtils.getCentreName
import app.dortelio.helper.AppUtils.getEmail
import app.dortelio.helper.AppUtils.getFirstName
import app.dortelio.helper.AppUtils.getPassword
import app.dortelio.helper.AppUtils.getStaffType
import app.dortelio.helper.AppUtils.getSurname
import app.dortelio.helper.AppUtils.getUserFocusGroup
import app.dortelio.helper.AppUtils.getUserId
import app.dortelio.helper.AppUtils.getUserToken
import app.dortelio.helper.AppUtils.getUserType
import app.dortelio.helper.AppUtils.getUsername
import qip.ImageViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.flow
import com.google.gson.JsonObject
import app.remote.SendEvents
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.syvelio.LibraryDetailsAdapter
import roster.MultiViewAdapter as MediaGridAdapter
import app.ui.medication.ActionViewHolder
import app.model.DbAccountModel
import app.publicmode.PublicModeAdapter
import app.publicmode.PublicModeItemViewHolder
import app.publicmode.VisitorItemViewHolder
import au.com.dortelio.R
import app.sms.viewholders.RadioTextViewHolder
import app.shop.ShopBannerViewHolder
import app.shop.ShopHeaderViewHolder
import app.shop.ShopProductViewHolder
import app.calvotor.SleepRecordAdapter
import app.calvotor.SleepRecordHolder as SleepRecordViewHolder
import app.fragment.SortOptionAdapter
import app.fragment.TextButtonViewHolder as SortOptionViewHolder
import app.util.EmsgSerializer
import text.StringUtils

/**
 * The three constructor values are read-only, so a listener's behaviour is fixed once it is
 * created. Owner and target are typed Any? and are checked only by the casts inside onClick.
 */
class ClickDispatcher(val id: Int, val owner: Any?, val target: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        when (id) {
            0 -> { // toggle outcome selection
                val adapter = owner as ItemAdapter
                val holder = target as CheckableImageHolder
                // The model in adapter.items is changed in place and only its row is redrawn, so
                // the bound view shows the new isSelected value. A second tap restores the
                // original state.
                val currentItem = adapter.items[holder.b()] as OutComeModel
                currentItem.isSelected = !currentItem.isSelected
                adapter.notifyItemChanged(holder.b())
            }

            1 -> { // toggle outcome selection through its check box
                val adapter = owner as ItemAdapter
                val holder = target as ClickableViewHolder
                val currentItem = adapter.items[holder.b()] as OutComeModel
                // The check box is flipped first and the model copies its new state, so the two
                // agree after the click even if they differed before it.
                holder.checkBox.isChecked = !holder.checkBox.isChecked
                currentItem.isSelected = holder.checkBox.isChecked
                adapter.notifyItemChanged(holder.b())
            }

            2 -> { //select room
                val adapter = owner as MultiViewAdapter
                val collection = adapter.filteredItems
                // Nothing happens when the filtered collection is null or empty, or when items is
                // empty.
                if (!collection.isNullOrEmpty() && adapter.items.isNotEmpty()) {
                    val holder = target as SelectableViewHolder
                    // A negative value from holder.b() is skipped rather than used as an index
                    // into items.
                    if (holder.b() >= 0) {
                        val item = adapter.items[holder.b()] as BookingRoomModel
                        // The model's highlighted flag and the check box are toggled directly,
                        // without notifying the adapter, so the row is not rebound.
                        item.highlighted = !item.highlighted
                        holder.checkBox.isChecked = !holder.checkBox.isChecked
                    }
                }
            }

            3 -> {
                val context: Context = (owner as ChildDailyInfoFragment).requireBaseActivity()
                val media = (target as ReportModel).mediaUrl
                val intent = Intent(context, PreviewActivity::class.java)
                // PreviewActivity receives the report's media URL, marked as not local, starting
                // at index 0, with skip_disk_cache false.
                intent.putExtra("intent_preview_media", media)
                intent.putExtra("intent_preview_is_local", false)
                intent.putExtra("intent_preview_media_post", 0)
                intent.putExtra("intent_preview_skip_disk_cache", false)
                context.startActivity(intent)
            }

            4 -> {
                val adapter = owner as MultiViewAdapter
                val item = adapter.items[(target as ProfileViewHolder).b()] as UserModel
                val context = adapter.context
                val intent = Intent(context, PreviewActivity::class.java)
                intent.putExtra("intent_preview_media", item.profile)
                intent.putExtra("intent_preview_is_local", false)
                intent.putExtra("intent_preview_media_post", 0)
                // Unlike branch 3, skip_disk_cache is true here, and the media value is the user's
                // profile field.
                intent.putExtra("intent_preview_skip_disk_cache", true)
                context.startActivity(intent)
            }

            5 -> {
                val adapter = owner as SortOptionAdapter
                // The previous selection is saved before it is overwritten, so both the old and
                // the new rows are redrawn. Tapping the current row notifies the same row twice.
                val old = adapter.selectedPosition
                adapter.selectedPosition = (target as SortOptionViewHolder).b()
                adapter.notifyItemChanged(old)
                adapter.notifyItemChanged(adapter.selectedPosition)
            }

            6 -> {
                val adapter = owner as ItemAdapter
                // The listener must be set before a click reaches this branch, because !! throws
                // on null. The position argument is fixed at 0 rather than the row's index.
                val listener = adapter.listener!!
                val item = adapter.items[(target as ImageTextViewHolder).b()]
                listener.onItemClick(item, v, 0)
            }

            7 -> {
                val activity = owner as LibraryDetailsActivity
                val review =
                    StringUtils.textOf((activity.binding as ActivityLibraryDetailsBinding).searchInput)
                // The review text comes from the search input, and an empty result submits
                // nothing.
                if (review.isNotEmpty()) {
                    val model = activity.viewModel
                    val bookId = target as String
                    // submitReview runs in the view model's scope, so its lifetime follows the
                    // view model rather than the activity.
                    model.viewModelScope.launch {
                        model.submitReview(bookId, review)
                    }
                }
            }

            8 -> {
                val mediaList = ArrayList<MediaModel>()
                // The single media item is wrapped in a list because the result extra carries a
                // list. The preview returns it under intent_injury_media with RESULT_OK and closes
                // at once.
                mediaList.add(owner as MediaModel)
                val intent = Intent()
                intent.putExtra("intent_injury_media", mediaList)
                val activity = target as PreviewActivity
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }

            9 -> {
                val activity = owner as RosterActivity
                val date = DateUtils.formatDate(activity.cal.time, "yyyy-MM-dd")
                // The request is sent only when the roster calendar's time formats to a non-empty
                // yyyy-MM-dd string. The dialog passed as target is dismissed after this block in
                // either case.
                if (!date.isNullOrEmpty()) {
                    val model = activity.rosterViewModel
                    // Each preference falls back to an empty string when prefs is null or the key
                    // is absent, so the request can go out with empty identifiers.
                    val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
                    val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
                    val token = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
                    // The staff member confirms the week's shifts (staff/roster/verifyshifts), the
                    // fields wrapped under "staff" as the roster's shift bid.
                    val staff = JsonObject()
                    staff.addProperty("StaffId", userId)
                    staff.addProperty("Token", token)
                    staff.addProperty("CentreId", centreId)
                    staff.addProperty("WeekStarting", date)
                    val body = JsonObject()
                    body.add("staff", staff)
                    val api = model.userStore.api
                    // The call runs on Dispatchers.IO and is collected in the view model's scope
                    // through launchIn. runSafely wraps the SendEvents call, and nothing in this
                    // branch observes the emitted result.
                    flow { emit(api.runSafely { SendEvents(api, body)() }) }
                        .flowOn(Dispatchers.IO)
                        .launchIn(model.viewModelScope)
                }
                (target as AlertDialog).dismiss()
            }

            10 -> {
                val activity = owner as LockedOutActivity
                // measure(0, 0) passes unspecified measure specs, so the popup content reports its
                // natural size before it is shown. Its measuredHeight sets the vertical offset
                // below.
                activity.accountPopup.contentView.measure(0, 0)

                val position = IntArray(2)
                // position receives the clicked view's x and y on screen.
                v.getLocationOnScreen(position)
                // The popup width becomes the clicked view's width plus the measured width of the
                // layout held in target's first.
                val width = ((target as EmsgSerializer).first as ConstraintLayout).measuredWidth
                // Set the new width
                activity.accountPopup.width = v.width + width
                val binding = activity.binding as ImageButtonTextsBinding
                // Shift the pop up to the left to align it right bottom corner
                val offsetX = position[0] + v.width - activity.accountPopup.width
                // Example: the view is at x=600, y=1000 with width 100 and height 80, the layout
                // width is 200 and the content height is 400. The popup width is 300 and offsetX
                // is 600+100-300=400, so both right edges sit at 700. offsetY is 1000-400+80=680,
                // so both bottoms align.
                val offsetY =
                    position[1] - activity.accountPopup.contentView.measuredHeight + v.height
                activity.accountPopup.showAtLocation(
                    binding.root,
                    Gravity.NO_GRAVITY,
                    offsetX,
                    offsetY
                )
            }

            11 -> {
                // The stored account row is converted into a UserEntity before its settings are
                // loaded through the locked-out screen's view model.
                val user = UserEntity(owner as DbAccountModel)
                (target as LockedOutActivity).viewModel.loadUserSettings(user)
            }

            12 -> {
                val adapter = owner as MediaGridAdapter
                val listener = adapter.listener
                if (listener != null) {
                    val holder = target as AccountViewHolder
                    // bindingAdapterPosition is read for both the lookup and the listener call, so
                    // it must be a valid index into items when the click arrives.
                    val item = adapter.items[holder.bindingAdapterPosition]
                    listener.onItemClick(item, v, holder.bindingAdapterPosition)
                }
            }

            13 -> {
                // The timeline filter key is the goal id with a goal_ prefix, so id 42 becomes
                // goal_42.
                val filter = "goal_" + (owner as GarnoToModel).id
                val context: Context = (target as GarnoToFragment).requireBaseActivity()
                val intent = Intent(context, MainActivity::class.java)
                // MainActivity opens on screen 0, flagged as not opened from a push, with that
                // filter applied.
                intent.putExtra("intent_main_screen", 0)
                intent.putExtra("intent_open_from_push", false)
                intent.putExtra("intent_timeline_filter", filter)
                context.startActivity(intent)
            }

            14 -> {
                val adapter = owner as ItemAdapter
                val holder = target as ShopHeaderViewHolder
                val item = adapter.items[holder.b()] as UICategory
                // Unlike branch 6, a missing listener is skipped silently, and the row's own index
                // from holder.b() is passed on.
                adapter.listener?.onItemClick(item, v, holder.b())
            }

            15 -> {
                val adapter = owner as ItemAdapter
                val holder = target as ShopProductViewHolder
                val item = adapter.items[holder.b()] as UIProduct
                // The same pattern as branch 14, but the item is read as a UIProduct from a
                // product row.
                adapter.listener?.onItemClick(item, v, holder.b())
            }

            16 -> {
                val adapter = owner as ItemAdapter
                val holder = target as ShopBannerViewHolder
                val item = adapter.items[holder.b()] as UIProduct
                // A banner row also yields a UIProduct, so the listener cannot tell a banner click
                // from a product click by item type alone.
                adapter.listener?.onItemClick(item, v, holder.b())
            }

            17 -> {
                val adapter = owner as LibraryDetailsAdapter
                val context = adapter.context
                val position = (target as MediaViewHolder).b()
                val intent = Intent(context, PreviewActivity::class.java)
                // The extra named intent_preview_media carries adapter.userId, and the index from
                // the media holder becomes the starting position.
                intent.putExtra("intent_preview_media", adapter.userId)
                intent.putExtra("intent_preview_is_local", false)
                intent.putExtra("intent_preview_media_post", position)
                intent.putExtra("intent_preview_skip_disk_cache", false)
                context.startActivity(intent)
            }

            18 -> {
                val fragment = owner as SettingFragment
                // The toast is shown before the copy. When the clipboard service is unavailable,
                // the as? cast gives null and the copy is skipped.
                Toast.makeText(fragment.context, "Copied to clipboard", Toast.LENGTH_SHORT).show()
                val context = fragment.requireContext()
                val text = target as String
                val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                val data = ClipData.newPlainText("Brightnest", text)
                manager?.setPrimaryClip(data)
            }

            19 -> {
                val adapter = owner as SleepRecordAdapter
                val holder = target as SleepRecordViewHolder
                val item = adapter.items[holder.b()] as SleepReportRecordModel
                // The record gets the adapter's default text as its note and the attendance date
                // as its extra note, an absent date becoming empty. Both are set before the
                // listener is called, so the listener sees these values.
                item.note = adapter.defaultText
                item.extraNote = adapter.attendanceDate.orEmpty()
                adapter.listener?.onItemClick(item, v, holder.b())
            }

            20 -> {
                val adapter = owner as MediaGridAdapter
                val holder = target as ProductItemViewHolder
                val item = adapter.items[holder.bindingAdapterPosition] as MediaModel
                val isVideo = item.isVideo
                val itemView = holder.itemView
                // A video is passed on as the single model. For any other item, the listener
                // receives MediaGridAdapter.joinMediaIds(adapter) instead of the model. Both calls
                // pass the row's itemView rather than the clicked view.
                if (isVideo) {
                    adapter.listener?.onItemClick(item, itemView, holder.bindingAdapterPosition)
                } else {
                    adapter.listener?.onItemClick(MediaGridAdapter.joinMediaIds(adapter), itemView, holder.bindingAdapterPosition)
                }
            }

            21 -> {
                val adapter = owner as MultiViewAdapter
                val item = adapter.items[(target as PublicModeItemViewHolder).b()] as PublicModeListModel
                // As in branch 6, the position argument is 0 rather than the row's index.
                adapter.listener?.onItemClick(item, v, 0)
            }

            22 -> {
                val inputAuthor = (owner as DialogBinding).extra as CustomEditText
                // Nothing happens unless validateField accepts the author input.
                if (AppHelper.validateField(true, inputAuthor)) {
                    val userIdLength = getUserId().length
                    val activity = target as PublicModeActivity
                    // A non-empty stored user id marks a signed-in user. A full account snapshot
                    // is then built from the AppUtils getters and preferences, with missing
                    // preferences defaulting to 0, false or an empty string.
                    val userDetails: DbAccountModel? = if (userIdLength > 0) {
                        DbAccountModel(
                            getUserId(), getPassword(), getUserType(),
                            getSurname(), getFirstName(), getUsername(),
                            getUserToken(), getEmail(), getStaffType(),
                            AppHelper.prefs?.getInt("pref_staff_rp_rank", 0) ?: 0,
                            AppHelper.prefs?.getBoolean("pref_staff_post_approval", false)
                                ?: false,
                            getCentreName(), getCentreId(),
                            getCentreAliasPath(), getCentreLocation(), getUserFocusGroup(),
                            activity.appSettings.authState?.j() ?: "",
                            AppHelper.prefs?.getBoolean("pref_config_development_mode", false)
                                ?: false
                        )
                    } else {
                        // With no stored user id, fetchVisitors is called with null user details.
                        null
                    }

                    activity.viewModel
                        .fetchVisitors(inputAuthor.text.toString(), userDetails)
                }
            }

            23 -> {
                val inputAuthor = (owner as DialogBinding).extra as CustomEditText
                // The form is submitted with only the author text, and the other two arguments are
                // null.
                if (AppHelper.validateField(true, inputAuthor)) {
                    (target as PublicModeHomeFragment).viewModel.submitForm(
                        inputAuthor.text.toString(), null, null
                    )
                }
            }

            24 -> {
                val dialogBinding = owner as DialogBinding
                val signatureBinding = dialogBinding.extra as DialogBinding
                val fragment = target as PublicModeHomeFragment
                // isSigned() chooses the branch. When it returns true, the must-sign message is
                // shown and nothing is uploaded. Otherwise the author input is validated and the
                // pad's bitmap is uploaded with its text.
                if ((signatureBinding.extra as SignatureView).isSigned()) {
                    fragment.requireBaseActivity().showMessage(R.string.must_sign_signature)
                } else {
                    val inputAuthor = dialogBinding.data as CustomEditText
                    if (AppHelper.validateField(true, inputAuthor)) {
                        fragment.viewModel.uploadImage(
                            inputAuthor.text.toString(),
                            (signatureBinding.extra as SignatureView).signaturePad.signatureBitmap
                        )
                    }
                }
            }

            25 -> {
                val adapter = owner as PublicModeAdapter
                val holder = target as VisitorItemViewHolder
                val currentItem = adapter.items[holder.b()] as UserModel
                // only one visitor can be selected at a time
                val visitor = adapter.selectedItem as ArrayList<UserModel>
                if (visitor.size > 0) {
                    // Tapping the already selected visitor returns early, so a selection cannot be
                    // cleared by tapping it again.
                    if (currentItem.id == visitor[0].id) {
                        return
                    }
                    // The previous visitor is unhighlighted and removed. Its row is redrawn only
                    // when selectedPosition is not negative.
                    visitor[0].highlighted = false
                    visitor.removeAt(0)
                    val old = adapter.selectedPosition
                    if (old >= 0)
                        adapter.notifyItemChanged(old)
                }
                // Example: with row 2 selected, a tap on row 5 unhighlights and redraws row 2. The
                // list then holds row 5's user, and selectedPosition becomes 5 before row 5 is
                // redrawn.
                adapter.selectedPosition = holder.b()
                visitor.add(currentItem)
                currentItem.highlighted = true
                adapter.notifyItemChanged(adapter.selectedPosition)
            }

            26 -> {
                val activity = owner as MedicationFormActivity
                val binding = activity.binding as FormLayoutBinding
                // target's first holds the medication row to delete from sectionOne.
                val layout = (target as EmsgSerializer).first as LinearLayout
                binding.sectionOne.removeView(layout)
                // After the removal, the add button is made visible on whichever row is now last.
                // The !! calls require at least one remaining child, and that child must contain
                // medication_btn_add.
                val lastChild = (activity.binding as FormLayoutBinding).sectionOne.getChildAt(
                    (activity.binding as FormLayoutBinding).sectionOne.childCount - 1
                )
                lastChild!!.findViewById<View>(R.id.medication_btn_add)!!.visibility = View.VISIBLE
            }

            27 -> {
                val holder = owner as RadioTextViewHolder
                // A negative value from holder.b() is ignored.
                if (holder.b() >= 0) {
                    val adapter = target as PublicModeAdapter
                    val selectedItem = adapter.items[holder.b()] as RoomModel
                    // Tapping an already highlighted room does nothing, so the listener fires only
                    // when the selection changes.
                    if (!selectedItem.highlighted) {
                        holder.radioButton.isChecked = true

                        // The old room is unhighlighted, and its row is redrawn at the
                        // selectedPosition still stored, before that position moves to the tapped
                        // row.
                        val old = adapter.selectedItem as RoomModel?
                        if (old != null) {
                            old.highlighted = false
                            adapter.notifyItemChanged(adapter.selectedPosition)
                        }
                        adapter.selectedItem = selectedItem
                        selectedItem.highlighted = true
                        adapter.selectedPosition = holder.b()
                        adapter.notifyItemChanged(adapter.selectedPosition)
                        // The listener receives the newly selected room with position 0.
                        adapter.listener?.onItemClick(selectedItem, v, 0)
                    }
                }
            }

            28 -> {
                val adapter = owner as ItemAdapter
                val listener = adapter.listener
                // When no listener is set, the click is ignored. Otherwise the item and the index
                // from holder.b() are passed on.
                if (listener != null) {
                    val holder = target as ActionViewHolder
                    val item = adapter.items[holder.b()]
                    listener.onItemClick(item, v, holder.b())
                }
            }

            else -> {
                (this.owner as MultiTypeAdapter).listener?.onItemClick(
                    null, v, (this.target as ImageViewHolder).b()
                )
            }
        }
    }
}
