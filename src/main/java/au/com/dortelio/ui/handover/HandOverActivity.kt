/*
 * Builds and drives a hand-over form screen. inflateBinding looks up every required child view and
 * fails with the missing view's resource name. initData starts loading session data into the view
 * model, and initListeners routes the view model's uiState and events to callbacks bound to this
 * activity. initObservers wires click listeners and text watchers onto the fields.
 * navigateToLoginScreen reads those fields, trims the notes, joins each note with its time as
 * "time - note", and launches a submit coroutine for the child picked in the spinner, which needs
 * userList to have been filled first.
 */
package au.com.dortelio.ui.handover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.view.CustomEditText
import au.com.dortelio.ui.view.CustomTextView
import com.google.android.gms.internal.ads.j10
import com.google.android.gms.internal.ads.na_2
import coroutines.CoroutineLauncher
import app.binding2.FormEditBinding
import flow.FlowUtils
import app.handover.HandOverClickListener
import app.handover.HandOverDataSupplier
import app.handover.HandOverLoadCallback
import app.handover.HandOverRefreshCoroutine
import app.handover.HandOverSubmitCoroutine
import app.lanreza.FieldTextWatcher
import app.ads2.SuppliedViewModelLazy
import app.dortelio.helper.AppHelper
import app.di.DrawableRes
import app.di.LayoutRes
import app.di.StringResources
import app.di.ViewIds
import app.holder.FlowCollector

class HandOverActivity : Hilt_HandOverActivity<FormEditBinding>() {
    /**
     * Backs the child selection: navigateToLoginScreen does nothing while this is null and reads
     * the item at the spinner's selected position.
     */
    var userList: List<UserModel>? = null
    /**
     * Created lazily on first access through SuppliedViewModelLazy, which receives three
     * HandOverDataSupplier instances tied to this activity that differ only in their index
     * argument.
     */
    private val viewModel: HandOverViewModel by
        SuppliedViewModelLazy(
            HandOverViewModel::class,
            HandOverDataSupplier(this, 1),
            HandOverDataSupplier(this, 0),
            HandOverDataSupplier(this, 2),
        )

    /**
     * Inflates the layout without a parent and binds it field by field; the first child id that
     * cannot be found stops the lookup.
     */
    override fun inflateBinding(): FormEditBinding {
        val view = layoutInflater.inflate(LayoutRes.activity_handover, null, false)
        // id of the view currently being looked up, reported when it is missing
        var id = ViewIds.fragment_banner_ads
        // Each return@run leaves this block when a view is missing and falls through to the throw
        // below, with id still holding that view's id.
        run {
            // The banner container is only checked for presence; it is not passed into the
            // binding.
            if ((ViewBindings.findChildViewById(view, id) as FragmentContainerView?) == null) return@run
            id = ViewIds.handover_edt_bottle
            val bottleEdit = ViewBindings.findChildViewById(view, id) as CustomEditText? ?: return@run
            id = ViewIds.handover_edt_breakfast
            val breakfastEdit = ViewBindings.findChildViewById(view, id) as CustomEditText? ?: return@run
            id = ViewIds.handover_edt_comment
            val commentEdit = ViewBindings.findChildViewById(view, id) as CustomEditText? ?: return@run
            id = ViewIds.handover_edt_nappy
            val nappyEdit = ViewBindings.findChildViewById(view, id) as CustomEditText? ?: return@run
            id = ViewIds.handover_edt_time_bottle
            val bottleTimeEdit = ViewBindings.findChildViewById(view, id) as CustomEditText? ?: return@run
            id = ViewIds.handover_edt_time_breakfast
            val breakfastTimeEdit = ViewBindings.findChildViewById(view, id) as CustomEditText? ?: return@run
            id = ViewIds.handover_edt_time_nappy
            val nappyTimeEdit = ViewBindings.findChildViewById(view, id) as CustomEditText? ?: return@run
            id = ViewIds.handover_edt_time_woke
            val wokeTimeEdit = ViewBindings.findChildViewById(view, id) as CustomEditText? ?: return@run
            id = ViewIds.handover_imv_clear_bf
            val clearBreakfastImage = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@run
            id = ViewIds.handover_imv_clear_bottle
            val clearBottleImage = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@run
            id = ViewIds.handover_imv_clear_nappy
            val clearNappyImage = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@run
            id = ViewIds.handover_imv_clear_time
            val clearTimeImage = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@run
            id = ViewIds.layout_spinners
            val spinnersView: View = ViewBindings.findChildViewById(view, id) ?: return@run
            val spinners = j10.a(spinnersView)
            id = ViewIds.layout_toolbar
            val toolbarView: View = ViewBindings.findChildViewById(view, id) ?: return@run
            na_2.b(toolbarView)
            // run is inline, so this return leaves inflateBinding itself, and the throw below is
            // reached only after a failed lookup. The root is cast to LinearLayout, so a different
            // root type fails here with a cast error instead.
            return FormEditBinding(
                view as LinearLayout,
                bottleEdit,
                breakfastEdit,
                commentEdit,
                nappyEdit,
                bottleTimeEdit,
                breakfastTimeEdit,
                nappyTimeEdit,
                wokeTimeEdit,
                clearBreakfastImage,
                clearBottleImage,
                clearNappyImage,
                clearTimeImage,
                spinners
            )
        }
        // Turns the failing id into its resource name so the exception message names the view that
        // was not found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Reads the stored centre id, user id and token. Each falls back to an empty string when the
     * preferences object or the entry is missing, and the session data flow is then collected for
     * those values.
     */
    override fun initData(savedInstanceState: Bundle?) {
        val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
        val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
        val token = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
        val flow = viewModel.session.fetchData(centreId, userId, token)
        val refreshCoroutine = HandOverRefreshCoroutine(viewModel, null)
        // Collection runs in the view model's scope, so it is cancelled when the view model is
        // cleared rather than when this activity is destroyed.
        FlowUtils.launchIn(
            FlowCollector(flow, refreshCoroutine),
            viewModel.viewModelScope
        )
    }

    override fun initListeners() {
        // Both streams become LiveData observed with this activity as lifecycle owner, so
        // callbacks arrive only while it is active. The callback with index 0 receives uiState,
        // and the one with index 1 receives events.
        viewModel.uiState.asLiveData().observe(
            this,
            HandOverLoadCallback(this, 0)
        )
        viewModel.events.asLiveData().observe(this, HandOverLoadCallback(this, 1))
    }

    override fun bindToolbarClicks() {
        // The base toolbar setup runs first, so the title and the two button icons set after it
        // take effect over anything it sets.
        super.bindToolbarClicks()
        (toolbarBinding.E0 as CustomTextView).setText(StringResources.hand_over)
        (toolbarBinding.Z as AppCompatImageButton).setImageResource(DrawableRes.ic_action_send)
        (toolbarBinding.X as AppCompatImageButton).setImageResource(DrawableRes.ic_action_back)
    }

    override fun initObservers() {
        // This layout is inflated only to test whether it contains a layout_tablet child; the root
        // is never attached to the screen.
        val root =
            LayoutInflater.from(this).inflate(
                LayoutRes.layout_tablet,
                null,
                false
            )
        val tabletView = ViewBindings.findChildViewById<View>(root, ViewIds.layout_tablet)
        val layout = root as ConstraintLayout
        // the extra spinner is hidden when the inflated layout has no tablet view
        if (tabletView == null) {
            (this.binding.adView.G0 as Spinner).visibility = View.GONE
        }
        (this.binding.adView.F0 as LinearLayout).visibility = View.VISIBLE
        // All eight click listeners share one HandOverClickListener type and differ only in the
        // index passed in, from 0 to 7.
        this.binding.image2.setOnClickListener(HandOverClickListener(this, 0))
        this.binding.image4.setOnClickListener(HandOverClickListener(this, 1))
        this.binding.image1.setOnClickListener(HandOverClickListener(this, 2))
        this.binding.image3.setOnClickListener(HandOverClickListener(this, 3))
        this.binding.editText5.setOnClickListener(HandOverClickListener(this, 4))
        this.binding.editText7.setOnClickListener(HandOverClickListener(this, 5))
        this.binding.editText6.setOnClickListener(HandOverClickListener(this, 6))
        this.binding.editText8.setOnClickListener(HandOverClickListener(this, 7))
        // The four time fields each get a FieldTextWatcher bound to that same field, all with the
        // third argument 1.
        this.binding.editText8.addTextChangedListener(
            FieldTextWatcher(
                this,
                this.binding.editText8,
                1
            )
        )
        this.binding.editText6.addTextChangedListener(
            FieldTextWatcher(
                this,
                this.binding.editText6,
                1
            )
        )
        this.binding.editText7.addTextChangedListener(
            FieldTextWatcher(
                this,
                this.binding.editText7,
                1
            )
        )
        this.binding.editText5.addTextChangedListener(
            FieldTextWatcher(
                this,
                this.binding.editText5,
                1
            )
        )
    }

    /**
     * Gathers the hand-over form and submits it for the selected child. It returns without doing
     * anything when userList is null, no valid item is selected, or every field is empty.
     */
    override fun navigateToLoginScreen() {
        val list = userList ?: return
        val spinner = binding.adView.H0 as Spinner
        // getOrNull also covers Spinner.INVALID_POSITION (-1), which the spinner reports when
        // nothing is selected, so that case returns instead of throwing.
        val item = list.getOrNull(spinner.selectedItemPosition) ?: return
        // The wake time is used exactly as typed, without the trimming applied to the notes below.
        val wokeTime = this.binding.editText8.text.toString()
        val breakfastTime = this.binding.editText6.text
        val breakfastInput = this.binding.editText2.text.toString()
        // trim surrounding whitespace
        var breakfastStart = 0
        var breakfastEnd = breakfastInput.length - 1
        var breakfastFound = 0
        // Characters at or below ' ' count as whitespace. Phase 0 moves the start past them, and
        // phase 1 pulls the end back. For "  milk " the start stops at 2 and the end at 5, giving
        // "milk". For an empty or all-blank input the range ends empty, so the note is "".
        while (breakfastStart <= breakfastEnd) {
            val index = if (breakfastFound == 0) breakfastStart else breakfastEnd
            val ch = breakfastInput[index]
            val isSpace = ch <= ' '
            if (breakfastFound == 0) {
                if (!isSpace) {
                    breakfastFound = 1
                } else {
                    breakfastStart++
                }
            } else {
                if (!isSpace) {
                    break
                }
                breakfastEnd--
            }
        }
        val breakfastNote = breakfastInput.subSequence(
            breakfastStart,
            breakfastEnd + 1
        ).toString()
        // An empty time with an empty note yields exactly " - ", which the submit check treats as
        // unset. A time of "08:30" with the note "toast" yields "08:30 - toast".
        val breakFast = "$breakfastTime - $breakfastNote"
        val nappyTime = this.binding.editText7.text
        val nappyInput = this.binding.editText4.text.toString()
        // trim surrounding whitespace
        var nappyStart = 0
        var nappyEnd = nappyInput.length - 1
        var nappyFound = 0
        // Same trimming loop as for the breakfast note, applied to the nappy note.
        while (nappyStart <= nappyEnd) {
            val index = if (nappyFound == 0) nappyStart else nappyEnd
            val ch = nappyInput[index]
            val isSpace = ch <= ' '
            if (nappyFound == 0) {
                if (!isSpace) {
                    nappyFound = 1
                } else {
                    nappyStart++
                }
            } else {
                if (!isSpace) {
                    break
                }
                nappyEnd--
            }
        }
        val nappyNote = nappyInput.subSequence(
            nappyStart,
            nappyEnd + 1
        ).toString()
        // Joined like the breakfast entry, so it is " - " when both the time and the note are
        // empty.
        val nappyChange = "$nappyTime - $nappyNote"
        val bottleTime = this.binding.editText5.text
        val bottleInput = this.binding.editText1.text.toString()
        // trim surrounding whitespace
        var bottleStart = 0
        var bottleEnd = bottleInput.length - 1
        var bottleFound = 0
        // Same trimming loop again, applied to the bottle note.
        while (bottleStart <= bottleEnd) {
            val index = if (bottleFound == 0) bottleStart else bottleEnd
            val ch = bottleInput[index]
            val isSpace = ch <= ' '
            if (bottleFound == 0) {
                if (!isSpace) {
                    bottleFound = 1
                } else {
                    bottleStart++
                }
            } else {
                if (!isSpace) {
                    break
                }
                bottleEnd--
            }
        }
        val bottleNote = bottleInput.subSequence(
            bottleStart,
            bottleEnd + 1
        ).toString()
        val lastBottle = "$bottleTime - $bottleNote"
        val commentInput = this.binding.editText3.text.toString()
        // trim surrounding whitespace
        var commentStart = 0
        var commentEnd = commentInput.length - 1
        var commentFound = 0
        // Same trimming loop for the comment, which is then submitted on its own without a time
        // prefix.
        while (commentStart <= commentEnd) {
            val index = if (commentFound == 0) commentStart else commentEnd
            val ch = commentInput[index]
            val isSpace = ch <= ' '
            if (commentFound == 0) {
                if (!isSpace) {
                    commentFound = 1
                } else {
                    commentStart++
                }
            } else {
                if (!isSpace) {
                    break
                }
                commentEnd--
            }
        }
        val comment = commentInput.subSequence(
            commentStart,
            commentEnd + 1
        ).toString()
        // Submits only when at least one field has content: a non-empty wake time or comment, or a
        // joined entry other than " - ". A time with a blank note, such as "10:00 - ", still
        // counts as content.
        if (!(wokeTime.length > 0 || comment.length > 0 || breakFast != " - " || nappyChange != " - " || lastBottle != " - ")) {
            return
        }
        // The submission runs in the view model's scope and carries the selected child's id
        // together with the wake time and the four assembled strings.
        CoroutineLauncher.launch(
            viewModel.viewModelScope,
            null,
            null,
            HandOverSubmitCoroutine(
                viewModel,
                item.childId,
                wokeTime,
                breakFast,
                nappyChange,
                lastBottle,
                comment,
                null
            ),
            3
        )
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
