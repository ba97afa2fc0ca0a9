/*
 * Lets the user pick staff from a list and returns the choice to the caller. Previously chosen
 * users arrive under the intent_tag_people extra and go to loadData, and the view-model's uiState
 * is shown through ResultObserver. navigateToLoginScreen returns the adapter's selectedUsers under
 * the same key, while hideKeyboardAndFinish cancels.
 */
package au.com.dortelio.ui.torrinia

import android.content.Intent
import android.os.Build
import androidx.activity.viewModels
import androidx.lifecycle.asLiveData
import au.com.dortelio.domain.model.UserModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityTagStaffBinding as ListBinding
import app.adapter.IntentExtras
import app.torrinia.StaffSelectAdapter as TorriNiaAdapter
import app.torrinia.loadData
import branotor.ResultObserver
import java.io.Serializable
import au.com.dortelio.R

@AndroidEntryPoint
class TorriNiaActivity : Hilt_TorriNiaActivity<ListBinding>() {
    private val viewModel by viewModels<TorriNiaViewModel>()

    override fun inflateBinding() = ListBinding.inflate(layoutInflater)

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        toolbarBinding.ivToolbarLeft.setImageResource(R.drawable.ic_action_back)
        toolbarBinding.ivToolbarRight.setImageResource(R.drawable.ic_action_check)
        toolbarBinding.tvToolbarTitle.setText(R.string.tag_staff)
    }

    override fun navigateToLoginScreen() {
        // Returns RESULT_OK even when no adapter is set yet, in which case the intent carries no
        // people extra.
        setResult(
            RESULT_OK, Intent().apply {
                if (binding.recyclerView.adapter != null) {
                    putExtra(
                        "intent_tag_people",
                        ArrayList((binding.recyclerView.adapter as TorriNiaAdapter).selectedUsers) as Serializable,
                    )
                }
            }
        )
        finish()
    }

    override fun initListeners() {
        // Each list (checked as loaded) goes to a new TorriNiaAdapter (ResultObserver 26)
        viewModel.uiState.asLiveData().observe(this, ResultObserver(26, this))
    }

    override fun initObservers() {
        // From API 33 the list is read through IntentExtras.getPriviTix, and older versions use
        // getSerializableExtra; a missing or wrongly typed extra becomes null.
        val list =
            if (Build.VERSION.SDK_INT >= 33) IntentExtras.getPriviTix(intent) as? ArrayList<UserModel>
            else intent.getSerializableExtra("intent_tag_people") as? ArrayList<UserModel>

        // A null list is replaced with an empty one, so loadData always gets a list.
        viewModel.loadData(list ?: ArrayList())
    }

    override fun hideKeyboardAndFinish() {
        // Cancelling returns an intent without any people extra.
        setResult(RESULT_CANCELED, Intent())
        finish()
    }
}
