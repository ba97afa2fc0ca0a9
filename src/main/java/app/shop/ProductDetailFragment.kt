/*
 * Shows the first image of the UIProduct passed under "ext_product" in the fragment arguments and
 * routes taps on the root view to a ClickDispatcher.
 */
package app.shop

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.ImageFragmentBinding
import app.barchart.ClickDispatcher
import app.dortelio.helper.AppHelper
import app.view.ViewProvider
import au.com.dortelio.domain.model.UIProduct

class ProductDetailFragment : ShopHiltFragmentBaseA<ImageFragmentBinding>() {

    var product: UIProduct? = null

    override fun onInitListeners() {
        arguments?.let {
            product = it.getParcelable<Parcelable>("ext_product") as? UIProduct
        }
    }

    override fun onInitObservers() {
        // Reads product set in onInitListeners, so it relies on that running first; without a
        // product or without images the url passed on is null.
        val imageProduct = product?.images?.firstOrNull()
        AppHelper.loadImageWithHolder(
            requireContext(),
            binding.imageMain,
            imageProduct?.url,
            2
        )
        binding.rootView.setOnClickListener(ClickDispatcher(16, this))
    }


    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ImageFragmentBinding =
        ImageFragmentBinding.inflate(inflater, group)
}
