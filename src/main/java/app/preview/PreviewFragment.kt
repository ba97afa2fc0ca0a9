/*
 * Shows one image whose path arrives in the fragment arguments under the key "image". The path is
 * stored on the fragment in onInitListeners and later handed to AppHelper for loading into the
 * binding's image view.
 */
package app.preview

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.FragmentPreviewBinding
import app.dortelio.helper.AppHelper
import app.view.ViewProvider

class PreviewFragment :
        HiltBaseFragment<FragmentPreviewBinding>() {

    var imagePath: String? = null

    override fun createBinding(
            layoutInflater: LayoutInflater,
            container: ViewGroup?
    ): FragmentPreviewBinding {
        return FragmentPreviewBinding.inflate(layoutInflater, container, false)
    }

    override fun onInitListeners() {
        // imagePath stays null when arguments are missing or lack the key, and the loader then
        // receives null.
        imagePath = arguments?.getString("image")
    }

    override fun onInitObservers() {
        AppHelper.loadImageWithHolder(
                requireContext(),
                binding.imageMain,
                imagePath,
                0
        )
    }
}
