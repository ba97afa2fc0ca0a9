/*
 * Shows related posts for the user to pick one, and returns the pick to the caller. initObservers
 * sets up the RecyclerView. It then either shows the single post passed in the intent or calls
 * fetchRelatedPosts, whose results go through handleRelatedPostError in the view model's scope.
 * initListeners attaches an observer to viewModel.posts. navigateToLoginScreen reads the adapter's
 * data, so initObservers must have set mAdapter first.
 */
package au.com.dortelio.ui.relatedposts

import android.view.View
import app.reflection.adapter.MultiTypeListAdapter
import android.content.Intent
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.z0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import au.com.dortelio.domain.model.RelatedPostModel
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import app.binding2.RecyclerListBinding2
import com.google.android.gms.internal.ads.na_2
import com.google.android.material.divider.MaterialDividerItemDecoration
import app.adapter.IntentExtras
import app.dortelio.helper.AppHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.library.ListEndScrollListener
import branotor.ResultObserver
import app.relatedposts.handleRelatedPostError
import app.sync.getRelatedPosts
import androidx.core.content.IntentCompat
import androidx.viewbinding.ViewBindings
import app.di.ColorRes
import app.di.DrawableRes
import app.di.LayoutRes
import app.di.StringResources
import app.di.ViewIds
import app.view.ViewProvider

class RelatedPostsActivity : Hilt_RelatedPostsActivity<RecyclerListBinding2>() {
    /**
     * Assigned in initObservers; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: MultiTypeListAdapter
    private val viewModel by viewModels<RelatedPostViewModel>()
    /**
     * Starts empty. fetchRelatedPosts uses its size as the paging offset, and initObservers adds
     * the intent's post to it.
     */
    var relatedPosts: ArrayList<RelatedPostModel>? = ArrayList()
    private val recyclerScrollListener = ListEndScrollListener(6, this)

    override fun inflateBinding(): RecyclerListBinding2 {
        val view = layoutInflater.inflate(LayoutRes.activity_related_posts, null, false)
        // id always holds the last view looked up, so the exception names the missing view: the
        // toolbar if it is absent, otherwise the recycler view.
        var id = ViewIds.layout_toolbar
        val toolbar = ViewBindings.findChildViewById<View>(view, id)
        if (toolbar != null) {
            na_2.b(toolbar)
            id = ViewIds.related_posts_recycler_view
            val recyclerView = ViewBindings.findChildViewById(view, id) as RecyclerView?
            if (recyclerView != null) {
                return RecyclerListBinding2(view as LinearLayout, recyclerView)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        (toolbarBinding.E0 as CustomTextView).setText(StringResources.previous_posts)
        (toolbarBinding.X as AppCompatImageButton).setImageResource(DrawableRes.ic_action_back)
        (toolbarBinding.Z as AppCompatImageButton).setImageResource(DrawableRes.ic_action_check)
    }

    fun fetchRelatedPosts(
        fromStart: Boolean
    ) {
        // With fromStart true the offset is the number of posts already held, e.g. 12 loaded posts
        // give offset 12; false, or a null list, gives 0.
        val offset = if (fromStart) relatedPosts?.size ?: 0 else 0
        val type = intent.getStringExtra("intent_tag_people")
        val linkTo = intent.getStringExtra("intent_upload_link_to")
        val relatedPost = IntentCompat.getParcelableExtra(
            intent, "intent_upload_related", RelatedPostModel::class.java
        ) as RelatedPostModel?
        val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
        val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
        val token = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
        // The request runs on Dispatchers.IO and is collected in the view model's scope, so it is
        // cancelled when the view model is cleared, not when this activity is destroyed.
        getRelatedPosts(
            viewModel.repository, centreId, userId, token, type, offset, relatedPost, linkTo, fromStart
        ).flowOn(Dispatchers.IO)
            .onEach { handleRelatedPostError(viewModel, it) }
            .launchIn(viewModel.viewModelScope)
    }

    override fun navigateToLoginScreen() {
        // The id goes back only if the adapter's data is a selected model; otherwise the caller
        // gets an empty string under the same key.
        Intent().also { intent ->
            val model = mAdapter.data as RelatedPostModel?
            intent.putExtra(
                "intent_tag_people",
                if (model != null && model.isSelected) model.id else ""
            ).run { setResult(RESULT_OK, this) }
            // finish comes after setResult, so the caller receives RESULT_OK with this intent.
            finish()
        }
    }

    override fun initListeners() {
        z0_2.a(viewModel.posts).e(this, ResultObserver(12, this))
    }

    override fun initObservers() {
        mAdapter =
            MultiTypeListAdapter(this)
        val dividerColor = ColorRes.upload_edt_hint
        // Orientation 1 is vertical and not reversed; the divider takes the same orientation from
        // the manager.
        val manager: LinearLayoutManager = LinearLayoutManagerWrapper(1, false)
        val recyclerView = binding.recyclerView
        recyclerView.setHasFixedSize(false)
        recyclerView.layoutManager = manager
        // The divider is added only for a positive colour resource id, and none is drawn after the
        // last item.
        if (dividerColor > 0) {
            val decoration = MaterialDividerItemDecoration(this, null, manager.orientation)
            decoration.dividerColor = getColor(dividerColor)
            decoration.isLastItemDecorated = false
            recyclerView.addItemDecoration(decoration)
        }
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.addOnScrollListener(recyclerScrollListener)
        // With intent_media_extend set, nothing is fetched: the list holds just the intent's post,
        // marked selected when its id equals intent_upload_link_to. Without the flag, the first
        // page is fetched from offset 0.
        if (intent.getBooleanExtra("intent_media_extend", false)) {
            val model = IntentCompat.getParcelableExtra(
                intent, "intent_upload_related", RelatedPostModel::class.java
            ) as RelatedPostModel?
            if (model != null) {
                model.isSelected = model.id == intent.getStringExtra(
                    "intent_upload_link_to"
                )
                relatedPosts?.add(model)
                mAdapter.setItems(relatedPosts)
                mAdapter.notifyDataSetChanged()
            }
        } else fetchRelatedPosts(false)
    }
}
