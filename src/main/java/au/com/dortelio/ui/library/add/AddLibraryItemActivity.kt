/*
 * Builds the add-library-item screen and wires it to AddLibraryItemViewModel. inflateBinding
 * inflates the layout and checks each required view before it builds the ScalingImageFormBinding.
 * On a fresh start, initData launches the activity-result launcher registered at construction.
 * initListeners subscribes one AddItemObserver to each of the view model's stateView and
 * eventsView streams. initObservers and bindToolbarClicks set the click handler and the toolbar
 * icons and title on the binding.
 */
package au.com.dortelio.ui.library.add

import additem.AddItemObserver
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.z0_2
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomEditText
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.ScalingImageView
import app.dispatch.DispatchAdapter as ActionCallback
import app.barchart.ClickDispatcher
import com.google.android.gms.internal.ads.na_2
import app.binding2.ScalingImageFormBinding
import com.journeyapps.barcodescanner.ScanOptions as DialogCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.viewbinding.ViewBindings
import app.di.DrawableRes
import app.di.LayoutRes
import app.di.StringResources
import app.di.ViewIds
import app.ui.click.UiUtils

class AddLibraryItemActivity :
    Hilt_AddLibraryItemActivity<ScalingImageFormBinding>() {

    val viewModel: AddLibraryItemViewModel by viewModels()

    /**
     * Registered in a property initializer, so registration happens while the activity is
     * constructed; AndroidX requires this before the activity reaches STARTED. The cast lets
     * launch take a DialogCallback.
     */
    private val resultLauncher =
        registerForActivityResult(BarcodeScanContract(), ActionCallback(15, this)) as ActivityResultLauncher<DialogCallback>

    override fun inflateBinding(): ScalingImageFormBinding {
        // The view is inflated with no parent and attachToRoot false, so it comes back detached,
        // and its root is used as the binding root.
        val view = layoutInflater.inflate(LayoutRes.activity_add_library_item, null, false)
        // Each required view is looked up in turn; the first missing one is reported by its id
        var id = ViewIds.add_library_item_btn_submit
        val submitButton = ViewBindings.findChildViewById<CustomClickTextView>(view, id)
        if (submitButton != null) {
            id = ViewIds.add_library_item_edt_author
            val authorText = ViewBindings.findChildViewById<CustomEditText>(view, id)
            if (authorText != null) {
                id = ViewIds.add_library_item_edt_des
                val descriptionText = ViewBindings.findChildViewById<CustomEditText>(view, id)
                if (descriptionText != null) {
                    id = ViewIds.add_library_item_edt_title
                    val titleText = ViewBindings.findChildViewById<CustomEditText>(view, id)
                    if (titleText != null) {
                        id = ViewIds.add_library_item_imv_thumb
                        val thumbImage = ViewBindings.findChildViewById<ScalingImageView>(view, id)
                        if (thumbImage != null) {
                            id = ViewIds.fragment_banner_ads
                            // The banner ads container only has to be present; it is not passed
                            // into the binding.
                            if (ViewBindings.findChildViewById<FragmentContainerView>(view, id) != null) {
                                id = ViewIds.layout_toolbar
                                val toolbarView = ViewBindings.findChildViewById<View>(view, id)
                                if (toolbarView != null) {
                                    na_2.b(toolbarView)
                                    // The root is cast to ConstraintLayout, so a layout with a
                                    // different root type fails here with a ClassCastException.
                                    return ScalingImageFormBinding(
                                        view as ConstraintLayout,
                                        submitButton,
                                        authorText,
                                        descriptionText,
                                        titleText,
                                        thumbImage
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last id that was tried, which is the first one that came back null;
        // for example, a missing title field leaves id at add_library_item_edt_title.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun navigateToLoginScreen() {
        // Each call launches with a newly constructed DialogCallback, so no options carry over
        // between launches.
        resultLauncher.launch(DialogCallback())
    }

    override fun initData(bundle: Bundle?) {
        UiUtils.setAdjustResize(this)

        // A fresh start launches resultLauncher with a new DialogCallback, before any user
        // input; a recreated activity does not launch it again.
        if (bundle == null) {
            navigateToLoginScreen()
        }
    }

    override fun initListeners() {
        with(viewModel) {
            // Both observers share this activity and are told apart only by their second argument,
            // 0 for stateView and 1 for eventsView.
            z0_2.a(stateView).e(this@AddLibraryItemActivity, AddItemObserver(this@AddLibraryItemActivity, 0))
            z0_2.a(eventsView).e(this@AddLibraryItemActivity, AddItemObserver(this@AddLibraryItemActivity, 1))
        }
    }

    override fun initObservers() {
        binding.run {
            // Needs binding, so it must run after inflateBinding has returned.
            clickText.setOnClickListener(ClickDispatcher(7, this@AddLibraryItemActivity))
        }
    }

    override fun bindToolbarClicks() {
        // The superclass setup runs first, so the icons and title set below replace whatever it
        // set.
        super.bindToolbarClicks()

        toolbarBinding.run {
            (imgBack as AppCompatImageButton).setImageResource(DrawableRes.ic_action_back)
            (imgRight as AppCompatImageButton).setImageResource(DrawableRes.ic_action_barcode)
            (txtTitle as CustomTextView).setText(StringResources.add_library_item)
        }

    }

    companion object {
        const val initialState = 0
    }
}
