/*
 * Collects a staff document's title, description, category and picked media, and passes them to
 * StaffAddDocumentViewModel.addNewDocument. initObservers creates the loading dialog and connects
 * the media row to MediaPickerActivity. That picker's result, through mediaPickerLauncher,
 * replaces medias, which navigateToLoginScreen reads after validating the form. initListeners
 * watches the view model's events and closes the screen on a true success. showLoading and
 * hideLoading use the dialog made in initObservers, so that method must run before either of them.
 */
package au.com.dortelio.ui.documents.staffadd

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.asLiveData
import au.com.dortelio.domain.model.MediaModel
import dialog.LoadingDialog
import app.adapter.IntentExtras
import app.ui.BaseViewModelObserver
import contract.ResultContract
import dagger.hilt.android.AndroidEntryPoint
import app.dortelio.helper.AppHelper
import app.di.DrawableRes
import app.di.StringResources
import app.di.ViewIds
import app.binding2.RadioFormBinding

@AndroidEntryPoint
class StaffAddDocumentActivity : Hilt_StaffAddDocumentActivity<RadioFormBinding>() {

    /**
     * Each OK picker result replaces this list rather than adding to it; if nothing was ever
     * picked, an empty list is sent.
     */
    var medias: ArrayList<MediaModel> = arrayListOf()
    lateinit var loadingView: LoadingDialog
    private val viewModel: StaffAddDocumentViewModel by viewModels()
    /**
     * The launcher is registered as a property initializer because registerForActivityResult must
     * be called before the activity is started.
     */
    val mediaPickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ResultContract(6)) {
        // The picked files become the document's media; their count is shown.
        val data = it.data
        if (it.resultCode == RESULT_OK && data != null) {
            // A missing extra falls back to an empty list, so the count then reads 0.
            medias = IntentExtras.getInjuryMedia(data) as ArrayList<MediaModel>? ?: arrayListOf()
            binding.linkText.text = medias.size.toString()
        }
    }

    override fun inflateBinding() = RadioFormBinding.inflate(layoutInflater)

    companion object {
        @JvmField
        val DEFAULT_SELECTION = 0
    }

    /** The upload dialog shows while the document is sent. */
    override fun showLoading() {
        // The isAdded check keeps the same dialog from being shown twice when loading is signalled
        // repeatedly.
        if (!loadingView.isAdded) loadingView.show(this)
    }

    override fun hideLoading() {
        try {
            // Any exception from dismissing is caught and ignored, so hiding never throws to the
            // caller.
            loadingView.dismissDialog(false, false)
        } catch (e: Exception) {
        }
    }

    override fun initObservers() {
        loadingView = LoadingDialog()
        // Each call prefixes the current label, so running initObservers again would add a second
        // dash.
        binding.rbnTrainingCoursesPrograms.text = "- ${binding.rbnTrainingCoursesPrograms.text}"
        binding.rbnQualifications.text = "- ${binding.rbnQualifications.text}"
        binding.rbnEmployment.text = "- ${binding.rbnEmployment.text}"
        binding.rbnFilterOther.text = "- ${binding.rbnFilterOther.text}"
        binding.staffAddDocumentRlMedia.setOnClickListener {
            mediaPickerLauncher.launch(
                Intent(this, MediaPickerActivity::class.java).also {
                    it.putExtra("is_show_video", true)
                }
            )
        }
    }

    override fun initListeners() {
        // Loading and errors as every screen shows them; an added document closes the screen.
        viewModel.events.asLiveData().observe(this, object : BaseViewModelObserver(this) {
            override fun onSuccess(extra: Any?) {
                super.onSuccess(extra)
                // Only a Boolean true extra finishes the screen; any other success payload gets
                // the base handling and leaves it open.
                if (extra == true) {
                    finish()
                }
            }
        })
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        toolbarBinding.imvLeft.setImageResource(DrawableRes.ic_action_back)
        toolbarBinding.imvRight.setImageResource(DrawableRes.ic_action_send)
        toolbarBinding.tvTitle.setText(StringResources.add_document)
    }

    override fun navigateToLoginScreen() {
        // Because && short-circuits, the description is validated only after the title passes.
        if (AppHelper.validateRequired(true, binding.staffAddDocumentItemEdtTitle) &&
            AppHelper.validateRequired(true, binding.staffAddDocumentItemEdtDes)
        ) {
            // RadioGroup reports -1 when nothing is checked, so any id of zero or below counts as
            // no type chosen.
            if (binding.rgpType.checkedRadioButtonId <= 0) {
                showMessage(StringResources.please_select_type)
                return
            }
            val title = binding.staffAddDocumentItemEdtTitle.text.toString()
            val description = binding.staffAddDocumentItemEdtDes.text.toString()
            // Each radio id maps to its localised category label; for example, the qualifications
            // button sends the qualifications string, and an unknown id sends an empty category.
            val type = when (binding.rgpType.checkedRadioButtonId) {
                ViewIds.rbn_training_courses_programs -> getString(StringResources.training_courses_programs)
                ViewIds.rbn_qualifications -> getString(StringResources.qualifications)
                ViewIds.rbn_employment -> getString(StringResources.employment)
                ViewIds.rbn_filter_other -> getString(StringResources.filter_other)
                else -> ""
            }
            viewModel.addNewDocument(
                medias = medias,
                title = title,
                description = description,
                categoryName = type,
            )
        }
    }
}
