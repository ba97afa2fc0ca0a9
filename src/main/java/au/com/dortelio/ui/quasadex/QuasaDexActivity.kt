/*
 * Screen for reporting a child as not attending. At start it shows today's date, asks the view
 * model for that day's non-attending children and ties two observers to the view model's flows.
 * The child and room spinners are filled from outside this class: the listener and observers get
 * this activity, and roomAdapter must be set for a room to resolve. navigateToLoginScreen checks
 * the room choice and the signature state, then gathers child, room, date tag, signature bitmap
 * and reason into one submit call. Session and fee values are sent only for a single date.
 */
package au.com.dortelio.ui.quasadex

import app.norrotia.listeners.ChildSpinnerAdapter
import android.graphics.Bitmap
import android.view.View
import android.widget.AdapterView
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.lifecycle.asLiveData
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.domain.model.UserModel
import app.calendar.HighlightFirstAdapter
import databinding.ActivityNotAttendingBinding
import app.dortelio.helper.AppHelper
import app.adapter.SpinnerItemSelectedListener
import quasadex.QuasaDexObserver
import app.di.ColorRes
import app.di.DrawableRes
import app.di.StringResources
import java.util.Calendar
import java.util.Date
import java.util.Locale

class QuasaDexActivity :
    Hilt_QuasaDexActivity<ActivityNotAttendingBinding>() {

    companion object {
        /**
         * Spinner positions at or below this count as no choice, so row 0 and -1 (nothing
         * selected) are both rejected.
         */
        const val NO_VALUE = 0
    }

    val viewModel: QuasaDexViewModel by viewModels()
    override fun inflateBinding() = ActivityNotAttendingBinding.inflate(layoutInflater)

    /**
     * Stays null until set from outside; while null, no room resolves and navigateToLoginScreen
     * submits nothing.
     */
    var roomAdapter: HighlightFirstAdapter<RoomModel>? = null
    var selectedDate: String? = null

    override fun initObservers() {
        binding.apply {
            signatureView.setHint(StringResources.signature)
            val calendar = Calendar.getInstance()
            calendar.time = Date()
            // Calendar.MONTH is zero-based, hence the +1, so February (1) prints as "02".
            // Locale.US keeps the digits ASCII.
            labelText.text = String.format(
                Locale.US,
                "%02d-%02d-%02d",
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)
            )
            // The tag holds the dates string that navigateToLoginScreen submits; a comma-separated
            // value here counts as several dates.
            labelText.tag = labelText.text

            // The one-argument submit asks for that day's non-attending children, which fill the
            // child spinner.
            viewModel.submit(labelText.text.toString())
            // Both spinner backgrounds are tinted with the primary colour using SRC_ATOP.
            spinnerA.background.setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ResourcesCompat.getColor(resources, ColorRes.colorPrimary, null), BlendModeCompat.SRC_ATOP)
            )
            spinnerB.background.setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ResourcesCompat.getColor(resources, ColorRes.colorPrimary, null), BlendModeCompat.SRC_ATOP)
            )

            container.setOnClickListener {
                if (!selectedDate.isNullOrEmpty()) return@setOnClickListener
            }
            // Picking a child fills the room spinner with that child's rooms.
            spinnerA.onItemSelectedListener = SpinnerItemSelectedListener(11, this@QuasaDexActivity)
        }
    }

    /**
     * Runs the base setup first, then sets the back and send icons and the page title.
     */
    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        toolbarBinding.apply {
            buttonActionLeft.setImageResource(DrawableRes.ic_action_back)
            buttonActionRight.setImageResource(DrawableRes.ic_action_send)
            txtPageTitle.setText(StringResources.non_attending)
        }
    }

    override fun navigateToLoginScreen() {
        // Row 0 or no selection means no room, so the user gets a message and nothing is sent.
        if (binding.spinnerB.selectedItemPosition <= NO_VALUE) {
            AppHelper.showMessage(this, getString(StringResources.select_room_absent_empty_message))
            return
        }
        if (binding.signatureView.isSigned()) {
            showMessage(StringResources.must_sign_signature)
            return
        }

        // Returns quietly only when the child spinner has no adapter yet.
        val spinnerAdapter = binding.spinnerA.adapter as ChildSpinnerAdapter? ?: return
        val selectedPosition: Int = binding.spinnerA.selectedItemPosition
        val selectedChild: UserModel = spinnerAdapter.items!![selectedPosition]
        // With no tag, dates is an empty string, which splits into one part and so counts as a
        // single date.
        val dates = if (binding.labelText.tag != null) binding.labelText.tag as String
        else ""
        if (binding.spinnerB.selectedItemPosition <= NO_VALUE) {
            AppHelper.showMessage(this, getString(StringResources.select_room_absent_empty_message))
            return
        }

        // If no adapter is set or the item is null, the let block is skipped, so nothing is
        // submitted and no message is shown.
        val selectedRoom: RoomModel? = roomAdapter?.getItem(binding.spinnerB.selectedItemPosition)

        selectedRoom?.let { room ->
            val sessionOfCare: String?
            val feesMatrixId: String?
            // Session and fee details only apply when a single date is selected
            if (dates.split(",").size > 1) {
                // For example, the tag "a,b" splits into two parts, so both values go null; a
                // value with no comma gives one part and keeps the room's values.
                sessionOfCare = null
                feesMatrixId = null
            } else {
                sessionOfCare = room.sessionOfCare
                feesMatrixId = room.feesMatrixId
            }

            val reason: String = binding.inputField.text.toString()
            // The !! throws if the pad returns no bitmap.
            val signature: Bitmap = binding.signatureView.signaturePad.signatureBitmap!!
            // Uses named arguments to pick the seven-parameter overload over the date-only one.
            viewModel.submit(
                childIds = selectedChild.id,
                roomId = room.id,
                sessionsOfCare = sessionOfCare,
                feesMatrix = feesMatrixId,
                dates = dates,
                signature = signature,
                reason = reason
            )
        }
    }

    /**
     * asLiveData collects only while the activity has active observers, plus a short grace period
     * after. The shared flows replay nothing, so events emitted outside that window are not seen.
     */
    override fun initListeners() {
        // submitEvents brings the non-attending children for the date (the child spinner);
        // errorEvents brings a submission's result message, after which the screen closes.
        viewModel.submitEvents.asLiveData().observe(this, QuasaDexObserver(this, 0))
        viewModel.errorEvents.asLiveData().observe(this, QuasaDexObserver(this, 1))
    }
}
