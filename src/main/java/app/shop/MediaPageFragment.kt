/*
 * Shows one image from a list of media URLs received as arguments, loading it through AppHelper.
 * Tapping the root view sends a back press.
 */
package app.shop

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.ImageFragmentBinding
import app.dortelio.helper.AppHelper
import app.view.ViewProvider

class MediaPageFragment: ShopHiltFragmentBaseB<ImageFragmentBinding>() {

    var mediaList: ArrayList<String>? = null

    var position: Int = 0

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ImageFragmentBinding {
        return ImageFragmentBinding.inflate(inflater, parent)
    }

    override fun onInitListeners() {
        // When there are no arguments, mediaList stays null and position stays 0.
        arguments?.apply {
            mediaList = getStringArrayList("medias")
            position = getInt("position")
        }
    }

    override fun onInitObservers() {
        // A null list or an out-of-range position falls back to an empty source instead of
        // throwing.
        val src = try {
            mediaList!![position]
        } catch (e: Exception) {
            ""
        }

        AppHelper.loadImageWithHolder(requireContext(), binding.imageMain, src, 0)
        binding.rootImageDetail.setOnClickListener { requireActivity().onBackPressed() }
    }
}
