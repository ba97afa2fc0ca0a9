/*
 * Shows the third wait-list step by inflating a layout with a next button and a comment input and
 * wrapping them in a SimpleInputBinding after checking that each view exists. onInitView attaches
 * a ClickHandler, built with 17 and this fragment, to the binding's clickText. The toolbar shows
 * the step-three title and a back icon with its right button hidden, and finishing this step also
 * finishes the host activity.
 */
package app.waitlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.viewbinding.ViewBindings
import au.com.dortelio.R
import au.com.dortelio.ui.view.CustomTextView
import app.ui.BaseFragment
import app.binding2.SimpleInputBinding
import com.google.android.gms.internal.ads.na_2
import app.menu.ClickHandler
import app.view.ViewProvider

class WaitListStep3Fragment : BaseFragment<SimpleInputBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SimpleInputBinding {
        val root = inflater.inflate(
            R.layout.fragment_wait_list_step_3, container, false
        )

        // Finds a required child view, failing with its resource name when it is absent
        fun <T : View> requireChild(id: Int): T {
            // Because the cast is unchecked, a view of the wrong type is only detected where it is
            // later used.
            @Suppress("UNCHECKED_CAST")
            return ViewBindings.findChildViewById(root, id) as T?
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        }

        val toolbar = requireChild<View>(R.id.layout_toolbar)
        na_2.b(toolbar)
        return SimpleInputBinding(
            root as RelativeLayout,
            requireChild(R.id.wait_list_step_3_btn_next),
            requireChild(R.id.wait_list_step_3_edt_comment),
        )
    }

    override fun bindToolbarButtons() {
        super.bindToolbarButtons()
        (toolbarBinding.rightButton as AppCompatImageButton).visibility = View.INVISIBLE
        (toolbarBinding.title as CustomTextView).setText(R.string.title_step_3)
        (toolbarBinding.backButton as AppCompatImageButton).setImageResource(R.drawable.ic_action_back)
    }

    /**
     * binding!! throws if the binding is null, so this requires createBinding to have produced a
     * binding first.
     */
    override fun onInitView() {
        binding!!.clickText.setOnClickListener(
            ClickHandler(
                17,
                this
            )
        )
    }

    override fun finishActivity() {
        super.finishActivity()
        baseActivity().finish()
    }
}
