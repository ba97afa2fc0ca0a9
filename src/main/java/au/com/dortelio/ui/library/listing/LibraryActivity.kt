/*
 * Shows library items in a grid that can be searched, filtered and paged by scrolling, and opens
 * an item's details or asks about its likes on tap. Every reload goes through loadItems, which
 * builds the filter type and offset and passes them to LibraryViewModel. Results come back on
 * stateFlow, and renderState either appends them to items or replaces items before handing a copy
 * to the adapter. The isAppending field is the state loadItems and renderState share, so each
 * reply is handled according to the latest loadItems call. Filter names from eventsFlow are kept
 * for the filter popup, and a non-null refreshFlow value reloads from the start.
 */
package au.com.dortelio.ui.library.listing

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.feedback.MultiTypeAdapter
import au.com.dortelio.R
import au.com.dortelio.domain.model.LibraryModel
import au.com.dortelio.ui.library.add.AddLibraryItemActivity
import au.com.dortelio.ui.library.details.LibraryDetailsActivity
import au.com.dortelio.ui.view.searchview.SearchView
import app.binding2.SearchListBinding2 as SearchListBinding
import app.model.RequestOptions
import app.dortelio.helper.AppHelper
import app.ui.ItemClickListener

class LibraryActivity : Hilt_LibraryActivity<SearchListBinding>(),
    ItemClickListener {
    /**
     * Items shown so far; null until the first non-null result, and its size is the offset used by
     * the next appending load.
     */
    @JvmField var items: ArrayList<LibraryModel>? = null
    /**
     * Extra filter names from eventsFlow, added after the fixed menu in the popup; while null, the
     * popup shows only the library_filter menu.
     */
    @JvmField var filterOptions: List<String>? = null
    /**
     * Filter sent with each load unless search text is present; set to the title of the popup item
     * picked.
     */
    var filterType = "all"
    var sortOrder = "latest"
    /**
     * Written by loadItems and read by renderState to choose between adding to items and replacing
     * them.
     */
    @JvmField var isAppending = false
    @JvmField val adapter = MultiTypeAdapter(this, this)
    private val viewModel by viewModels<LibraryViewModel>()

    companion object {
        const val DEFAULT_PAGE = 0
    }

    override fun inflateBinding() = SearchListBinding.inflate(layoutInflater)

    override fun navigateToLoginScreen() {
        Intent(
            this,
            AddLibraryItemActivity::class.java
        ).also {
            startActivity(it)
        }
    }

    override fun initData(bundle: Bundle?) {
        // Asks for the filter options before the first load, which starts at offset DEFAULT_PAGE.
        viewModel.fetchFilteredList()
        loadItems(append = false)
    }

    override fun initListeners() {
        // The flows carry RequestOptions: the data in extra (null while loading or on an error).
        viewModel.stateFlow.asLiveData().observe(this) { renderState((it as RequestOptions).extra as List<LibraryModel>?) }
        viewModel.eventsFlow.asLiveData().observe(this) { renderEvent((it as RequestOptions).extra as List<String>?) }
        viewModel.refreshFlow.asLiveData().observe(this) { renderRefresh((it as RequestOptions).extra != null) }
    }

    override fun bindToolbarClicks() {
        // After the base setup, the add button Z is shown only for a known user type other than
        // parent, ignoring case: an empty type or "Parent" hides it, and any other type shows it.
        super.bindToolbarClicks()
        (toolbarBinding.X as AppCompatImageButton).setImageResource(R.drawable.ic_action_back)
        (toolbarBinding.Z as AppCompatImageButton).setImageResource(R.drawable.ic_action_add)
        (toolbarBinding.M as AppCompatImageButton).setImageResource(R.drawable.ic_action_sort_alphabet)
        (toolbarBinding.M as AppCompatImageButton).visibility = View.VISIBLE
        (toolbarBinding.Z as AppCompatImageButton).isVisible = !(AppHelper.getCurrentUserType()
            .isEmpty() || AppHelper.getCurrentUserType()
            .equals("parent", ignoreCase = true))
    }

    override fun initObservers() {
        with(binding) {
            refreshLayout.apply {
                setOnRefreshListener {
                    loadItems(append = false)
                }
            }

            // The inflated copy is used only for the column check: findChildViewById returns null
            // when the layout_tablet variant picked for this device lacks a layout_tablet view,
            // giving two columns.
            resultList.apply {
                // Three columns when the inflated layout_tablet contains the tablet view
                layoutManager = if (ViewBindings.findChildViewById<View>(
                        LayoutInflater.from(this@LibraryActivity)
                            .inflate(R.layout.layout_tablet, null, false),
                        R.id.layout_tablet
                    ) == null
                ) {
                    GridLayoutManager(
                        this@LibraryActivity,
                        2
                    )
                } else {
                    GridLayoutManager(
                        this@LibraryActivity,
                        3
                    )
                }
                adapter = this@LibraryActivity.adapter
            }

            resultList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // dy > 0 limits this to downward scrolls, and canScrollVertically(1) being
                    // false means the end of the list is reached, so the next page is requested
                    // with the current size as offset.
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        this@LibraryActivity.loadItems(
                            append = true
                        )
                    }
                }
            })

            emptyText.setOnClickListener {
                showFilterPopup()
            }

            backButton.setOnClickListener { showFilterPopup() }

            with(toolbarBinding) {
                (M as AppCompatImageButton).setOnClickListener {
                    showFilterPopup()
                }
            }

            searchView.apply {
                searchView.setTextColor(getColor(R.color.item_list_content))
                searchView.setHintTextColor(getColor(R.color.excursion_edt_hint))
                setCallback(object : SearchView.Callback {
                    override fun onSearchTextChanged(text: String) {
                        loadItems(append = false)
                    }

                    override fun onSearch(query: String) {
                        loadItems(append = false)
                    }

                    override fun onClear() {
                        loadItems(append = false)
                    }
                })
            }
        }
    }

    /**
     * Loads the library items for the current search text, filter and sort order.
     * A non-empty search text replaces the filter with a "keyword_" filter.
     * @param append true to load the items after the ones already shown,
     * false to load from the start.
     */
    fun loadItems(
        append: Boolean,
    ) {
        // Appending uses the count already held as the offset: with 20 items shown, pageIndex is
        // 20; otherwise it restarts at 0.
        val pageIndex = if (append) items?.size ?: 0 else DEFAULT_PAGE
        val searchText = binding.searchView.getSearchText().trim().toString()
        // Search text overrides the filter: "cat" gives "keyword_cat", while an empty box keeps
        // filterType.
        val fType =
            if (searchText.isNotEmpty()) "keyword_$searchText"
            else filterType
        isAppending = append
        viewModel.loadLibraries(
            fType, sortOrder, pageIndex
        )
    }

    private fun renderState(libraries: List<LibraryModel>?) {
        // Stops the pull-to-refresh spinner on every emission, including the null ones sent while
        // loading or on an error, which leave the list unchanged.
        binding.refreshLayout.isRefreshing = false
        if (libraries == null) return

        // Appends only for an appending load that already has items; otherwise the result becomes
        // a fresh ArrayList, so later appends do not change the list the flow delivered.
        if (isAppending && items != null) items?.addAll(libraries)
        else items = ArrayList(libraries)

        // The adapter gets its own mutable copy rather than items itself.
        adapter.updateItems((items ?: arrayListOf()).toMutableList())
    }

    private fun renderEvent(options: List<String>?) {
        filterOptions = options
    }

    private fun renderRefresh(liked: Boolean?) {
        if (liked == true) {
            loadItems(append = false)
        }
    }

    fun showFilterPopup() {
        // Anchored to the filter label emptyText, which also shows the title of the chosen filter.
        val popup = PopupMenu(
            this, binding.emptyText, Gravity.NO_GRAVITY,
            0, R.style.Custom_Popup_Background
        )
        // Picking any item, static or added, makes its title the filter and reloads from the
        // start; returning true marks the click as handled.
        popup.setOnMenuItemClickListener { menuItem ->
            filterType = menuItem.title.toString()
            binding.emptyText.text = menuItem.title
            loadItems(append = false)
            true
        }
        val inflater = popup.menuInflater
        inflater.inflate(R.menu.library_filter, popup.menu)
        filterOptions?.forEach {
            // Each option gets group 0, order 0 and a fresh generated id, so only its title tells
            // it apart in the click listener.
            popup.menu.add(
                0,
                View.generateViewId(),
                0,
                it
            )
        }
        popup.show()
    }

    override fun onItemClick(item: Any?, view: View, pos: Int) {
        // Clicks on anything other than a LibraryModel are ignored.
        if (item !is LibraryModel) return
        when (view.id) {
            // A tap on the likes view passes the item's id to the view model instead of opening
            // the item.
            R.id.tv_likes -> viewModel.fetchFilteredListDetails(
                item.libraryId
            )

            else -> Intent(
                this,
                LibraryDetailsActivity::class.java
            ).also {
                // The details screen reads the library id from this extra key.
                it.putExtra(
                    "intent_curriculum_program_id",
                    item.libraryId
                )
                startActivity(it)
            }
        }
    }
}
