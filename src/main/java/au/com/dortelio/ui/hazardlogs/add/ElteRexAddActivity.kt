/*
 * Collects a hazard entry from a form, submits it through ElteRexAddViewModel, and closes with a
 * result code. initObservers sets up the priority spinner and the date picker, and wires the two
 * picker launchers, which store the returned string lists in mediaList and staffList for the
 * submit step to read. navigateToLoginScreen checks the issue and the due date, then calls
 * submitForm with the form fields and the AppUtils session values. initListeners observes the view
 * model and closes the screen only when the form emits.
 */
package au.com.dortelio.ui.hazardlogs.add

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.lifecycle.z0_2
import au.com.dortelio.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.SpinnerFormBinding
import dialog.LoadingDialog
import app.dortelio.helper.AppHelper
import app.dortelio.helper.AppUtils
import app.ui.click.UiUtils

@AndroidEntryPoint
class ElteRexAddActivity : Hilt_ElteRexAddActivity<SpinnerFormBinding>() {

    private val viewModel : ElteRexAddViewModel by viewModels()

    override fun inflateBinding() =
        SpinnerFormBinding.inflate(layoutInflater)

    val pickMediaLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val medias = result.data?.getStringArrayListExtra("medias") ?: return@registerForActivityResult
        // Only a returned "medias" extra replaces the selection. The label then shows image_no for
        // an empty list and image_yes otherwise.
        mediaList = ArrayList<Any>(medias)
        binding.textView8.setText(
            if (mediaList.isEmpty()) R.string.image_no else R.string.image_yes
        )
    }

    val pickStaffLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK || result.data == null) {
            // A cancelled pick, or one that returns no data, keeps the previous staffList and
            // label.
            return@registerForActivityResult
        }

        val staffs = result.data?.getStringArrayListExtra("staffs") ?: return@registerForActivityResult
        binding.textView3.setText(
            if (staffs.isEmpty()) R.string.staff_no else R.string.staff_yes
        )
        staffList = staffs
    }

    lateinit var loadingView: LoadingDialog

    /**
     * Stays null until a staff pick returns. It is passed to submitForm as is, and the staff
     * launcher sends an empty list in its place.
     */
    var staffList: List<Any>? = null
    var mediaList = ArrayList<Any>()

    companion object {
        // Equals Activity.RESULT_CANCELED, so the caller can tell this exit apart from the
        // RESULT_OK sent after a form emission.
        const val cancelResultCode = 0
    }

    // Dismisses the loading dialog; failures (e.g. when it is not shown) are ignored.
    override fun hideLoading() {
        try {
            loadingView.dismiss()
        } catch (e: Exception) {
        }
    }

    override fun hideKeyboardAndFinish() {
        setResult(cancelResultCode)
        finish()
    }

    override fun navigateToLoginScreen() {
        // The issue and the due date are required; if either fails validation nothing is submitted and the screen
        // stays open.
        if (AppHelper.validateField(true, binding.editText3).not() ||
            AppHelper.validateField(true, binding.editText2).not()) {
            return
        }

        // Spinner positions start at zero, so the first priority entry (position 0) is sent as 1
        // and the third as 3.
        viewModel.submitForm(
            priority = (binding.spinner.selectedItemPosition + 1),
            dueDate = binding.editText2.text.toString(),
            issue = binding.editText3.text.toString(),
            location = binding.editText4.text.toString(),
            comments = binding.editText1.text.toString(),
            solution = binding.editText5.text.toString(),
            media = mediaList,
            staff = staffList,
            centreId = AppUtils.centreId,
            staffId = AppUtils.userId,
            staffToken = AppUtils.userToken,
            centreName = AppUtils.centreName,
            staffName = AppUtils.fullName,
            aliasPath = AppUtils.centreAlias
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        UiUtils.setAdjustResize(this)
    }

    override fun initListeners() {
        // An events emission only ends the loading state and leaves the screen open. Only a form
        // emission finishes with RESULT_OK.
        z0_2.a(viewModel.events).observe(this) { hideLoading() }
        z0_2.a(viewModel.form).observe(this) {
            hideLoading()
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        toolbarBinding.titleTextView.setText(R.string.hazard_maintain)
        toolbarBinding.rightButton.setImageResource(R.drawable.ic_action_send)
        toolbarBinding.leftButton.setImageResource(R.drawable.ic_action_back)
    }

    override fun initObservers() {
        // hideLoading reads this lateinit field. A call made before this line throws, and
        // hideLoading's catch absorbs the error.
        loadingView = LoadingDialog()
        binding.spinner.adapter = ArrayAdapter(
            this,
            R.layout.item_spn_belvelix,
            resources.getStringArray(R.array.hazard_priority)
        )

        (binding.spinner.background).setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(getColor(R.color.colorPrimary), BlendModeCompat.SRC_ATOP))

        binding.editText2.setOnClickListener(View.OnClickListener {
            AppHelper.showDatePicker(this@ElteRexAddActivity, binding.editText2, null, null, false, false, true, null)
        })

        binding.layout1.setOnClickListener(View.OnClickListener {
            pickMediaLauncher.launch(
                Intent(this, SelectMediaActivity::class.java).apply {
                    // Sends the current media as strings under the same "medias" key that the
                    // result is read from.
                    putStringArrayListExtra("medias", ArrayList(mediaList.map { it.toString() }))
                }
            )
        })

        binding.layout2.setOnClickListener(View.OnClickListener {
            pickStaffLauncher.launch(Intent(this, SelectStaffActivity::class.java).apply {
                // Staff works the same way: a null staffList goes out as an empty list under
                // "staffs".
                putStringArrayListExtra("staffs", ArrayList(staffList.orEmpty().map { it.toString() }))
            })
        })

        // The hint shows today's date as yyyy-MM-dd, but the field itself stays empty, so the
        // due-date check still needs a value.
        binding.editText2.hint = DateFormat.format("yyyy-MM-dd", java.util.Date()).toString()
    }
}
