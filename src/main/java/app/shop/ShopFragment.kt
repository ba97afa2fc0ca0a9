/*
 * Shop home screen with a side drawer holding a menu list and a category list, a banner pager, and
 * an overlay container that shows one product-detail or category screen at a time as a child
 * fragment. Data loads start in onViewCreated, and each view-model flow is fed to a HomeObserver
 * for the fragment's view lifecycle. Taps go through onClick, and list taps go through
 * onItemClick. The overlay and the drawer are both closed through handleBackPressed.
 */
package app.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.GravityCompat
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import au.com.dortelio.R
import app.adapter.ItemAdapter
import app.bridge.MultiTargetHandler
import app.binding2.DrawerPagerBinding
import app.garnoto.DetailPagerAdapter
import app.evvelin.product.ProductDetailFragment
import app.evvelin.search.ProductSearchDialogFragment
import app.feedback.MultiTypeAdapter
import app.lifecycle.EventDispatcher
import app.ui.ItemClickListener
import au.com.dortelio.domain.model.UICategory
import au.com.dortelio.domain.model.UIProduct
import au.com.dortelio.ui.evvelin.main.ShopViewModel
import kotlinx.coroutines.launch

class ShopFragment :
    ShopHiltFragmentBaseD<DrawerPagerBinding>(),
    View.OnClickListener,
    ItemClickListener {

    val viewModel: ShopViewModel by viewModels()
    /**
     * Registered as a field initializer so the launcher exists before the fragment starts, which
     * the activity-result API requires; its callback is empty, so returned results are ignored.
     */
    val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }
    var bannerAdapter: DetailPagerAdapter? = null
    /**
     * Assigned in onInitObservers; reading it or menuAdapter before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var categoriesAdapter: MultiTypeAdapter
    lateinit var menuAdapter: ItemAdapter
    lateinit var evvelinRepository: MultiTargetHandler

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DrawerPagerBinding = DrawerPagerBinding.inflate(inflater, container, false)

    /**
     * Only category items react; any other item type, including null, is ignored.
     */
    override fun onItemClick(item: Any?, view: View, position: Int) {
        if (item is UICategory) {
            // The drawer closes before either branch, so the drawer is already shut when the
            // filter runs or the category opens.
            binding.drawerLayout.closeDrawers()
            // Intercept favourites category — special handling
            val isFavourites =
                item.id.isEmpty() && item.title == getString(R.string.favourites)
            if (isFavourites) {
                // Runs in lifecycleScope, so the filter is cancelled if the fragment is destroyed.
                lifecycleScope.launch {
                    CategoryProductFilter(this@ShopFragment, item).run()
                }
            } else {
                openCategory(item)
            }
        }
    }

    override fun onInitFlows() {
        // Each flow is read by the shop observer of its kind: 0 the categories, 1 the banner
        // products, 2 the cart badge, 3 the customer (account screen when signed in, else welcome).
        viewModel.productsStateFlow.asLiveData().observe(viewLifecycleOwner, HomeObserver(this, 3))

        viewModel.cartStateFlow.asLiveData().observe(viewLifecycleOwner, HomeObserver(this, 0))

        viewModel.filterStateFlow.asLiveData().observe(viewLifecycleOwner, HomeObserver(this, 1))

        viewModel.sortStateFlow.asLiveData().observe(viewLifecycleOwner, HomeObserver(this, 2))

        viewModel.errorStateFlow.asLiveData().observe(viewLifecycleOwner, HomeObserver(this, 3))
    }

    override fun onInitObservers() {
        // Menu
        menuAdapter = ItemAdapter(3).apply {
            listener = this@ShopFragment
        }
        binding.secondRecyclerView.adapter = menuAdapter

        // Categories
        categoriesAdapter = MultiTypeAdapter(2).apply {
            context = this@ShopFragment
            listener = this@ShopFragment
        }
        binding.firstRecyclerView.adapter = categoriesAdapter

        binding.contentPager.registerOnPageChangeCallback(EventDispatcher(5, this))

        binding.tabButton2.setOnClickListener(this)
        binding.footerTextView.setOnClickListener(this)
        binding.tabButton4.setOnClickListener(this)
        binding.tabButton3.setOnClickListener(this)
        binding.menuButton.setOnClickListener(this)
        binding.tabButton1.setOnClickListener(this)
        binding.tabButton6.setOnClickListener(this)
        binding.tabButton5.setOnClickListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.loadCollections()
        viewModel.loadShopQuery()
    }

    /**
     * replace drops any fragment already in layout_container, so only the newest overlay screen is
     * kept; the container is then made visible.
     */
    fun openProductDetail(model: UIProduct) {
        val id = model.id
        val bundle = Bundle().apply { putString("ext_product_id", id) }
        val fragment = ProductDetailFragment().apply { arguments = bundle }
        childFragmentManager.commit { replace(R.id.layout_container, fragment, null) }
        binding.contentLayout.visibility = View.VISIBLE
    }

    fun openCategory(model: UICategory) {
        val bundle = Bundle().apply { putParcelable("category", model) }
        val fragment = ShopCategoryFragment().apply { arguments = bundle }
        childFragmentManager.commit { replace(R.id.layout_container, fragment, null) }
        binding.contentLayout.visibility = View.VISIBLE
    }

    fun refreshData() {
        viewModel.loadShop()
        viewModel.fetchCustomer()
    }

    /**
     * Only hides the container; the child fragment stays attached until the next replace.
     */
    fun hideOverlay() {
        binding.contentLayout.visibility = View.GONE
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_top_previous -> {
                val previous = binding.contentPager.currentItem
                // Despite its name this is the banner count, taken as 0 when there is no adapter
                // or item list.
                val lastIndex = bannerAdapter?.items?.size ?: 0
                // Steps back with wraparound: with 5 banners, position 0 goes to 4 and position 3
                // goes to 2.
                val index = if (previous == 0) lastIndex - 1 else previous - 1
                binding.contentPager.setCurrentItem(index)
            }

            R.id.btn_top_next -> {
                val previous = binding.contentPager.currentItem
                val lastIndex = bannerAdapter?.items?.size ?: 0
                // Steps forward with wraparound: with 5 banners, position 4 goes to 0 and position
                // 1 goes to 2.
                val index = if (previous == lastIndex - 1) 0 else previous + 1
                binding.contentPager.setCurrentItem(index)
            }

            R.id.btn_menu -> binding.drawerLayout.openDrawer(GravityCompat.START)

            R.id.txt_title -> hideOverlay()
            R.id.btn_close -> binding.drawerLayout.closeDrawers()
            R.id.btn_cart -> lifecycleScope.launch { CartOpenCoroutine(this@ShopFragment).run() }
            R.id.btn_profile -> {
                viewModel.shareStore()
            }

            R.id.btn_search -> {
                ProductSearchDialogFragment().show(childFragmentManager, null)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Customer data is fetched again on every resume, so it is current after returning from
        // another screen.
        viewModel.fetchCustomer()
    }

    /**
     * Closes at most one layer for each call, the overlay first and then the drawer, and returns
     * false when it closed something. It returns true only when neither was open.
     */
    fun handleBackPressed(): Boolean {
        if (binding.contentLayout.visibility == View.VISIBLE) {
            hideOverlay()
            return false
        }
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawers()
            return false
        }

        return true
    }
}
