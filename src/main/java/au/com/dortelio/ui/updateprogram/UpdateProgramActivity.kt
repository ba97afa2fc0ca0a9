/*
 * Edits a program's evaluation and first reflection and sends them for update. bindToolbarClicks
 * reads the ProgramModel from the intent and titles the toolbar. initObservers then either closes
 * the screen or fills both inputs, and navigateToLoginScreen passes both texts with the program id
 * to updated. A successful uiState result shows a confirmation whose button finishes the screen.
 */
package au.com.dortelio.ui.updateprogram

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.lifecycle.asLiveData
import au.com.dortelio.domain.model.ProgramModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.TwoInputBinding
import app.dortelio.helper.AppHelper
import au.com.dortelio.R
import app.ui.click.setAdjustResize
import app.ui.BaseViewModelObserver
import app.updateprogram.updated

@AndroidEntryPoint
class UpdateProgramActivity : Hilt_UpdateProgramActivity<TwoInputBinding>() {
    private val viewModel by viewModels<UpdateProgramViewModel>()
    /**
     * Set only in bindToolbarClicks; it stays uninitialized when the intent carries no program.
     */
    lateinit var program: ProgramModel
    override fun inflateBinding() = TwoInputBinding.inflate(layoutInflater)

    override fun initData(savedInstance: Bundle?) {
        this.setAdjustResize()
    }

    override fun initListeners() {
        // Loading and errors as every screen shows them; a saved report is confirmed.
        viewModel.uiState.asLiveData().observe(this, object : BaseViewModelObserver(this) {
            override fun onSuccess(extra: Any?) {
                // super is called first so the base observer's own success handling is kept before
                // the confirmation.
                super.onSuccess(extra)
                AppHelper.showConfirmationAlert(
                    context = this@UpdateProgramActivity,
                    msg = getString(R.string.your_report_was_successfully_updated),
                    neutralButtonListener = { _, _ -> finish() }
                )
            }
        })
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        // Returning early also skips the toolbar icons and title, leaving program uninitialized
        // for the check in initObservers.
        program = IntentCompat.getParcelableExtra(
            intent,
            "intent_curriculum_program_id",
            ProgramModel::class.java,
        ) ?: return
        toolbarBinding.ivToolbarLeft.setImageResource(R.drawable.ic_action_back)
        toolbarBinding.ivToolbarRight.setImageResource(R.drawable.ic_action_send)
        toolbarBinding.tvToolbarTitle.text = program.title
    }

    override fun initObservers() {
        // A missing program or one with an empty id closes the screen before any input is filled.
        if (!::program.isInitialized || program.id.isEmpty()) {
            finish()
            return
        }
        binding.firstInput.setText(program.programEvaluation)
        // Only the first reflection is shown; with none, the second input stays blank.
        val reflection = program.programReflection
        if (reflection.isNullOrEmpty()) return
        binding.secondInput.setText(reflection.firstOrNull()?.reflection)
    }

    override fun navigateToLoginScreen() {
        // Inputs are sent as typed, empty strings included, together with the id of the program
        // read from the intent.
        viewModel.updated(
            programEvaluation = binding.firstInput.text.toString(),
            programReflection = binding.secondInput.text.toString(),
            programId = program.id,
        )
    }
}
