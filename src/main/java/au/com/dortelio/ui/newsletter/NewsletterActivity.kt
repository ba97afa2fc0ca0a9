/*
 * Lists newsletters and opens the one that is tapped. initObservers sets up the recycler and
 * divider, then reads the centre id, user id and token from prefs. It then collects the
 * repository's newsletter flow in the view model's scope and passes each emission, with the view
 * model, to handleNewsletterError. initListeners observes viewModel.newsletters through
 * ResultObserver, which fills the list. A tap records the document through trackViewModel and
 * opens its URL in a viewer.
 */
package au.com.dortelio.ui.newsletter

import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.asLiveData
import app.newsletter.getNewsletters
import app.newsletter.handleNewsletterError
import branotor.ResultObserver
import androidx.recyclerview.widget.LinearLayoutManager
import au.com.dortelio.R
import au.com.dortelio.domain.model.DiaryModel
import au.com.dortelio.ui.base.viewmodel.TrackViewModel
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import com.google.android.material.divider.MaterialDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityNewsletterBinding as ListBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.ItemClickListener
import app.dortelio.helper.AppHelper

@AndroidEntryPoint
class NewsletterActivity: Hilt_NewsletterActivity<ListBinding>(), ItemClickListener
{

    private val viewModel by viewModels<NewsletterViewModel>()
    override val trackViewModel by viewModels<TrackViewModel>()

    override fun inflateBinding() = ListBinding.inflate(layoutInflater)

    override fun initListeners() {

        // Each list replaces the adapter with the full new list.
        viewModel.newsletters.asLiveData().observe(this, ResultObserver(11, this))
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()

        toolbarBinding.btnSetting.visibility = View.INVISIBLE
        toolbarBinding.btnInfo.setImageResource(R.drawable.ic_action_back)
        toolbarBinding.tvTitle.setText(R.string.newsletters)
    }
    override fun initObservers() {

        val screenBg = R.color.screen_bg
        val manager: LinearLayoutManager = LinearLayoutManagerWrapper(1, false)
        val recyclerView = binding.recyclerView
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = manager
        if (screenBg > 0) {
            // The divider follows the layout manager's orientation, so it always matches the list
            // direction.
            val decoration = MaterialDividerItemDecoration(this, null, manager.orientation)
            decoration.dividerColor = getColor(screenBg)
            // No divider is drawn under the last row.
            decoration.isLastItemDecorated = false
            recyclerView.addItemDecoration(decoration)
        }

        val value = viewModel
        // Missing prefs or keys fall back to empty strings, so the request is still made with
        // those empty values.
        val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
        val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
        val token = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
        // Collection runs in viewModelScope rather than the activity's scope, and each
        // initObservers call starts another collection.
        value.newsletterRepository.getNewsletters(centreId, userId, token)
            .onEach { handleNewsletterError(value, it) }
            .launchIn(value.viewModelScope)
    }

    override fun onItemClick(item: Any?, view: View, position: Int) {

        // Any other item type throws ClassCastException here.
        val model = item as DiaryModel

        // The document is recorded as opened before the viewer starts.
        trackViewModel.updateUserDocument(model.id)

        AppHelper.openUrlInViewer(this, model.document, model.title)
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
