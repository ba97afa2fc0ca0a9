/*
 * Shows a parent news feed of RSS items and opens a tapped item in a web view. The view model's
 * `publicEvents` flow is observed twice: once to stop the refresh indicator and once through
 * `ResultObserver` to fill the list. A sync is started in `viewModelScope` when the screen is set
 * up and again on each pull-to-refresh. A click builds a redirect URL from the item's link and the
 * stored centre id.
 */
package au.com.dortelio.ui.parentnews

import app.ui.list2.syncParentNews
import branotor.ResultObserver
import android.net.Uri
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import au.com.dortelio.R
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.prof18.rssparser.model.RssItem
import app.binding2.RefreshListBinding2
import dagger.hilt.android.AndroidEntryPoint
import app.dortelio.helper.AppHelper
import app.dortelio.helper.AppUtils
import kotlinx.coroutines.launch
import app.ui.ItemClickListener
import app.ui.list2.EventsViewModel
import app.view.ViewProvider

@Suppress("DEPRECATION")
@AndroidEntryPoint
class ParentNewsActivity : Hilt_ParentNewsActivity<RefreshListBinding2>(), ItemClickListener {

    val viewModel: EventsViewModel by viewModels()

    override fun initListeners() {
        viewModel.publicEvents.asLiveData().observe(this) {
            binding.refreshLayout.isRefreshing = false
        }
        // The items go to the list (ResultObserver's parent news branch)
        viewModel.publicEvents.asLiveData().observe(this, ResultObserver(29, this))
    }

    override fun initObservers() {
        binding.run {
            val resId = R.color.upload_edt_hint
            val manager: LinearLayoutManager = LinearLayoutManagerWrapper(LinearLayoutManager.VERTICAL, false)
            recyclerView.setHasFixedSize(false)
            recyclerView.layoutManager = manager
            // A positive color resource adds a divider in that color, with none after the last
            // row.
            if (resId > 0) {
                val decoration = MaterialDividerItemDecoration(
                    this@ParentNewsActivity, null, manager.orientation
                )
                decoration.dividerColor = getColor(resId)
                decoration.isLastItemDecorated = false
                recyclerView.addItemDecoration(decoration)
            }
            refreshLayout.setOnRefreshListener {
                // Runs in `viewModelScope`, so the sync keeps going through configuration changes
                // and the result reaches the list through the `publicEvents` observers.
                viewModel.viewModelScope.launch { viewModel.syncParentNews() }
            }
        }
        viewModel.viewModelScope.launch { viewModel.syncParentNews() }
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        toolbarBinding.run {
            btnNotice.visibility = View.INVISIBLE
            ibLeft.setImageResource(R.drawable.ic_action_back)
            tvTitle.setText(R.string.parent_news)
        }
    }

    override fun onItemClick(item: Any?, view: View, position: Int) {
        val result = item as RssItem
        // A null or empty title becomes an empty string for the web view.
        val title = result.title.takeIf { !it.isNullOrEmpty() } ?: ""
        // Missing prefs or a missing key give an empty centre id, which leaves `cId=` empty in the
        // URL.
        val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""

        // Link "a" and centre "12" give q=a&type=parentingnews&cId=12. The link is encoded as a
        // query parameter value.
        val url = String.format(
            "https://www.parentportal.example/app/redirect.aspx?q=%s&type=%s&cId=%s",
            Uri.encode(result.link), "parentingnews", centreId
        )
        AppHelper.openWebView(this@ParentNewsActivity, url, title, "")
    }

    override fun inflateBinding(): RefreshListBinding2 {
        return RefreshListBinding2.inflate(layoutInflater)
    }
}
