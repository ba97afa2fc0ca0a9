/*
 * Shows a one-column vertical list of YouTube feed items and opens a tapped video in
 * PreviewActivity. The view model's schooling state drives the screen: every emission stops the
 * pull-to-refresh spinner, and the same stream feeds the callback that fills the list. The first
 * load and each pull-to-refresh both call loadFeeds, so the list changes only through that state
 * stream.
 */
package au.com.dortelio.ui.schoolingonline

import app.schooling.loadFeeds
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import au.com.dortelio.domain.model.YouTubeFeedModel
import au.com.dortelio.ui.preview.PreviewActivity
import au.com.dortelio.ui.view.CustomTextView
import app.binding2.RefreshableListBinding
import app.ui.ItemClickListener
import app.di.DrawableRes
import app.di.StringResources

class SchoolingOnlineActivity : Hilt_SchoolingOnlineActivity<RefreshableListBinding>(),
    ItemClickListener {

    val viewModel by viewModels<SchoolingViewModel> { defaultViewModelProviderFactory }

    override fun inflateBinding() = RefreshableListBinding.inflate(layoutInflater)

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        (toolbarBinding.Z as AppCompatImageButton).visibility = View.INVISIBLE
        (toolbarBinding.X as AppCompatImageButton).setImageResource(DrawableRes.ic_action_back)
        (toolbarBinding.E0 as CustomTextView).text = getString(StringResources.schooling_online)
    }

    override fun initListeners() {
        viewModel.schoolingStateReadOnly.asLiveData().observe(this) {
            // Any emission, success or failure, ends the spinner, so a failed reload does not
            // leave it spinning.
            binding.swipeRefresh.isRefreshing = false
        }
        // The loaded videos fill the list (ResultCallback 12)
        viewModel.schoolingStateReadOnly.asLiveData().observe(this, addtocart.ResultCallback(12, this))
    }

    override fun initObservers() {
        binding.swipeRefresh.setOnRefreshListener { viewModel.loadFeeds() }
        val recyclerView = binding.recyclerView
        // A staggered grid with a span count of 1 gives a single full-width column.
        val layoutManager = StaggeredGridLayoutManager(1,
            StaggeredGridLayoutManager.VERTICAL)
        recyclerView.layoutManager = layoutManager
        viewModel.loadFeeds()
    }

    override fun onItemClick(item: Any?, view: View, position: Int) {
        val url = "https://www.youtube.com/watch?v=" + (item as YouTubeFeedModel).videoId
        val intent = Intent(this, PreviewActivity::class.java)
        intent.putExtra("intent_preview_media", url)
        // The extras mark the media as remote at post index 0, with the disk cache left in use.
        intent.putExtra("intent_preview_is_local", false)
        intent.putExtra("intent_preview_media_post", 0)
        intent.putExtra("intent_preview_skip_disk_cache", false)
        startActivity(intent)
    }
}
