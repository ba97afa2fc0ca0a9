/*
 * Shows a full-screen dialog with a transparent background that pages through a list of staff in a
 * ViewPager2, starting at a given index. onCreateView inflates the layout into a holder for the
 * back button and pager. onViewCreated then reads the list and start position from the arguments
 * and wires up the adapter and back button. The holder is set only between onCreateView and
 * onDestroyView, and onViewCreated depends on it being set.
 */
package staffprofile

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.di.LayoutRes
import app.di.ViewIds
import app.menu.ClickHandler
import app.shop.MultiTypePagerAdapter
import app.ui.LanreZaHolder
import au.com.dortelio.domain.model.UserModel
import java.io.Serializable
import java.util.ArrayList

class StaffProfileWindowFragment : DialogFragment() {
    private var binding: LanreZaHolder? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return StaffProfileWindowDialog(this, requireActivity(), theme)
    }

    /**
     * Skips the call when the fragment is already added or the manager has saved its state, since
     * showing then would throw IllegalStateException. Such a call is dropped silently.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (!isAdded && !manager.isStateSaved) super.show(manager, tag)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(LayoutRes.fragment_staff_window, container, false)
        var missingId = ViewIds.btn_back
        val btnBack = ViewBindings.findChildViewById(view, missingId) as ImageButton?
        if (btnBack != null) {
            missingId = ViewIds.view_pager
            val viewPager = ViewBindings.findChildViewById(view, missingId) as ViewPager2?
            if (viewPager != null) {
                val layout = view as RelativeLayout
                binding = LanreZaHolder(layout, btnBack, viewPager, 28)
                return layout
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Runs once the dialog exists, so its window can be stretched to fill the screen and given a
     * transparent background in place of the default frame.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null && dialog.window != null) {
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val bundle = requireArguments()
        // From API 33 the typed overload is used; older versions use the untyped call with a safe
        // cast. Either way the result is null when the key is absent.
        val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getSerializable("INTENT_STAFF_LIST", ArrayList::class.java)
        } else {
            bundle.getSerializable("INTENT_STAFF_LIST") as? ArrayList<*>
        }
        // A missing list throws at staffList!!. The position defaults to 0, and ViewPager2 clamps
        // it into the adapter's range, so an index past the end opens the last page. An offscreen
        // limit of 3 keeps three pages on each side of the visible one.
        @Suppress("UNCHECKED_CAST")
        val staffList = serializable as ArrayList<UserModel>?
        val pos = requireArguments().getInt("INTENT_STAFF_POS", 0)
        (binding!!.viewPager as ViewPager2).adapter = MultiTypePagerAdapter(this, staffList!!)
        (binding!!.viewPager as ViewPager2).currentItem = pos
        (binding!!.viewPager as ViewPager2).offscreenPageLimit = 3
        (binding!!.btnBack as ImageButton).setOnClickListener(ClickHandler(9, this))
    }
}
