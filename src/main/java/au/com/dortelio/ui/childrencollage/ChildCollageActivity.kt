/*
 * Shows the stored user's collage media in a three-column grid, lets the user tick items and save
 * them, and opens a preview for any other tap on an item. loadCollage reads the stored user, token
 * and centre ids and asks CollageViewModel for a page. The observed result either rebuilds the
 * adapter or appends to the shared items list, and it records the next page number. Selection
 * changes show or hide the save and close buttons. The save button passes the selected URLs to
 * DownloadViewModel, whose progress drives a loading dialog.
 */
package au.com.dortelio.ui.childrencollage

import roster.MultiViewAdapter
import app.collage.fetchCollage
import app.collage.initDownload
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.asLiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.ui.base.viewmodel.DownloadViewModel
import au.com.dortelio.ui.preview.PreviewActivity
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.GridLayoutManagerWrapper
import com.shared.domain.DataState
import app.ui.ResultContract
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityCollageBinding
import dialog.LoadingDialog
import app.ui.ItemClickListener
import app.library.ListEndScrollListener
import app.dortelio.helper.AppHelper
import app.di.DrawableRes
import app.di.StringResources
import app.di.ViewIds

@AndroidEntryPoint
class ChildCollageActivity : Hilt_ChildCollageActivity<ActivityCollageBinding>(),
    ItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    private val collageViewModel: CollageViewModel by viewModels()
    private val downloadViewModel: DownloadViewModel by viewModels()
    private val scrollListener = ListEndScrollListener(2, this)

    /**
     * Next page to request. It is reset to DEFAULT_VALUE on a fresh load and set from each
     * successful response.
     */
    var page = 0
    private lateinit var adapter: MultiViewAdapter
    private val loadingDialog = LoadingDialog()
    /**
     * Records whether the request in flight is a load-more, so handleCollageResult knows whether
     * to append to the list or rebuild the adapter.
     */
    private var appending = false
    /**
     * Backing list handed to the adapter by reference. A fresh load clears it and each success
     * adds to it.
     */
    private val items = arrayListOf<Any>()
    val pickerLauncher =
        registerForActivityResult(ResultContract(5)) {

        }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun inflateBinding(): ActivityCollageBinding {
        screenName = "Album"
        return ActivityCollageBinding.inflate(layoutInflater)
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        (getToolbarBinding().toolbarTitleView as CustomTextView).setText(
            StringResources.filter_child_collage
        )

        (getToolbarBinding().toolbarBackButton as AppCompatImageButton).setImageResource(
            DrawableRes.ic_action_back
        )

        (getToolbarBinding().toolbarCloseButton as AppCompatImageButton).visibility =
            View.INVISIBLE
        (getToolbarBinding().toolbarCloseButton as AppCompatImageButton).setImageResource(
            DrawableRes.ic_action_close
        )
    }

    override fun initObservers() {
        getBinding().refreshLayout.setOnRefreshListener(this)
        page = DEFAULT_VALUE
        getBinding().recyclerView.addOnScrollListener(scrollListener)
        getBinding().recyclerView.layoutManager = GridLayoutManagerWrapper(3)
        getBinding().btnSave.setOnClickListener {
            downloadSelected()
        }
    }

    override fun initListeners() {
        // Both flows are observed as LiveData bound to this activity's lifecycle, so results are
        // delivered only while the activity is started.
        collageViewModel.collageStateFlow.asLiveData().observe(this) {
            handleCollageResult(it as DataState<Pair<List<MediaModel>?, Int>>)
        }

        downloadViewModel.progress.asLiveData().observe(this) {
            handleDownloadResult(it as DataState<Int>)
        }
    }

    override fun initData(bundle: Bundle?) {
        loadCollage(false)
    }

    override fun onRefresh() {
        page = DEFAULT_VALUE
        loadCollage(false)
    }

    fun loadCollage(isLoadMore: Boolean) {
        // The spinner is turned on here rather than on Loading, which handleCollageResult ignores.
        // Only Error and Success turn it off.
        getBinding().refreshLayout.isRefreshing = true
        // A fresh load empties the list and restarts paging before the request is sent.
        if (!isLoadMore) {
            items.clear()
            page = DEFAULT_VALUE
        }
        appending = isLoadMore

        // The credentials are read on every call, so each page request uses whatever user, token
        // and centre are currently stored.
        val userId = AppHelper.preferences?.getString("pref_user_id", "") ?: ""
        val token = AppHelper.preferences?.getString("pref_user_tkn", "") ?: ""
        val centreId = AppHelper.preferences?.getString("pref_centre_id", "") ?: ""
        collageViewModel.fetchCollage(
            page,
            userId,
            token,
            centreId
        )
    }

    /**
     * Loading shows the dialog and Progress forwards the value to it. Error and Success both
     * dismiss it before reporting the outcome.
     */
    private fun handleDownloadResult(dataState: DataState<Int>) {
        when (dataState) {
            is DataState.Loading -> {
                loadingDialog.show(this@ChildCollageActivity)
            }

            is DataState.Progress -> {
                loadingDialog.onProgress(dataState.data)
            }

            is DataState.Error -> {
                loadingDialog.dismiss()
                AppHelper.showError(this, dataState.error)
            }

            is DataState.Success -> {
                loadingDialog.dismiss()
                toast(getString(StringResources.msg_media_is_saved))
            }
        }
    }

    private fun handleCollageResult(dataState: com.shared.domain.DataState<Pair<List<MediaModel>?, Int>>) {
        when (dataState) {
            is com.shared.domain.DataState.Loading -> {

            }

            is com.shared.domain.DataState.Error -> {
                getBinding().refreshLayout.isRefreshing = false
                AppHelper.showError(this, dataState.error)
            }


            is com.shared.domain.DataState.Progress -> {
            }

            is com.shared.domain.DataState.Success -> {
                getBinding().refreshLayout.isRefreshing = false
                // The response carries the page it served, and the next request asks for the one
                // after; for example, a response for page 0 sets page to 1.
                page = dataState.data.second.toInt() + 1
                val itemData = dataState.data.first ?: listOf()

                // Appending reuses the existing adapter, which is lateinit, so an earlier
                // non-append success must already have created it.
                if (appending) {
                    items.addAll(itemData)
                    adapter.setItems(items)
                    adapter.notifyDataSetChanged()
                } else {
                    // A fresh load creates a new adapter over the same items list.
                    items.addAll(itemData)
                    setUpAdapter()
                }
            }

        }
    }

    private fun setUpAdapter() {
        // The collage rows (viewType 3); this screen is their click listener
        adapter = MultiViewAdapter(3, this@ChildCollageActivity, items)
        getBinding().recyclerView.adapter = adapter
    }

    override fun onItemClick(item: Any?, view: View, position: Int) {
        // A checkbox tap only changes the selection, so just the save and close buttons are
        // updated. Any other tap opens the preview.
        if (view.id == ViewIds.item_collage_cb) {
            updateEmptyState()
        } else {
            // The preview receives the media URL (or the item itself when it is a String) and the
            // position, with flags marking the media as remote and not skipping the disk cache.
            startActivity(
                Intent(
                    this,
                    PreviewActivity::class.java
                ).putExtra(
                    "intent_preview_media",
                    if (item is MediaModel) item.mediaUrl else item as String
                ).putExtra(
                    "intent_preview_is_local",
                    false
                ).putExtra(
                    "intent_preview_media_post",
                    position
                ).putExtra(
                    "intent_preview_skip_disk_cache", false
                )
            )
        }
    }

    fun downloadSelected() {
        // Needs the adapter to be set up. Every selected item is cast to MediaModel, so the
        // adapter's selection must hold only those.
        val list = adapter.getSelectedItems().map {
            (it as MediaModel).mediaUrl
        }

        downloadViewModel.initDownload(images = list)
    }

    private fun updateEmptyState() {
        // The save and close buttons are shown only while at least one item is selected.
        if (adapter.getSelectedItems().isNotEmpty()) {
            getBinding().btnSave.visibility = View.VISIBLE
            (getToolbarBinding().toolbarCloseButton as AppCompatImageButton).visibility =
                View.VISIBLE
        } else {
            getBinding().btnSave.visibility = View.GONE
            (getToolbarBinding().toolbarCloseButton as AppCompatImageButton).visibility =
                View.INVISIBLE
        }
    }

    override fun navigateToLoginScreen() {
        // Clears the selection and hides the save and close buttons again.
        adapter.clearSelection()
        updateEmptyState()
    }
}
