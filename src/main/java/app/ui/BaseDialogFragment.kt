package app.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.viewbinding.ViewBinding
import au.com.dortelio.ui.base.BaseActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseDialogFragment<B : ViewBinding> : BottomSheetDialogFragment(), CallbackListener {

    private var _binding: B? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it elsewhere throws.
     */
    val binding get() = _binding!!
    private var activity: BaseActivity<*>? = null

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B
    open fun onInitView() {}
    open fun onInitData() {}
    open fun onInitListeners() {}

    final override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed views are not held while the fragment lives on.
        _binding = null
    }

    final override fun onStart() {
        super.onStart()
        // A full-size, transparent window lets the layout supply its own background.
        dialog?.window?.let {
            it.setLayout(
                MATCH_PARENT,
                MATCH_PARENT
            )
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Throws unless the host activity is a BaseActivity.
        activity = requireActivity() as BaseActivity<*>
        _binding = createBinding(inflater, container)
        // Expands the bottom sheet fully once the dialog is shown
        dialog?.setOnShowListener(BottomSheetExpander())
        return binding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Subclass hooks run in this order: view, listeners, data.
        super.onViewCreated(view, savedInstanceState)
        onInitView()
        onInitListeners()
        onInitData()
    }

    final override fun showMessage(message: String) {
        activity?.showToast(message)
    }

    final override fun showMessage(message: Int) {
        activity?.showMessage(message)
    }

    final override fun showLoading() {
        activity?.showProgress()
    }

    final override fun hideLoading() {
        activity?.dismissProgress()
    }

    /**
     * Cancel and dismiss callbacks are ignored here, unlike in BaseFragment.
     */
    final override fun onCancelDialog() {
    }

    final override fun onDismissDialog() {
    }
}
