/*
 * Shows a list of media strings from the intent in a swipeable full-screen pager, with a "current
 * / total" indicator and a text for when the list is empty. newIntent packs the list and the start
 * page into the "medias" and "position" extras. initViews reads them back into mediaList and
 * startPosition. initObservers depends on those two fields: it either shows the empty text, or
 * builds the adapter, registers the page callback and moves to the start page.
 */
package au.com.dortelio.ui.evvelin.preview

import android.view.View
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.internal.ads.na_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityPreviewBinding
import extensions.gone
import extensions.visible
import app.shop.MultiTypePagerAdapter
import app.di.LayoutRes
import app.di.ViewIds
import app.view.ViewProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBindings

@AndroidEntryPoint
class PreviewActivity : Hilt_PreviewActivity<ActivityPreviewBinding>() {

    /**
     * Stays null when the list is null or empty, because only the non-empty branch of
     * initObservers assigns it.
     */
    var pagerAdapter: MultiTypePagerAdapter? = null
    var mediaList: ArrayList<String>? = null
    /**
     * Zero-based page to open first; it falls back to 0 when the "position" extra is absent.
     */
    var startPosition: Int = 0

    // Binds the views by hand and reports the first one missing from the layout.
    override fun inflateBinding(): ActivityPreviewBinding {
        // The layout is inflated with no parent, and its root becomes the binding root, so the
        // root must be a ConstraintLayout or the cast below throws ClassCastException.
        val view = layoutInflater.inflate(LayoutRes.activity_preview, null, false)
        // id is reassigned before each lookup, so after a failed check it still holds the first
        // missing view's id; if txt_empty is absent, the message names txt_empty.
        var id = ViewIds.btn_close
        val btnClose = ViewBindings.findChildViewById(view, id) as MaterialButton?
        if (btnClose != null) {
            id = ViewIds.layout_toolbar
            val layoutToolbar = ViewBindings.findChildViewById<View>(view, id)
            if (layoutToolbar != null) {
                // layout_toolbar must be present, but it is not passed into the binding.
                na_2.b(layoutToolbar)
                id = ViewIds.txt_empty
                val txtEmpty = ViewBindings.findChildViewById(view, id) as MaterialTextView?
                if (txtEmpty != null) {
                    id = ViewIds.txt_indicator
                    val txtIndicator = ViewBindings.findChildViewById(view, id) as MaterialTextView?
                    if (txtIndicator != null) {
                        id = ViewIds.view_pager
                        val viewPager = ViewBindings.findChildViewById(view, id) as ViewPager2?
                        if (viewPager != null) {
                            return ActivityPreviewBinding(
                                view as ConstraintLayout,
                                btnClose,
                                txtEmpty,
                                txtIndicator,
                                viewPager
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Full screen: the system bars (7: status, navigation and caption bars) are hidden and come
        // back for a moment on a swipe, as in the media preview.
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        insetsController.hide(7)
        // Hides the bars again each time insets are dispatched, then returns the insets unchanged
        // so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, insets ->
            insetsController.hide(7)
            insets
        }
    }

    override fun initViews() {
        // Null when the extra is missing; initObservers treats null the same as an empty list.
        mediaList = intent?.getStringArrayListExtra("medias")
        startPosition = intent?.getIntExtra("position", 0) ?: 0
    }

    override fun initObservers() {
        // On null or empty input only the empty text is shown: no adapter, indicator or page
        // callback is set up.
        if (mediaList.isNullOrEmpty()) {
            binding.txtEmpty.visible()
        } else {
            binding.txtEmpty.gone()
            // Sets the indicator before any callback fires; four items give "1 / 4".
            binding.txtIndicator.text =
                buildString { append("1").append(" / ").append(mediaList!!.size) }
            pagerAdapter = MultiTypePagerAdapter(this, mediaList!!)
            binding.viewPager.adapter = pagerAdapter
            binding.viewPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // position is zero-based, so the third of five pages reads "3 / 5".
                    val indicatorText = (position + 1).toString() + " / " + (mediaList?.size ?: 0)
                    binding.txtIndicator.text = indicatorText
                }
            })
            // ViewPager2 clamps this value into the adapter's range. When it equals the current
            // page (0), no onPageSelected follows, and the "1 / n" text set above stays.
            binding.viewPager.currentItem = startPosition
        }
        // Registered in both branches, so an empty preview can still be closed.
        binding.btnClose.setOnClickListener { this.onBackPressed() }
    }

    companion object {
        const val DEFAULT_POSITION = 0

        /** The intent that opens the pager on the images at medias, at page position. */
        fun newIntent(context: Context, medias: List<String>, position: Int): Intent =
            Intent(context, PreviewActivity::class.java)
                .putStringArrayListExtra("medias", ArrayList(medias))
                .putExtra("position", position)
    }
}
