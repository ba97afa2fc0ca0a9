/*
 * Lists next year's submitted re-enrolments. It sets up the toolbar and the list, asks the view
 * model to load the entries, and shows each RequestOptions that arrives on the view model's
 * results flow. Coming back from the launched WelteRexActivity recreates this screen, which runs
 * the load again.
 */
package au.com.dortelio.ui.reenrolments.list

import app.adapter.ItemAdapter
import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.asLiveData
import androidx.viewbinding.ViewBinding
import au.com.dortelio.R
import au.com.dortelio.ui.reenrolments.add.WelteRexActivity
import au.com.dortelio.ui.view.CustomTextView
import app.binding2.RecyclerPanelBinding
import app.model.RequestOptions
import java.util.Calendar

class SubmittedWelteRexActivity :
    Hilt_SubmittedWelteRexActivity<RecyclerPanelBinding>() {
    companion object {
        const val INITIAL_VALUE = 0
    }

    var adapter: ItemAdapter? = null
    private val viewModel by viewModels<SubmittedWelteRexViewModel>()

    /**
     * Any result from the launched activity, whatever its result code, recreates this screen so
     * the list is loaded again.
     */
    val addWelteRexLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultCallback {
            recreate()
        }
    )

    override fun inflateBinding(): RecyclerPanelBinding {
        return RecyclerPanelBinding.inflate(layoutInflater)
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()

        (toolbarBinding.X as AppCompatImageButton).setImageResource(R.drawable.ic_action_back)
        (toolbarBinding.Z as AppCompatImageButton).setImageResource(R.drawable.ic_action_add)

        // Title refers to next year's re-enrolment
        (toolbarBinding.E0 as CustomTextView).text = String.format(
            "%s %s",
            getString(R.string.re_enrol_for),
            Calendar.getInstance().apply {
                // Adds one year to the current date, so the title names the year after the current
                // one.
                add(Calendar.YEAR, 1)
            }.get(Calendar.YEAR).toString()
        )
    }

    override fun initObservers() {
        adapter = ItemAdapter(7)

        binding.recyclerView.adapter = adapter

        showProgress()

        // Progress is shown before the load and hidden only in the results observer, so it stays
        // visible until the first result arrives.
        viewModel.loadReEnrolments(
            Calendar.getInstance().apply {
                add(Calendar.YEAR, 1)
            }.get(Calendar.YEAR).toString(),
            true
        )
    }

    override fun initListeners() {
        viewModel.results.asLiveData().observe(this) {
            hideProgress()

            setData(it)
        }
    }

    /** Shows the submitted re-enrolments (the state's data), or tells its error. */
    private fun setData(state: RequestOptions) {
        // Each part of the state is handled on its own. A non-empty label becomes a toast, a
        // non-null count goes to showMessage, and extra, cast to a list, is passed to the adapter.
        if (!state.label.isNullOrEmpty()) showToast(state.label!!)
        state.count?.let { showMessage(it) }
        adapter?.updateItems(state.extra as List<Any?>?)
    }

    override fun navigateToLoginScreen() {
        Intent(this, WelteRexActivity::class.java).apply {
            addWelteRexLauncher.launch(this)
        }
    }
}
