/*
 * Lists hazard logs and opens their details or the add screen, in one of two modes chosen by the
 * intent flag "intent_check_list_certain_staff". The view model's uiState goes through updateData
 * into listObserver, which rebuilds the adapter on each success. The details and add screens share
 * one result launcher. In certain-staff mode the back arrow is hidden, back handling is skipped, a
 * finish button is shown, and the toolbar action opens ChecklistActivity instead of the add
 * screen.
 */
package au.com.dortelio.ui.hazardlogs.list

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.z0_2
import androidx.recyclerview.widget.RecyclerView
import au.com.dortelio.domain.model.HazardModel
import au.com.dortelio.ui.checklist.ChecklistActivity
import au.com.dortelio.ui.hazardlogs.add.ElteRexAddActivity
import au.com.dortelio.ui.hazardlogs.details.ElteRexDetailsActivity
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import com.google.android.material.divider.MaterialDividerItemDecoration
import app.binding2.ClickListBinding2
import app.ui.list.ElteRexCallbacks
import app.ui.ItemClickListener
import androidx.activity.OnBackPressedCallback
import app.ui.BaseViewModelObserver
import roster.MultiViewAdapter
import au.com.dortelio.R
import app.view.ViewProvider

class ElteRexActivity : Hilt_ElteRexActivity<ClickListBinding2>(), ItemClickListener {

    /**
     * This flag is set only in bindToolbarClicks, so any code reading it before that call sees
     * false.
     */
    private var certainStaffOnly = false
    val viewModel: ElteRexViewModel by viewModels<ElteRexViewModel>()
    /**
     * One launcher serves both the details and the add screens, so their results go through the
     * same ElteRexCallbacks.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ElteRexCallbacks(this))

    override fun initData(savedInstanceState: Bundle?) {
        viewModel.loadHazardLogs()
    }

    /** The list state: loading, errors, then the hazard logs as rows (MultiViewAdapter kind 7). */
    private val listObserver = object : BaseViewModelObserver(this) {
        override fun onSuccess(extra: Any?) {
            super.onSuccess(extra)
            // A null result gives an empty list, and null entries are dropped. For example, [a,
            // null, b] becomes [a, b]. A non-list value makes the cast throw.
            val logs: MutableList<Any> = (extra as List<*>?)?.filterNotNull()?.toMutableList() ?: mutableListOf()
            // A new adapter replaces the old one on every success, so rows and scroll state are
            // rebuilt.
            binding.recyclerView.adapter = MultiViewAdapter(7, this@ElteRexActivity, logs)
        }
    }

    fun updateData(state: Any?) = listObserver.onChanged(state)

    override fun initListeners() {
        z0_2.a(viewModel.uiState).e(this) { state -> updateData(state = state) }
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()

        certainStaffOnly =
            intent.getBooleanExtra("intent_check_list_certain_staff", false)

        with(toolbarBinding) {
            actionButton.visibility = View.VISIBLE
            titleText.setText(R.string.hazard_maintain)

            // In certain-staff mode the return leaves bindToolbarClicks from inside the with
            // block. The action button keeps the note icon, and the back button stays invisible.
            if (certainStaffOnly) {
                backButton.visibility = View.INVISIBLE
                actionButton.setImageResource(R.drawable.ic_action_note)
                return
            }

            backButton.visibility = View.VISIBLE
            backButton.setImageResource(R.drawable.ic_action_back)

            actionButton.setImageResource(R.drawable.ic_action_add)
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

                // The divider uses the hint colour and is skipped for a non-positive id. The last
                // row gets no divider.
                val decorationRes = R.color.upload_edt_hint
                if (decorationRes <= 0) return@with
                val dividerItemDecoration =
                    MaterialDividerItemDecoration(this@ElteRexActivity, null, layoutManager.orientation)
                dividerItemDecoration.dividerColor = getColor(decorationRes)
                dividerItemDecoration.isLastItemDecorated = false
                addItemDecoration(dividerItemDecoration)
            }

            // Pull-to-refresh gets its own ElteRexCallbacks instance, separate from the one behind
            // the launcher.
            refreshLayout.setOnRefreshListener(ElteRexCallbacks(this@ElteRexActivity))

            // The log-out button is only shown in the certain-staff mode
            clickText.visibility = if (!certainStaffOnly) View.GONE else View.VISIBLE

            // Pressing it only finishes this activity.
            clickText.setOnClickListener(View.OnClickListener {
                finish()
            })
        }
    }

    override fun inflateBinding(): ClickListBinding2 {
        return ClickListBinding2.inflate(layoutInflater)
    }

    override fun onItemClick(item: Any?, view: View, position: Int) {
        // A null item is ignored, so no details screen opens.
        if (item == null) return
        val hazardItem = item as HazardModel

        val intent = Intent(this@ElteRexActivity, ElteRexDetailsActivity::class.java)
        // The details screen is opened through the launcher, so its result reaches
        // ElteRexCallbacks.
        intent.putExtra("intent_post_media", hazardItem)
        launcher.launch(intent)
    }

    override fun runWithCallback(event: OnBackPressedCallback) {
        // In certain-staff mode the base back handling is never reached.
        if (certainStaffOnly) {
            return
        }

        super.runWithCallback(event)
    }

    override fun navigateToLoginScreen() {
        // ChecklistActivity starts with startActivity, outside the launcher, so no result comes
        // back. The certain-staff flag is passed on to it.
        if (certainStaffOnly) {
            Intent(this, ChecklistActivity::class.java).apply {
                putExtra("intent_check_list_certain_staff", true)
                startActivity(this)
            }

            return
        }

        // Outside certain-staff mode the toolbar action opens the add screen through the shared
        // launcher.
        val hazardIntent = Intent(this, ElteRexAddActivity::class.java)
        launcher.launch(hazardIntent)
    }
}
