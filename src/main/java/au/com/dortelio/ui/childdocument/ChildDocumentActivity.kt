/*
 * Shows one child's documents, with the child's id and name read from the launching intent's
 * extras. initData stores both and asks ChildDocumentViewModel to load. Each state emission stops
 * the refresh spinner, shows or hides the empty label, and installs a fresh adapter.
 * Pull-to-refresh reloads with the same id. Tapping a row previews its remote media URL.
 * navigateToLoginScreen opens the upload screen and passes the same two extras on.
 */
package au.com.dortelio.ui.childdocument

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.RecyclerView

import au.com.dortelio.domain.model.InfoModel
import au.com.dortelio.ui.childdocument.add.UploadChildDocumentActivity
import au.com.dortelio.ui.preview.PreviewActivity
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper

import com.google.android.material.divider.MaterialDividerItemDecoration

import databinding.ActivityChildDocumentBinding

import app.ui.ItemClickListener
import app.adapter.ItemAdapter

import au.com.dortelio.R

class ChildDocumentActivity :
    Hilt_ChildDocumentActivity<ActivityChildDocumentBinding>(),
    ItemClickListener {
    /**
     * Created lazily by the viewModels delegate and kept across configuration changes, so a
     * rotation does not lose the loaded state.
     */
    val viewModel by viewModels<ChildDocumentViewModel>()
    /**
     * Holds "" until initData runs. The refresh listener and navigateToLoginScreen both read it,
     * along with childName.
     */
    var childId = ""
    var childName = ""

    override fun inflateBinding() = ActivityChildDocumentBinding.inflate(
        layoutInflater
    )
    override fun navigateToLoginScreen() {
        val intent = Intent(this, UploadChildDocumentActivity::class.java)
        intent.putExtra("intent_injury_child", childId)
        intent.putExtra("intent_injury_child_name", childName)
        startActivity(intent)
    }

    override fun initData(bundle: Bundle?) {
        // A missing extra becomes "" rather than null, and loadDocuments is still called with it.
        childId = intent.getStringExtra("intent_injury_child") ?: ""
        childName =
            intent.getStringExtra("intent_injury_child_name") ?: ""
        viewModel.loadDocuments(childId)
    }

    override fun initListeners() {
        // asLiveData ties collection to this activity's lifecycle, so emissions are delivered only
        // while it is started.
        viewModel.state.asLiveData().observe(this) { state ->
            binding.childDocumentRefreshLayout.isRefreshing = false
            // A null extra is treated as an empty list, which shows the empty label and an empty
            // adapter.
            val documents = (state.extra as List<InfoModel>?).orEmpty()
            binding.childDocumentTvEmpty.visibility =
                if (documents.isEmpty()) View.VISIBLE else View.GONE
            // A new ItemAdapter(2) is built on every emission, with this activity as listener, so
            // taps reach onItemClick.
            binding.childDocumentRecyclerView.adapter =
                ItemAdapter(2).also { it.setItems(documents); it.listener = this }
        }
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        toolbarBinding.apply {
            (E0 as CustomTextView).setText(R.string.filter_view_document)
            (Z as AppCompatImageButton).visibility = View.VISIBLE
            (X as AppCompatImageButton).setImageResource(R.drawable.ic_action_back)
            (Z as AppCompatImageButton).setImageResource(R.drawable.ic_action_add)
            (E0 as CustomTextView).text =
                String.format("%s's Documents", childName)
        }
    }

    override fun initObservers() {
        binding.childDocumentRecyclerView.apply {
            val layoutManagerX =
                LinearLayoutManagerWrapper(RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            layoutManager = layoutManagerX
            if (R.color.upload_edt_hint > 0) {
                val dividerItemDecoration = MaterialDividerItemDecoration(
                    this@ChildDocumentActivity,
                    null,
                    layoutManagerX.orientation
                )
                dividerItemDecoration.dividerColor =
                    getColor(R.color.upload_edt_hint)
                // Dividers go between rows only, not after the last one.
                dividerItemDecoration.isLastItemDecorated = false
                addItemDecoration(dividerItemDecoration)
            }
        }
        // The spinner is turned off in the state observer, so it stays visible until the reload
        // emits.
        binding.childDocumentRefreshLayout.setOnRefreshListener {
            viewModel.loadDocuments(childId)
        }
    }

    /**
     * Items come from the adapter filled in initListeners, so each one is an InfoModel.
     */
    override fun onItemClick(data: Any?, view: View, position: Int) {
        val model = data as InfoModel
        val intent = Intent(this, PreviewActivity::class.java)
        intent.putExtra("intent_preview_media", model.mediaUrl)
        // false marks mediaUrl as remote, unlike the upload screen's preview of a local path.
        intent.putExtra("intent_preview_is_local", false)
        intent.putExtra("intent_preview_media_post", 0)
        intent.putExtra("intent_preview_skip_disk_cache", false)
        startActivity(intent)
    }
}
