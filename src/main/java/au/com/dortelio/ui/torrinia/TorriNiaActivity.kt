package au.com.dortelio.ui.torrinia

import android.content.Intent
import android.os.Build
import androidx.activity.viewModels
import androidx.lifecycle.asLiveData
import au.com.dortelio.domain.model.UserModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityTagStaffBinding as ListBinding
import extension.getTagPeople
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
        setResult(
            RESULT_OK, Intent().apply {
                // Before the first list arrives there is no adapter, so the result then carries no
                // selection extra.
                if (binding.recyclerView.adapter != null) {
                    putExtra(
                        "intent_tag_people",
                        (binding.recyclerView.adapter as TorriNiaAdapter).getSelectedUsers() as Serializable,
                    )
                }
            }
        )
        finish()
    }

    override fun initListeners() {
        viewModel.uiState.asLiveData().observe(this) {
            it.handle(hasLoading = true, hasError = true, onSuccess = { list ->
                val adapter = binding.recyclerView.adapter
                if (adapter is TorriNiaAdapter) {
                    // Later emissions update the existing adapter instead of creating a new one.
                    adapter.updateList(list)
                } else {
                    binding.recyclerView.adapter = TorriNiaAdapter(this, list)
                }
            })
        }
    }

    override fun initObservers() {
        val list =
            if (Build.VERSION.SDK_INT >= 33) intent.getTagPeople()
            else intent.getSerializableExtra("intent_tag_people") as? ArrayList<UserModel>

        // A missing or unreadable extra starts the screen with an empty list.
        viewModel.loadData(list ?: ArrayList())
    }

    override fun hideKeyboardAndFinish() {
        // Cancelling returns an empty intent.
        setResult(RESULT_CANCELED, Intent())
        finish()
    }
}
