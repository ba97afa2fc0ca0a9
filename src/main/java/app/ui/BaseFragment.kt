package app.ui

import androidx.lifecycle.p_2
import androidx.lifecycle.h1_2
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.FragmentActivity
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import au.com.dortelio.ui.base.BaseActivity
import com.google.android.gms.internal.ads.na_2
import app.action.FragmentAction
import app.core.ComponentProvider
import app.di.ViewIds
import extensions.clicks
import extensions.throttleClicks
import app.dortelio.helper.AppHelper
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class BaseFragment<B : ViewBinding> : Fragment(), CallbackListener, ComponentProvider, p_2 {

    private var _binding: B? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it elsewhere throws.
     */
    val binding: B get() = _binding!!
    lateinit var act: BaseActivity<*>
    lateinit var toolbarBinding: na_2
    val fragmentAction = FragmentAction(3, this)

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

    var title: String? = null

    open fun onInitView() {

    }

    open fun onInitData() {

    }

    /**
     * Overrides must call super so the close and keyboard toolbar buttons stay bound.
     */
    @CallSuper
    open fun bindToolbarButtons() {
        (getToolbarBinding().X as View)
            .clicks()
            .throttleClicks()
            .onEach { finishActivity() }.launchIn(viewLifecycleOwner.lifecycleScope)
        (getToolbarBinding().Z as View)
            .clicks().throttleClicks()
            .onEach { hideKeyboard() }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    open fun onInitFlows() {

    }

    open fun onInitObservers() {

    }

    open fun onInitListeners() {

    }

    @CallSuper
    override fun onAttach(context: Context) = f0(context)

    /** onAttach(Context) under the name the Hilt bases override. */
    @CallSuper
    open fun f0(context: Context) {
        super.onAttach(context)
        // Throws unless the host is a BaseActivity. act must be set here because onCreateView uses
        // it.
        act = context as BaseActivity<*>
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Tracks whatever title was set before view creation, even null.
        act.trackScreen(title)
        _binding = createBinding(inflater, container)
        // Every layout must contain layout_toolbar, or the toolbar binding fails.
        toolbarBinding = na_2.b(_binding!!.root.findViewById<RelativeLayout>(ViewIds.layout_toolbar)!!)
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // getBinding throws from here until the next onCreateView.
        _binding = null
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar is bound after onInitView and before listeners, observers and flows. Data
        // (onInitData, which the main screen's tabs also call to re-initialise a screen) comes first.
        onInitData()
        onInitView()
        bindToolbarButtons()
        onInitListeners()
        onInitObservers()
        onInitFlows()
    }

    final override fun showMessage(message: String) {
        act.showToast(message)
    }

    final override fun showMessage(message: Int) {
        act.showMessage(message)
    }

    /** Shows the loading dialog (the same as [showLoading]). */
    open fun showProgressDialog() = showLoading()

    override fun showLoading() {
        act.showProgress()
    }

    override fun hideLoading() {
        act.dismissProgress()
    }

    /**
     * Reached when a msg_config_load_fails error comes through BaseViewModelObserver.
     */
    final override fun onCancelDialog() {
        act.showConfigError()
    }

    /**
     * An invalid_user error ends in logout.
     */
    final override fun onDismissDialog() {
        act.logout()
    }

    @JvmName("requireBinding")
    fun getBinding(): B {
        return _binding!!
    }

    /**
     * The host activity, set in onAttach.
     */
    val baseActivity: BaseActivity<*> get() = act

    fun baseActivity(): BaseActivity<*> = act

    fun requireBaseActivity(): BaseActivity<*> = act

    @JvmName("requireBaseActivityOf")
    fun getBaseActivity(): BaseActivity<*> = act

    override fun onBackPressed() {
        onBack(false)
    }

    fun setLoading(value: Boolean) {
        act.popBackStack(value)
    }

    open fun hideKeyboard() {
        AppHelper.openTaskSelection(act, false)
    }

    open fun onBack(forced: Boolean) {}

    open fun finishActivity() {
        act.onPostCreateHook()
    }

    open fun onTitleChanged(title: String?) {}

    @JvmName("requireToolbarBinding")
    fun getToolbarBinding(): na_2 {
        return toolbarBinding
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
    override fun j(): h1_2 = h1_2.of(super<Fragment>.defaultViewModelProviderFactory)

    /** The activity this fragment is attached to (requireActivity). */
    fun I0(): FragmentActivity = requireActivity()
}
