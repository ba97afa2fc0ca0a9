/*
 * Request-access screen: inflates its binding and attaches one RequestAccessClickListener each to
 * the submit button (code 0) and the terms row (code 1). It also forwards the view model's
 * read-only events to a ResultCallback for as long as the view lives.
 */
package app.requestaccess

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import app.databinding.FragmentRequestAccessBinding
import addtocart.ResultCallback
import au.com.dortelio.ui.requestaccess.RequestAccessViewModel

class RequestAccessFragment : HiltLegacyBindingFragment<FragmentRequestAccessBinding>() {
    /**
     * Scoped to this fragment; the click listener reaches it through this public property.
     */
    val viewModel by viewModels<RequestAccessViewModel>()

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentRequestAccessBinding =
        FragmentRequestAccessBinding.inflate(inflater, group, false)

    override fun onInitObservers() {
        binding.requestAccessBtnSubmit.setOnClickListener(RequestAccessClickListener(this, 0))
        // Any non-zero code opens the terms page.
        binding.layoutTerm.root.setOnClickListener(RequestAccessClickListener(this, 1))
    }

    override fun onInitFlows() {
        // Tied to viewLifecycleOwner, so observation stops when the view is destroyed rather than
        // when the fragment is.
        viewModel.eventsReadOnly
            .asLiveData()
            .observe(viewLifecycleOwner, ResultCallback(1, this))
    }
}
