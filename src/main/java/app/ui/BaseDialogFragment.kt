package app.ui

import androidx.lifecycle.p_2
import androidx.lifecycle.h1_2
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.FragmentActivity
import android.content.Context
import android.app.Activity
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

abstract class BaseDialogFragment<B : ViewBinding> : BottomSheetDialogFragment(), CallbackListener, p_2 {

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

    override fun onDestroyView() {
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

    // Names the Hilt bases and screens use for Fragment's members.

    /**
     * Set by the Hilt bases' onAttach(Activity) where the fragment's own super.onAttach(activity)
     * belongs; onAttach(Activity) below always runs the super call.
     */
    @JvmField
    var d1: Boolean = false

    override fun getContext(): Context? = O()

    /** The fragment's context (Fragment.getContext). */
    open fun O(): Context? = super.getContext()

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        e0(activity)
    }

    /** Called from onAttach(Activity), after the fragment's own attach step. */
    open fun e0(activity: Activity) {}

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater = l0(savedInstanceState)

    /** The inflater of the fragment's views (Fragment.onGetLayoutInflater). */
    open fun l0(savedInstanceState: Bundle?): LayoutInflater = super.onGetLayoutInflater(savedInstanceState)

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = j()

    /** The default view-model factory; the Hilt bases wrap it. */
    override fun j(): h1_2 = h1_2.of(super<BottomSheetDialogFragment>.defaultViewModelProviderFactory)

    /** The activity this fragment is attached to (requireActivity). */
    fun I0(): FragmentActivity = requireActivity()

    override fun onAttach(context: Context) = f0(context)

    /** onAttach(Context) under the name the Hilt bases override. */
    open fun f0(context: Context) = super.onAttach(context)
}
