/*
 * Routes view clicks to one of many screen-specific actions, choosing the action by the integer
 * kind given at construction and casting the stored target to the type that kind expects. Each
 * branch reads state from its target, such as view bindings, view models, intents or shared
 * preferences. It then does one of two things. It may act on the UI directly: change player track
 * parameters, open a dialog, popup menu or activity, or finish a screen. Or it builds a network
 * request, wraps it in HttpUtils, usually moves it to the IO dispatcher with FlowOps.flowOn, and
 * collects it through OnEachFlow in a view model's scope. The kind and target must match, or the
 * cast fails with ClassCastException when the click happens.
 */
package app.barchart

import app.error.ApiError
import kotlinx.coroutines.flow.FlowCollector
import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupMenu

import androidx.lifecycle.viewModelScope
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.R
import androidx.media3.ui.ControlViewLayoutManager
import androidx.media3.ui.k
import androidx.media3.ui.q_2
import androidx.media3.ui.E0
import androidx.media3.ui.F0
import androidx.media3.ui.F1
import androidx.media3.ui.H0
import androidx.media3.ui.J0
import androidx.media3.ui.Y0
import androidx.media3.ui.e
import androidx.media3.ui.toggleFullscreen

import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.base.viewmodel.DownloadViewModel
import au.com.dortelio.ui.camera.CameraActivity
import au.com.dortelio.ui.childrencollage.ChildCollageActivity
import au.com.dortelio.ui.editmedia.EditMediaActivity
import au.com.dortelio.ui.feedback.FeedbackActivity
import au.com.dortelio.ui.feedback.FeedbackViewModel
import au.com.dortelio.ui.library.add.AddLibraryItemActivity
import au.com.dortelio.ui.library.add.AddLibraryItemViewModel
import au.com.dortelio.ui.lockedout.LockedOutActivity
import au.com.dortelio.ui.medicationlist.MedicationListActivity
import au.com.dortelio.ui.messageboard.list.MessageListActivity
import au.com.dortelio.ui.parentsignchildrenin.MibeNoChildFragment
import au.com.dortelio.ui.preview.PreviewActivity
import au.com.dortelio.ui.privatenotes.add.AddPrivateNoteActivity
import au.com.dortelio.ui.programdetails.ProgramDetailActivity
import au.com.dortelio.ui.publicmode.PublicModeActivity
import au.com.dortelio.ui.publicmode.VisitorSignInFragment
import au.com.dortelio.ui.publicmode.VisitorSignOuFragment
import au.com.dortelio.ui.publicmode.VisitorSignOutViewModel
import au.com.dortelio.ui.resetpassword.ResetPasswordActivity
import au.com.dortelio.ui.responsiveperson.ResponsivePersonFragment
import au.com.dortelio.ui.staffcommunications.diary.DalveLixActivity
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.barchart.BarChart
import au.com.dortelio.ui.view.messageview.MessageView
import au.com.dortelio.ui.view.messageview.MessageViewModel

import childdetail.DialogClickListener
import childdetail.DialogDismissListener
import childdetail.ChildDailyInfoFragment
import childdetail.overviewLoader

import androidx.media3.common.Player

import app.sync.AddLibraryItemRequest
import app.sync.PostCommentContinuation
import app.sync.FeedbackSaveJob
import app.sync.CommentRepository
import app.sync.SignOutRequest
import app.sync.BookingRoomsRequest

import com.google.android.material.datepicker.n

import androidx.media3.common.TrackSelectionParameters

import java.util.Arrays

import app.dalvelix.DalveLixFragment

import widget.AnchoredPopupMenu as StyledPopupMenu

import coroutines.CoroutineLauncher
import coroutines.CoroutineDispatchers

import flow.FlowOps
import scheduling.IoDispatcher
import app.remote.HttpUtils

import app.di.StringResources
import app.di.AnimationRes
import app.di.ArrayRes

import au.com.dortelio.ui.evvelin.preview.PreviewActivity.Companion as PreviewIntents

import app.binding.DialogBinding
import app.binding2.ScalingImageFormBinding as AddLibraryItemBinding
import app.binding2.ClickEditBinding as FeedbackBinding
import app.binding2.SwipeListBinding as MedicationListBinding
import app.binding2.SignatureFormBinding3
import app.binding2.SignatureListBinding
import app.binding2.TabPagerBinding

import app.ui.click.UiUtils
import app.messageview.MessageActionListener
import app.messageview.CollectOFlowJob
import app.messageview.PopupMenuClickListener
import app.dortelio.helper.AppHelper
import app.dortelio.helper.AppUtils
import app.holder.AddressFormatter
import flows.OnEachFlow
import app.media.PreviewFragment
import app.medication.MedicationDetailFragment
import app.publicmode.PublicModeTimer
import app.publicmode.visitorSignOutCoroutine2
import app.shop.ShopFragment
import app.shop.ProductDetailFragment
import app.shop.MediaPageFragment
import app.track.DownloadLoader
import app.ui.medication.MedicationMenuListener
import app.feedback2.FeedbackLoader
import app.fragment.person.UvAlertDialogFragment
import app.ui.BaseBindingFragment as ActivityDialogCallback
import androidx.core.content.ContextCompat
import app.adapter.ClickDispatcher as MultiClickListener
import app.library.AddLibraryItemResultHandler

/**
 * Holds one click action. kind picks the branch in onClick and target is the object that branch
 * casts and acts on. Both are fixed for the listener's lifetime, so each button needs its own
 * instance. Any kind not matched by an explicit branch, including values above 28 or below 0, runs
 * the feedback branch, whose target must be a FeedbackActivity.
 */
public class ClickDispatcher(public val kind: Int, public val target: Any) : View.OnClickListener {

    /**
     * Takes a chart and a model but passes on only the chart, as the target of kind 0.
     * barChartModel is not stored.
     */
    public constructor(chart: BarChart, barChartModel: BarChartModel) : this(0, chart)

    /**
     * view may be null for most kinds. Kinds 3 and 5 dereference it with !!, and kind 21 casts it
     * to EditText, so for those kinds it must be the clicked, non-null view of that type. Every
     * branch returns after its work, so at most one action runs per click.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val i = BarChart.DEFAULT_VALUE
                val chart = target as BarChart
                return
            }
            1 -> {
                (target as PlayerControlView).toggleFullscreen(view)
                return
            }
            // Acts only when F1 is non-null and, viewed as a Player, reports command 29 as
            // available. The null check runs first so the cast is never applied to null. If the
            // check fails, nothing changes and J0 is not dismissed.
            2 -> {
                val adapter = target as k
                val exoPlayer2 = adapter.C0
                val tracks = exoPlayer2.F1
                // 29: command for changing the track selection parameters
                if (tracks != null && (tracks as Player).isCommandAvailable(29)) {
                    val parameters = (exoPlayer2.F1 as Player).trackSelectionParameters
                    val player = exoPlayer2.F1
                    // buildUpon starts from the current parameters, so only the override clearing
                    // and the re-enabling of track type 1 differ. Every other selection the player
                    // already had is kept.
                    val builder: TrackSelectionParameters.Builder = parameters.buildUpon()
                    builder.clearOverridesOfType(1)
                    builder.setTrackTypeDisabled(1, false)
                    val newParameters: TrackSelectionParameters = builder.build()
                    (player as Player).trackSelectionParameters = newParameters
                    // Writes the localized auto label into slot 1 of E0.Y after the new parameters
                    // are applied, then dismisses J0.
                    val string = exoPlayer2.getResources().getString(R.string.exo_track_selection_auto)
                    exoPlayer2.E0.Y[1] = string
                    exoPlayer2.J0.dismiss()
                }
                return
            }
            3 -> {
                // position of this holder inside its own adapter, -1 when unbound
                val index: Int
                val holder = target as q_2
                val bindingAdapter = holder.O0
                val recyclerView = holder.N0
                val adapter = if (bindingAdapter != null && recyclerView != null) recyclerView.getAdapter() else null
                if (adapter != null) {
                    // getChildAdapterPosition returns -1 when the clicked view's holder has no
                    // adapter position, for example during a layout change. That case is treated
                    // like an unbound holder.
                    val adapterPosition = holder.N0.getChildAdapterPosition(view!!)
                    if (adapterPosition != -1 && holder.O0 === adapter) {
                        index = adapterPosition
                    } else {
                        index = -1
                    }
                } else {
                    index = -1
                }
                val exoPlayer2 = holder.T0
                val preferenceViewHolder = exoPlayer2.Y0
                // Worked example: a click on the row at position 0 calls e with F0, position 1
                // calls e with H0, and position -1 or 2 and above only dismisses J0.
                if (index == 0) {
                    exoPlayer2.e(exoPlayer2.F0, preferenceViewHolder)
                } else if (index == 1) {
                    exoPlayer2.e(exoPlayer2.H0, preferenceViewHolder)
                } else {
                    exoPlayer2.J0.dismiss()
                }
                return
            }
            // Follows the same guard and rebuild steps as kind 2, but for track type 3. It clears
            // the overrides of that type and sets the ignored text selection flags to -3. It does
            // not touch the disabled state or write any label, and J0 is dismissed only when the
            // guard passes.
            4 -> {
                val adapter: k = target as k
                val exoPlayer2 = adapter.C0
                val tracks = exoPlayer2.F1
                if (tracks != null && (tracks as Player).isCommandAvailable(29)) {

                    val parameters = (exoPlayer2.F1 as Player).trackSelectionParameters
                    val player = exoPlayer2.F1
                    val builder: TrackSelectionParameters.Builder = parameters.buildUpon()
                    builder.clearOverridesOfType(3)
                    builder.setIgnoredTextSelectionFlags(-3)
                    val newParameters: TrackSelectionParameters = builder.build()
                    (player as Player).trackSelectionParameters = newParameters
                    exoPlayer2.J0.dismiss()
                }
                return
            }
            5 -> {
                // g() always runs first. After it, the overflow-show button starts q and the
                // overflow-hide button starts r. Any other view id only runs g().
                val controller: ControlViewLayoutManager = target as ControlViewLayoutManager
                controller.g()
                if (view!!.id == R.id.exo_overflow_show) {
                    controller.q.start()
                } else if (view.id == R.id.exo_overflow_hide)
                    controller.r.start()
                return
            }
            // Fetches data for the fragment's current child. Centre id, user id and token come
            // from shared preferences, and each falls back to an empty string when prefs is null
            // or the key is missing.
            6 -> {
                val fragment = target as ChildDailyInfoFragment
                val model = fragment.childDetailViewModel
                val child = fragment.child
                val prefs = AppHelper.prefs
                val centreId: String = prefs?.getString("pref_centre_id", "") ?: ""
                val prefs2 = AppHelper.prefs
                val userId: String = prefs2?.getString("pref_user_id", "") ?: ""
                val prefs3 = AppHelper.prefs
                val userToken: String = prefs3?.getString("pref_user_tkn", "") ?: ""
                // The BookingRoomsRequest is built inside the block handed to HttpUtils, so it is
                // created only when that block runs, with values captured at the moment of the
                // click.
                val request: suspend FlowCollector<ApiError>.() -> Unit = { BookingRoomsRequest(model.repository, centreId, userId, userToken, child.id) }
                val flow = FlowOps.flowOn(HttpUtils(request), scheduling.IoDispatcher.INSTANCE)
                val loader = model.overviewLoader()
                // Each emission of the IO-bound flow goes to the loader from overviewLoader.
                // launchIn ties the collection to viewModelScope, so it is cancelled when the view
                // model is cleared.
                FlowOps.launchIn(OnEachFlow(flow, loader), model.viewModelScope)
                return
            }
            7 -> {
                // Saves a new library item only after nameInput passes validation. If validation
                // fails, nothing is sent.
                val activity: AddLibraryItemActivity = target as AddLibraryItemActivity
                if (AppHelper.validate(true, (activity.getBinding() as AddLibraryItemBinding).nameInput)) {
                    if (AppHelper.validate(true, (activity.getBinding() as AddLibraryItemBinding).nameInput)) {
                        // The item id is carried as a string tag on itemTagView. When that string
                        // is empty, the library_item_not_found message is shown and no request is
                        // built.
                        val itemId: String =
                            (activity.getBinding() as AddLibraryItemBinding).itemTagView.getTag().toString()
                        if (itemId.length == 0) {
                            activity.showMessage(StringResources.library_item_not_found)
                        } else {
                            val itemName: String =
                                (activity.getBinding() as AddLibraryItemBinding).nameInput.getText().toString()
                            val mediaFolder: String =
                                (activity.getBinding() as AddLibraryItemBinding).folderInput.getText().toString()
                            val description: String =
                                (activity.getBinding() as AddLibraryItemBinding).descriptionInput.getText().toString()
                            // The picture view's tag string is passed on unchanged as the media
                            // list, next to the text from the name, folder and description inputs.
                            val mediaList: String =
                                (activity.getBinding() as AddLibraryItemBinding).pictureView.getTag().toString()
                            val libraryItemViewModel: AddLibraryItemViewModel =
                                activity.viewModel
                            // Reads centre id, user id, token and centre name from shared
                            // preferences. Each one falls back to an empty string when prefs or
                            // the stored value is null.
                            val prefs = AppHelper.prefs
                            val centreId: String? = prefs?.getString("pref_centre_id", "")
                            val centreId2: String = centreId ?: ""
                            val prefs2 = AppHelper.prefs
                            val userId: String? = prefs2?.getString("pref_user_id", "")
                            val userId2: String = userId ?: ""
                            val prefs3 = AppHelper.prefs
                            val userToken: String? = prefs3?.getString("pref_user_tkn", "")
                            val userToken2: String = userToken ?: ""
                            val prefs4 = AppHelper.prefs
                            val centreName: String? = prefs4?.getString("pref_centre_name", "")
                            val centreName2: String = centreName ?: ""
                            val request = AddLibraryItemRequest(
                                libraryItemViewModel.repository,
                                centreId2,
                                userId2,
                                userToken2,
                                centreName2,
                                itemName,
                                mediaList,
                                mediaFolder,
                                description,
                                itemId
                            )
                            // The request runs on the IO dispatcher. AddLibraryItemResultHandler
                            // receives each emission in the view model's scope, so it outlives
                            // this click but not the view model.
                            val flow = FlowOps.flowOn(HttpUtils(request), IoDispatcher.INSTANCE)
                            val handler = AddLibraryItemResultHandler(libraryItemViewModel)
                            FlowOps.launchIn(OnEachFlow(flow, handler), libraryItemViewModel.viewModelScope)
                        }
                    } else {
                        return
                    }
                }
                return
            }
            8 -> {

                (target as ResetPasswordActivity).validateAndSubmit()
                return
            }
            9 -> {
                // A new dialog is created on every click. It is shown through the fragment's child
                // fragment manager, so it belongs to that fragment rather than to the activity.
                val dialog = UvAlertDialogFragment()
                val fragmentManager = (target as ResponsivePersonFragment).childFragmentManager
                dialog.show(fragmentManager, "UvAlertWebViewDialog")
                return
            }
            10 -> {
                (target as UvAlertDialogFragment).dismiss()
                return
            }
            11 -> {

                val picker: n = target as n
                picker.O0()
                return
            }
            12 -> {

                (target as PreviewActivity).finish()
                return
            }
            // On API 30 and below, saving needs WRITE_EXTERNAL_STORAGE. If it is not granted, the
            // branch only launches the permission request and returns. The download is not started
            // here, so whatever should follow the grant happens outside this listener. From API 31
            // on, there is no check.
            13 -> {
                val sdkInt = Build.VERSION.SDK_INT
                val fragment = target as PreviewFragment
                if (sdkInt <= 30) {
                    val elements = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")
                    val activity = fragment.baseActivity
                    // Copies the one-element array. The loop returns on the first permission whose
                    // check result is not 0, which is PackageManager.PERMISSION_GRANTED.
                    val permissions = Arrays.copyOf(elements, 1)
                    for (permission in permissions) {
                        if (ContextCompat.checkSelfPermission(activity, permission) != 0) {
                            fragment.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
                            return
                        }
                    }
                }
                // Worked example: on API 29 with the permission granted, or on any API above 30,
                // fragment.url is turned into a list by AddressFormatter.toList. DownloadLoader is
                // then launched in the download view model's scope.
                val value: DownloadViewModel = fragment.viewModel
                val urlList = AddressFormatter.toList(fragment.url)
                CoroutineLauncher.launch(value.viewModelScope, null, null, { DownloadLoader(value, urlList) }, 3)
                return
            }
            14 -> {

                // Asks for confirmation before logging out. The log_out and are_you_sure_log_out
                // strings fill the dialog, and the answer goes to an ActivityDialogCallback
                // created with the activity and 2.
                val activity = target as LockedOutActivity
                val message: String = activity.getString(StringResources.log_out)
                val confirmText: String = activity.getString(StringResources.are_you_sure_log_out)
                val okString: String = activity.getString(StringResources.ok)
                val cancelString: String = activity.getString(StringResources.cancel)
                val showDialog = ActivityDialogCallback(activity, 2)
                AppHelper.showConfirmDialog(activity, message, confirmText, okString, cancelString, showDialog, null, true)
                return
            }
            15 -> {
                // Opens EditMediaActivity with video allowed and the note's current medias
                // preselected. The launch goes through mediaLauncher, so the edited selection
                // comes back to the activity as a result.
                val activity = target as AddPrivateNoteActivity
                val launcher = activity.mediaLauncher
                val medias = activity.medias
                val intent = Intent(activity, EditMediaActivity::class.java)
                intent.putExtra("intent_camera_show_video", true)
                intent.putExtra("intent_camera_media_selected", medias)
                launcher.launch(intent)
                return
            }
            16 -> {

                // Acts only when the fragment has a product and its parent fragment is a
                // ShopFragment. Otherwise the click is ignored without a message.
                val fragment: ProductDetailFragment = target as ProductDetailFragment
                val product = fragment.product
                if (product != null) {
                    val parent = fragment.parentFragment
                    if (parent is ShopFragment) {
                        parent.openProductDetail(product)
                    }
                }
                return
            }
            17 -> {
                val fragment: MediaPageFragment = target as MediaPageFragment
                // mediaList must be set before this click, because it is dereferenced with !!. The
                // preview opens at the fragment's current position.
                fragment.startActivity(PreviewIntents.newIntent(fragment.baseActivity, fragment.mediaList!!, fragment.position))
                return
            }
            18 -> {
                val i = au.com.dortelio.ui.evvelin.preview.PreviewActivity.DEFAULT_POSITION
                (target as au.com.dortelio.ui.evvelin.preview.PreviewActivity).finish()
                return
            }
            19 -> {
                // Opens CameraActivity for photos only: video, PDF and MP3 are switched off, a
                // result is requested, and the injury flag is false. The program's current items
                // are passed as the preselected media. The result returns through resultLauncher.
                val activity: ProgramDetailActivity = target as ProgramDetailActivity
                val launcher = activity.resultLauncher
                val arrayList = activity.items
                val intent: Intent = Intent(activity, CameraActivity::class.java)
                intent.putExtra("intent_camera_show_video", false)
                intent.putExtra("intent_camera_show_pdf", false)
                intent.putExtra("intent_camera_show_mp3", false)
                intent.putExtra("intent_camera_return_result", true)
                intent.putExtra("intent_is_from_injury", false)
                intent.putExtra("intent_camera_media_selected", arrayList)
                launcher.launch(intent)
                return
            }
            20 -> {
                val i = ChildCollageActivity.DEFAULT_VALUE
                // Uses the same storage-permission gate as kind 13, on API 30 and below. Here a
                // missing grant launches pickerLauncher, and a granted or unneeded permission goes
                // straight to downloadSelected.
                val activity: ChildCollageActivity = target as ChildCollageActivity
                if (Build.VERSION.SDK_INT <= 30) {
                    val permissions =
                        Arrays.copyOf(arrayOf<String>("android.permission.WRITE_EXTERNAL_STORAGE"), 1)
                    for (permission in permissions) {
                        if (ContextCompat.checkSelfPermission(activity, permission) != 0) {
                            activity.pickerLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
                            return
                        }
                    }
                }
                activity.downloadSelected()
                return
            }
            21 -> {

                // The clicked view itself must be the EditText that receives the picked date,
                // because it is cast before the date picker is shown.
                val fragment: MedicationDetailFragment = target as MedicationDetailFragment
                AppHelper.showDatePicker(
                    fragment.baseActivity,
                    view as EditText,
                    null,
                    null,
                    false,
                    true,
                    false,
                    null)
                return
            }
            22 -> {
                // If the primary navigation fragment is a MibeNoChildFragment, the tap only
                // reloads child permissions. Otherwise it counts toward the hidden staff PIN
                // dialog.
                val activity: PublicModeActivity = target as PublicModeActivity
                val navHostFragment = activity.navHostFragment
                val childFragmentManager = navHostFragment.childFragmentManager
                val primaryNavigationFragment = childFragmentManager.primaryNavigationFragment
                if (primaryNavigationFragment is MibeNoChildFragment) {
                    primaryNavigationFragment.loadChildPermissions()
                } else {
                    // the staff PIN dialog opens after three taps in a row
                    val i2 = activity.navState
                    activity.navState = i2 + 1
                    // Every counted tap cancels the previous timer and stores a fresh
                    // PublicModeTimer in lifecycleObserver, so at most one timer held there is
                    // running at a time.
                    val lifecycle = activity.lifecycleObserver
                    if (lifecycle != null) {
                        lifecycle.cancel()
                        activity.lifecycleObserver = null
                    }
                    val publicModeTimer = PublicModeTimer(activity)
                    activity.lifecycleObserver = publicModeTimer
                    publicModeTimer.start()
                    // Worked example: navState goes from 0 to 1 on the first tap and to 2 on the
                    // second. On the third tap it reaches 3, is reset to 0, and the dialog is
                    // built and shown.
                    if (activity.navState >= 3) {
                        activity.navState = 0
                        val builder = AlertDialog.Builder(activity)
                        val dialogPinBinding = DialogBinding.inflatePinDialog(activity.layoutInflater)
                        val string = activity.getString(StringResources.staff_enter_pin)
                        (dialogPinBinding.titleView as CustomTextView).setText(string)
                        // The PIN dialog cannot be dismissed by back or an outside tap. It closes
                        // through the cancel button's DialogDismissListener. The confirm button
                        // gets a separate app.adapter.ClickDispatcher with kind 22, the binding
                        // and the activity.
                        builder.setCancelable(false)
                        builder.setView(dialogPinBinding.rootLayout as LinearLayout)
                        val create = builder.create()
                        UiUtils.adjustDialogWindow(create)
                        (dialogPinBinding.confirmButton as CustomClickTextView)
                            .setOnClickListener(MultiClickListener(22, dialogPinBinding, activity))
                        (dialogPinBinding.cancelButton as CustomClickTextView).setOnClickListener(
                            DialogDismissListener(create, 4)
                        )
                        create.show()
                    }
                }
                return
            }
            23 -> {
                // Sign-in continues only when phoneInput is valid and a signature has been drawn.
                // A blank signature shows must_sign_signature and stops.
                val fragment: VisitorSignInFragment = target as VisitorSignInFragment
                if (AppHelper.validate(true, (fragment.binding!! as SignatureFormBinding3).phoneInput)) {
                    if ((fragment.binding!! as SignatureFormBinding3).signatureView.isEmpty()) {
                        fragment.showMessage(StringResources.must_sign_signature)
                    } else {
                        val prefs3 = AppHelper.prefs
                        // When the visitor photo feature flag is on, every requested permission
                        // must be granted before launchImageCropper runs. Any missing one launches
                        // requestLauncher with the full array and returns. When the flag is off or
                        // missing, sign-in is submitted straight away.
                        if (prefs3?.getBoolean("PREF_CONFIG_FEATURE_VISITOR_PHOTO", false) ?: false) {

                            // Worked example: on API 30 both CAMERA and WRITE_EXTERNAL_STORAGE are
                            // checked, while on API 34 only CAMERA is checked.
                            val requested = if (Build.VERSION.SDK_INT <= 30) arrayOf<String>("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE") else arrayOf<String>("android.permission.CAMERA")
                            val activity = fragment.baseActivity
                            val permissions = Arrays.copyOf(requested, requested.size)
                            for (permission in permissions) {
                                if (ContextCompat.checkSelfPermission(activity, permission) != 0) {
                                    fragment.requestLauncher.launch(requested)
                                    return
                                }
                            }
                            fragment.launchImageCropper()
                            return
                        }
                        fragment.showProgressDialog()
                        // An empty path here means no photo is sent.
                        fragment.submitSignIn("")
                    }
                }
                return
            }
            24 -> {
                var alias = ""
                val fragment = target as VisitorSignOuFragment
                // visitorAdapter and binding must be non-null here, because both are dereferenced
                // with !!. Only the first selected entry is used, and it must be a UserModel.
                val visitorAdapter = fragment.visitorAdapter!!
                val list = visitorAdapter.selectedItem as ArrayList<*>
                // With no visitor picked nothing happens. Otherwise the picked visitor is signed out.
                if (!list.isEmpty()) {
                    if ((fragment.binding!! as SignatureListBinding).signatureView.isEmpty()) {
                        fragment.showMessage(StringResources.must_sign_signature)
                    } else {
                        fragment.showProgressDialog()
                        val signatureBitmap = (fragment.binding!! as SignatureListBinding).signatureView
                            .getSignaturePad().getSignatureBitmap()
                        val visitorId = (list.get(0) as UserModel).id
                        val value = fragment.viewModel
                        // The upload folder is the centre alias followed by a slash. For example,
                        // alias "abc" gives "abc/", and a missing alias or missing prefs gives
                        // "/".
                        val prefs = AppHelper.prefs
                        if (prefs != null) {
                            val string = prefs.getString("pref_centre_alias", "")
                            if (string != null) {
                                alias = string
                            }
                        }
                        val folder = alias + "/"
                        val request: suspend FlowCollector<ApiError>.() -> Unit = { SignOutRequest(value.signOutRepository, signatureBitmap, folder, visitorId) }
                        // Each emission goes to the view model's visitorSignOutCoroutine2. No
                        // flowOn is applied to this flow, and it is collected in the view model's
                        // scope.
                        FlowOps.launchIn(OnEachFlow(HttpUtils(request)) { value.visitorSignOutCoroutine2(it) }, value.viewModelScope)
                    }
                }
                return
            }
            25 -> {
                val messageView: MessageView = target as MessageView
                val accountMessageBinding = messageView.binding
                // Posts searchInput's text as a comment on the shown message, but only when that
                // input passes validation.
                if (AppHelper.validate(true, accountMessageBinding.searchInput)) {
                    val search: MessageActionListener = messageView.listener
                    val message = messageView.message
                    val messageId = message.messageId
                    // The view's listener must be a MessageListActivity, because the cast is
                    // unchecked. That activity supplies the keyboard handling and the view model.
                    val activityMessage: MessageListActivity = (search as MessageListActivity)
                    // The soft keyboard is hidden only when some view in the activity has focus,
                    // since its window token is needed for the call.
                    val currentFocus = activityMessage.currentFocus
                    if (currentFocus != null) {
                        val systemService = activityMessage.getSystemService("input_method")
                        (systemService as InputMethodManager)
                            .hideSoftInputFromWindow(currentFocus.windowToken, 0)
                    }
                    val messageViewModel: MessageViewModel = activityMessage.messageViewModel
                    val prefs = AppHelper.prefs
                    val centreId: String = prefs?.getString("pref_centre_id", "") ?: ""
                    val prefs2 = AppHelper.prefs
                    val userId: String = prefs2?.getString("pref_user_id", "") ?: ""
                    val prefs3 = AppHelper.prefs
                    val userToken: String = prefs3?.getString("pref_user_tkn", "") ?: ""
                    val request = PostCommentContinuation(
                        messageViewModel.repository,
                        centreId,
                        userId,
                        userToken,
                        message,
                        accountMessageBinding.searchInput.text.toString(),
                        null
                    )
                    // Centre id, user id and token fall back to empty strings. The comment request
                    // runs on the IO dispatcher, and CollectOFlowJob receives its emissions in the
                    // message view model's scope.
                    val flow = FlowOps.flowOn(HttpUtils(request), IoDispatcher.INSTANCE)
                    val loader = CollectOFlowJob(messageViewModel, null)
                    FlowOps.launchIn(OnEachFlow(flow, loader), messageViewModel.viewModelScope)
                    return
                }
                return
            }
            26 -> {

                val activity: MedicationListActivity = target as MedicationListActivity
                val filterTitle = (activity.getBinding() as MedicationListBinding)
                val customPopupWindowBackground = AnimationRes.Custom_Popup_Background
                val buttonFilterView: CustomTextView = filterTitle.filterButton
                // The popup is anchored to filterButton with the custom popup background. Its menu
                // comes from medication_list_filter, and MedicationMenuListener handles the chosen
                // item.
                val popupMedicationFilter = StyledPopupMenu(activity, buttonFilterView, 0, customPopupWindowBackground)
                popupMedicationFilter.menuItemClickListener = MedicationMenuListener(activity)
                popupMedicationFilter.inflate(ArrayRes.medication_list_filter)
                popupMedicationFilter.show()
                return
            }
            27 -> {

                val activity = target as DalveLixActivity
                val tabBinding = activity.getBinding() as TabPagerBinding
                val customPopupWindowBackground = AnimationRes.Custom_Popup_Background
                val filterView: CustomTextView = tabBinding.filterButton
                // The five-argument PopupMenu takes the gravity and the default style attribute as
                // 0 and uses the custom background as its style resource.
                val popupEventFilter: PopupMenu =
                    PopupMenu(activity, filterView, 0, 0, customPopupWindowBackground)
                popupEventFilter.setOnMenuItemClickListener(
                    PopupMenuClickListener(1, activity)
                )
                // The menu follows the current pager page. Page 1 inflates task_filter, and any
                // other page, such as 0 or 2, inflates diary_filter.
                val position: Int = (activity.getBinding() as TabPagerBinding).viewPager.currentItem
                if (position == 1) {
                    popupEventFilter.inflate(ArrayRes.task_filter)
                } else {
                    popupEventFilter.inflate(ArrayRes.diary_filter)
                }
                popupEventFilter.show()
                return
            }
            28 -> {
                // Asks whether to add events to the calendar. DialogClickListener, created with 13
                // and the fragment, receives the answer, so this branch itself changes nothing.
                val fragment: DalveLixFragment = target as DalveLixFragment
                val activity = fragment.baseActivity
                val title: String = fragment.getString(StringResources.calendar)
                val message: String = fragment.getString(StringResources.add_events_to_calendar)
                val okString: String = fragment.getString(StringResources.ok)
                val cancelString: String = fragment.getString(StringResources.cancel)
                val callBack: DialogClickListener = DialogClickListener(13, fragment)
                AppHelper.showConfirmDialog(activity, title, message, okString, cancelString, callBack, null, true)
                return
            }
            else -> {
                val feedbackType = FeedbackActivity.DEFAULT_FEEDBACK_TYPE
                val activity = target as FeedbackActivity
                // Feedback is saved only when inputField is valid and the launching intent carries
                // intent_curriculum_program_id. If the extra is missing, the click does nothing.
                if (AppHelper.validate(true, (activity.getBinding() as FeedbackBinding).inputField)) {
                    val intent = activity.intent
                    val programId =
                        intent.getStringExtra("intent_curriculum_program_id")
                    if (programId != null) {
                        val feedbackViewModel = activity.viewModel
                        val feedbackText =
                            (activity.getBinding() as FeedbackBinding).inputField.getText().toString()
                        val feedbackType2 = activity.feedbackType
                        // Unlike the other request branches, the credentials and the owner's name
                        // and type come from AppUtils rather than from direct preference reads.
                        val centreId = AppUtils.getCentreId()
                        val userId = AppUtils.getUserId()
                        val userToken = AppUtils.getUserToken()
                        val ownerName = AppUtils.getFullName()
                        val ownerType = AppUtils.getUserType()
                        // The save job uses the activity's feedbackType, not the companion default
                        // read above. Its CommentRepository is built over the view model
                        // repository's api.
                        val feedbackSaveRequest = FeedbackSaveJob(
                            feedbackType2,
                            CommentRepository(feedbackViewModel.repository.api),
                            centreId,
                            userId,
                            userToken,
                            feedbackText,
                            ownerName,
                            ownerType,
                            programId
                        )
                        // HttpUtils runs the save job's run with its collector. The flow is moved
                        // to the IO dispatcher, and FeedbackLoader receives its emissions in the
                        // feedback view model's scope.
                        val httpUtils = HttpUtils<ApiError> { feedbackSaveRequest.run(it) }
                        val defaultDispatcher = CoroutineDispatchers.defaultDispatcher
                        val flow = FlowOps.flowOn(httpUtils, IoDispatcher.INSTANCE)
                        FlowOps.launchIn(
                            OnEachFlow(flow, FeedbackLoader(feedbackViewModel)),
                            feedbackViewModel.viewModelScope
                        )
                    }
                } else {
                    return
                }
            }
        }
    }
}
