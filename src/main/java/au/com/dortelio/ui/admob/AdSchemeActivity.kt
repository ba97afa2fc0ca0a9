/*
 * Builds the ad screen's layout in code rather than from XML: a vertical column with the shared
 * toolbar on top and an empty fragment container below, which initData fills with the banner
 * fragment.
 */
package au.com.dortelio.ui.admob

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import app.di.DrawableRes
import app.di.LayoutRes
import app.di.ViewIds

/**
 * The ads screen: the toolbar and the banner ad ([BannerAdsFragment], shown only for the Freemium
 * package unless ads are off).
 */
class AdSchemeActivity : Hilt_AdSchemeActivity<ViewBinding>() {

    override fun inflateBinding(): ViewBinding {
        screenName = "AdSchemeActivity"
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val toolbar = layoutInflater.inflate(LayoutRes.layout_toolbar, root, false)
        toolbar.id = ViewIds.layout_toolbar
        root.addView(toolbar)
        root.addView(
            FragmentContainerView(this).apply { id = ViewIds.fragment_banner_ads },
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        // ViewBinding is a single-method interface, so the lambda supplies the hand-built root as
        // the binding's root.
        return ViewBinding { root }
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        toolbarBinding.backButton.setImageResource(DrawableRes.ic_action_back)
        // INVISIBLE rather than GONE keeps the right button's space, so the toolbar's layout does
        // not shift.
        toolbarBinding.rightButton.visibility = View.INVISIBLE
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Only on a first start: after recreation the fragment manager restores the banner
        // fragment itself, and replacing it again would create a second instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(ViewIds.fragment_banner_ads, BannerAdsFragment())
                .commit()
        }
    }
}
