/*
 * Shows a list of collage layouts and lets the user pick one. The pick is held in
 * EditMediaAdapter.selectedPosition. initData first requires a non-empty list in the intent extra
 * and otherwise closes the screen before any adapter exists. onItemClick moves the selection and
 * redraws only the old and new rows. navigateToLoginScreen saves the chosen position to a
 * preference and closes. Because adapter stays null until initData gets past its check, both click
 * paths do nothing before that.
 */
package au.com.dortelio.ui.editmedia

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.RecyclerView
import au.com.dortelio.ui.view.CustomTextView
import app.view.ViewProvider
import com.google.android.gms.internal.ads.na_2
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.RecyclerLayout
import app.ui.gallery.EditMediaAdapter
import app.dortelio.helper.AppHelper
import app.ui.ItemClickListener
import app.di.DrawableRes
import app.di.LayoutRes
import app.di.StringResources
import app.di.ViewIds
import androidx.core.content.IntentCompat
import androidx.viewbinding.ViewBindings
import java.io.Serializable

@AndroidEntryPoint
class EditMediaCollagesActivity : Hilt_EditMediaCollagesActivity<RecyclerLayout>(),
    ItemClickListener {

    @JvmField
    var adapter: EditMediaAdapter? = null

    override fun onItemClick(obj: Any?, view: View, position: Int) {
        adapter?.let {
            val previousPosition = it.selectedPosition
            // Tapping the row that is already selected does nothing. Example: the selection is at
            // 2 and row 5 is tapped, so selectedPosition becomes 5 and rows 5 and 2 are both
            // redrawn, which lets the old row drop its highlight.
            if (previousPosition != position) {
                it.selectedPosition = position
                it.notifyItemChanged(position)
                it.notifyItemChanged(previousPosition)
            }
        }

    }

    override fun inflateBinding(): RecyclerLayout {
        val view = layoutInflater.inflate(LayoutRes.activity_edit_media_collages, null, false)
        // id of the child view that is checked last, reported when it is missing
        var id = ViewIds.edit_media_collages_rev
        // Views are checked one after another, and id is updated before each lookup. So the
        // exception below names the first view that is not found.
        val recycler = ViewBindings.findChildViewById(view, id) as RecyclerView?
        if (recycler != null) {
            id = ViewIds.layout_toolbar
            val toolbar: View? = ViewBindings.findChildViewById(view, id)
            if (toolbar != null) {
                na_2.b(toolbar)
                return RecyclerLayout(view as LinearLayout, recycler)
            }
        }
        // If the recycler is missing, id still holds the recycler's id. If only the toolbar is
        // missing, it holds the toolbar's id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun navigateToLoginScreen() {
        // A null adapter returns with nothing stored and the screen left open.
        val position = adapter?.selectedPosition ?: return
        // Only positions 0 to 6 are stored. Any other value, such as -1, leaves the screen
        // open and the preference unchanged.
        if (position >= 0 && position <= 6) {
            AppHelper.putIntPref(position, "pref_media_collage_position")
            finish()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // From API 33 the extra is read through the typed IntentCompat.getSerializableExtra. Older versions use
        // the untyped getSerializableExtra, where a value that is not an ArrayList becomes null
        // through as?.
        val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
            IntentCompat.getSerializableExtra(intent, "intent_camera_media_selected", ArrayList::class.java)
        } else {
            intent.getSerializableExtra("intent_camera_media_selected") as? ArrayList<*>
        }
        val mediaSelectedList = serializable as ArrayList<*>?
        if (mediaSelectedList.isNullOrEmpty()) {
            finish()
            return
        }

        // Created only after the check above, so the adapter, and with it the selection, exists
        // only when media was passed in.
        adapter = EditMediaAdapter(this, this)
        binding.recycler.adapter = adapter
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        (toolbarBinding.titleToolbar as CustomTextView).setText(StringResources.choose_layout)
        (toolbarBinding.leftIconToolbar as AppCompatImageButton)
            .setImageResource(DrawableRes.ic_action_back)
        (toolbarBinding.rightIconToolbar as AppCompatImageButton)
            .setImageResource(DrawableRes.ic_action_check)
    }
}
