package app.listing

import androidx.lifecycle.lifecycleScope
import app.binding2.ProfileHeaderBinding
import app.di.StringResources
import app.dortelio.helper.AppHelper
import app.dortelio.helper.AppUtils
import app.ui.BaseViewModelObserver
import au.com.dortelio.domain.model.UserModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReportObserver(val fragment: ReportListingFragment, val type: Int ) : BaseViewModelObserver(fragment) {

    override fun onSuccess(o: Any?) {
        // Type 0 delivers the menu entries, 1 the signed-in user, and any other type the unread
        // message count.
        when (type) {
            0 -> {
                super.onSuccess(o)
                val entries = o as List<ListingMenuItem>
                fragment.centreCheckInOpened = true
                (fragment.binding!! as ProfileHeaderBinding).itemList.adapter = ReportAdapter(fragment.baseActivity, entries, fragment)
            }
            1 -> {
                super.onSuccess(o)
                // The previous loadJob is cancelled first, so a repeated result never leaves two
                // tickers running.
                val userModel = o as UserModel?

                fragment.loadJob?.cancel();

                // With no user, this default message stays and no new loop is started.
                var message = "Currently not signed in anywhere"
                if (userModel != null) {
                    val prefs = AppHelper
                    prefs.putStringPref("pref_room_id", userModel.roomId)
                    prefs.putStringPref("pref_room_name", userModel.roomName)
                    message = when (userModel.status) {
                        "centre checkin" -> "Currently Checked In - No Location"
                        "signin" -> "Currently in " + userModel.roomName
                        "centre checkout" -> {
                            "Signed out of the Centre"
                        }
                        else -> "Currently not signed in anywhere"
                    }

                    // Without signedInAt, lastUpdated is 0 and the timer counts from the epoch.
                    fragment.lastUpdated = userModel.statusDate?.time ?: 0L;
                    fragment.programName = userModel.status;

                    // The loop lives until loadJob is cancelled or the fragment's lifecycleScope
                    // ends.
                    fragment.loadJob = fragment.lifecycleScope.launch(Dispatchers.IO) {
                        fragment.refreshLoop();
                    }
                }

                (fragment.binding!! as ProfileHeaderBinding).label2.text =
                    AppUtils.getFullName()
                (fragment.binding!! as ProfileHeaderBinding).label1.text = message

                AppHelper.imageLoader.loadAvatar(fragment.baseActivity, (fragment.binding!! as ProfileHeaderBinding).avatarImage, AppUtils.getUserId(), "staff", false)
            }
            else -> {
                super.onSuccess(o)
                // A null count, or a count of zero or less, leaves the list untouched.
                val unreadMsgCount = o as Int? ?: return
                if (unreadMsgCount <= 0) return


                // Nothing is updated until the type 0 result has attached a ReportAdapter.
                val adapter = (fragment.binding!! as ProfileHeaderBinding).itemList.adapter as ReportAdapter? ?: return
                val models = adapter.filteredItems
                if (models.isNullOrEmpty()) return


               // Only the first staff_message_board entry changes. Its index in filteredItems is
               // passed to notifyItemChanged as the adapter position.
               for (i in models.indices) {
                    val item: ListingMenuItem = models[i] as ListingMenuItem
                    if (item.resNameId == StringResources.staff_message_board) {
                        item.unreadMessage = unreadMsgCount
                        adapter.notifyItemChanged(i)
                        break
                    }
                }
            }
        }
    }

    override fun onEmptyResult() {
        when (type) {
            0 -> {
            }
            1 -> {
            }
            else -> {
            }
        }
    }
}
