/*
 * Supplies the pages of a ViewPager2, building one fragment per entry of items when
 * FragmentStateAdapter asks for a position. The kind fixed at construction decides how every entry
 * is read: 0 as GarnoToModel, 1 as UIProduct, any other value as Date. Each entry reaches its page
 * fragment through an arguments Bundle, so items must hold only the type matching kind, or the
 * cast in createFragment throws ClassCastException.
 */
package app.garnoto

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.shop.ProductDetailFragment
import au.com.dortelio.domain.model.GarnoToModel
import au.com.dortelio.domain.model.UIProduct
import au.com.dortelio.ui.obtarex.ObtaRexFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DetailPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val items: List<Any>,
    private val kind: Int
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun createFragment(position: Int): Fragment {
        return when (kind) {
            0 -> {
                val model = items[position] as GarnoToModel
                GarnoToFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("BUNDLE_CHILD_GOAL", model)
                    }
                }
            }
            1 -> {
                val product = items[position] as UIProduct
                ProductDetailFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("ext_product", product)
                    }
                }
            }
            else -> {
                val date = items[position] as Date
                val stringDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
                ObtaRexFragment().apply {
                    arguments = Bundle().apply {
                        putString("BUNDLE_TIME_SHEET_DATE", stringDate)
                    }
                }
            }
        }
    }

    /**
     * Uses the host fragment's child manager and lifecycle and fixes kind to 1, so every entry is
     * read as a product.
     */
    constructor(fragment: Fragment, items: List<Any>) : this(
        fragment.childFragmentManager,
        fragment.lifecycle,
        items,
        1
    )
}
