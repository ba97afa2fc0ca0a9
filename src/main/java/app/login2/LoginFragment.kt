/*
 * Login screen that asks for an email first and checks it for SSO, then shows the password step or
 * launches an SSO auth intent. The view model's three flows feed LoginObserver instances, which
 * write back into this fragment's binding and ssoUrl, while the text fields and buttons are wired
 * to EditorActionListener and LoginClickListener by type number. onInitView must run before
 * onInitObservers, because the spinner setup reads the lateinit currentLang.
 */
package app.login2

import app.sync.loginWithUsername
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.n2_2
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.z0_2
import au.com.dortelio.R
import app.adapter.SpinnerItemSelectedListener
import app.auth.AuthFlow
import app.binding2.FilterBinding
import app.dispatch.DispatchAdapter
import app.dortelio.helper.AppHelper
import au.com.dortelio.ui.login.LoginViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LoginFragment : HiltFragmentBase<FilterBinding>() {

    val viewModel by viewModels<LoginViewModel>()

    @Inject
    lateinit var authManager: AuthFlow

    /**
     * Registered as a property initializer so registration happens while the fragment is
     * constructed, since the Activity Result API requires registering before the fragment is
     * started; the outcome is passed to DispatchAdapter.
     */
    val ssoLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        // Handle SSO result
        DispatchAdapter(21, this).onActivityResult(result)
    }

    lateinit var currentLang: String
    /**
     * Provider URL from an sso status result, written by LoginObserver and read by the SSO button;
     * it stays null until such a result arrives.
     */
    var ssoUrl: String? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FilterBinding {
        val view = inflater.inflate(R.layout.fragment_login, container, false)
        return FilterBinding.bind(view)
    }

    override fun onInitView() {
        // Initialize language preference
        currentLang = AppHelper.getStringPref("pref_setting_language")
        // An empty saved preference falls back to the English language string.
        if (currentLang.isEmpty()) {
            currentLang = getString(R.string.language_en)
        }
        
        // Clears all five saved centre values to empty strings each time the view is initialised.
        AppHelper.putStringPref("pref_centre_name", "")
        AppHelper.putStringPref("pref_centre_id", "")
        AppHelper.putStringPref("pref_centre_alias", "")
        AppHelper.putStringPref("pref_centre_location", "")
        AppHelper.putStringPref("pref_centre_group", "")
    }

    override fun onInitFlows() {
        z0_2.a(viewModel.eventsFlow).e(viewLifecycleOwner, LoginObserver(this, 0))
        z0_2.a(viewModel.stateFlow).e(viewLifecycleOwner, LoginObserver(this, 1))
        // This one observes with the fragment itself as lifecycle owner, not viewLifecycleOwner,
        // so it follows the fragment's lifecycle rather than its view's.
        z0_2.a(viewModel.refreshFlow).e(this, LoginObserver(this, 2))
    }

    override fun onInitObservers() {
        binding.filterInput.inputView.addTextChangedListener(n2_2(3, this))

        binding.filterInput.inputView.setOnEditorActionListener(EditorActionListener(this, 0))
        binding.searchInput.inputView.setOnEditorActionListener(EditorActionListener(this, 1))

        binding.goButton.setOnClickListener(LoginClickListener(this, 0))
        binding.ssoButton.setOnClickListener(LoginClickListener(this, 1))
        binding.requestButton.setOnClickListener(LoginClickListener(this, 2))
        binding.forgotButton.setOnClickListener(LoginClickListener(this, 3))
        binding.waitListButton.setOnClickListener(LoginClickListener(this, 4))
        (binding.contentBinding.termContainer as LinearLayout).setOnClickListener(LoginClickListener(this, 5))
        binding.actionButton.setOnClickListener(LoginClickListener(this, 6))

        // Setup language spinner
        val languages = resources.getStringArray(R.array.language)
        val languageAdapter = ArrayAdapter(
            requireContext(),
            R.layout.item_spn_language_login,
            arrayListOf(*languages)
        )
        languageAdapter.setDropDownViewResource(R.layout.item_spn_language_drop_down)
        binding.spinner.adapter = languageAdapter
        val background = binding.spinner.background
        val color = requireContext().getColor(R.color.white)
        background.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP))

        // Set current language selection
        for ((index, lang) in languages.withIndex()) {
            if (lang.equals(currentLang, true)) {
                binding.spinner.setSelection(index, false)
            }
        }

        // Handle language selection changes
        binding.spinner.setOnItemSelectedListener(
            SpinnerItemSelectedListener(3, this)
        )
    }

    fun attemptLogin() {
        // Each field is validated in turn and the first failure returns early, so the password is
        // checked only when the email passes.
        if (!AppHelper.validateField(true, binding.filterInput.inputView)) {
            return
        }
        if (!AppHelper.validateField(true, binding.searchInput.inputView)) {
            return
        }

        val model = viewModel
        val email = binding.filterInput.text.trim { it <= ' ' }
        val password = binding.searchInput.text.trim { it <= ' ' }
        model.authRepository.loginWithUsername(
            username = email,
            password = password
        ).onEach(LoginStateCollector(model))
            .launchIn(model.viewModelScope)
    }
}
