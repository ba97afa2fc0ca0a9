/*
 * Shows a list of helpful websites and opens a tapped entry in an in-app viewer. At start it asks
 * AlriLiaViewModel for settings using the stored centre id, user id and token. The view model's
 * state is handed to ResultObserver with this activity. Each row click comes back through
 * onItemClick as a SettingModel, whose url and title go to AppHelper.openUrlInViewer.
 */
package au.com.dortelio.ui.alrilia

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.z0_2
import androidx.recyclerview.widget.RecyclerView
import au.com.dortelio.domain.model.SettingModel
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import com.google.android.material.divider.MaterialDividerItemDecoration
import app.binding2.SimpleListBinding2
import app.dortelio.helper.AppHelper
import branotor.ResultObserver
import app.ui.ItemClickListener
import au.com.dortelio.R
import app.view.ViewProvider

class AlriLiaActivity : Hilt_AlriLiaActivity<SimpleListBinding2>(), ItemClickListener {

    private val viewModel: AlriLiaViewModel by viewModels<AlriLiaViewModel>()

    override fun initData(savedInstanceState: Bundle?) {
        // A null prefs object or a null from getString both become an empty string through
        // orEmpty, so the view model always gets three non-null strings.
        viewModel.collectSettings(AppHelper.prefs?.getString("pref_centre_id", "")
            .orEmpty(), AppHelper.prefs?.getString("pref_user_id", "").orEmpty(), AppHelper.prefs?.getString("pref_user_tkn", "").orEmpty())
    }

    override fun initListeners() {
        // The websites fill the list (ResultObserver 23).
        z0_2.a(viewModel.state).e(this, ResultObserver(23, this))
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()

        with(toolbarBinding) {
            // INVISIBLE rather than GONE hides the action button but keeps its space in the
            // toolbar layout.
            actionButton.visibility = View.INVISIBLE
            titleText.setText(R.string.helpful_websites)
            backButton.setImageResource(R.drawable.ic_action_back)
        }

    }

    override fun initObservers() {
        with(binding) {
            val layoutManager = LinearLayoutManagerWrapper(
                RecyclerView.VERTICAL,
                false
            )

            with(recyclerView) {
                setHasFixedSize(false)
                this.layoutManager = layoutManager

                val decorationRes = R.color.screen_bg
                // A non-positive resource id ends the block early, so no divider is added.
                // Otherwise each row except the last gets a divider in the screen background
                // colour.
                if (decorationRes <= 0) return@with
                val dividerItemDecoration =
                    MaterialDividerItemDecoration(this@AlriLiaActivity, null, layoutManager.orientation)
                dividerItemDecoration.dividerColor = getColor(decorationRes)
                dividerItemDecoration.isLastItemDecorated = false
                addItemDecoration(dividerItemDecoration)
            }
        }
    }

    override fun inflateBinding(): SimpleListBinding2 {
        return SimpleListBinding2.inflate(layoutInflater)
    }

    override fun onItemClick(item: Any?, view: View, position: Int) {
        // The cast requires a non-null SettingModel. A null or any other item type makes it throw
        // before the viewer opens.
        val setting = item as SettingModel
        AppHelper.openUrlInViewer(this, setting.url, setting.title)
    }

}
