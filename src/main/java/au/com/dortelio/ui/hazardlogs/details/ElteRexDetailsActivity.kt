/*
 * Shows one hazard log, handed over in the launching intent, as a filled-in detail form and lets
 * the user send back a status change. initData loads the HazardModel into `log` and closes the
 * screen if it is missing, and initObservers reads `log` throughout, so initData must have set it
 * first. initObservers fills the labels, the priority text and colour, the status radio choice,
 * and the optional solution, notes, media and team avatars. The view model's event stream is
 * watched in initListeners, and a success that carries true ends the screen with RESULT_OK.
 */
package au.com.dortelio.ui.hazardlogs.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.asLiveData
import au.com.dortelio.domain.model.HazardModel
import app.binding2.FormDetailBinding2 as FormDetailBinding
import app.menu.ClickHandler
import app.ui.BaseViewModelObserver
import app.binding2.ProgramAvatarItemBinding
import dagger.hilt.android.AndroidEntryPoint
import extensions.getParcelable
import app.dortelio.helper.AppHelper as ImageHelper
import app.di.ColorRes
import app.di.DrawableRes
import app.di.StringResources
import dates.format

@AndroidEntryPoint
class ElteRexDetailsActivity : Hilt_ElteRexDetailsActivity<FormDetailBinding>() {
    /**
     * Reading this before initData assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var log: HazardModel
    val viewModel: ElteRexDetailsViewModel by viewModels()

    override fun inflateBinding(): FormDetailBinding {
        return FormDetailBinding.inflate(layoutInflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // If the extra is absent, finish() is called and return exits initData only, so `log`
        // stays unassigned.
        log = intent.getParcelable("intent_post_media", HazardModel::class.java) ?: run {
            finish()
            return
        }
    }

    override fun initListeners() {
        // The update's results: loading, errors, then (once saved) the list is told to reload.
        viewModel.events.asLiveData().observe(this, object : BaseViewModelObserver(this) {
            override fun onSuccess(extra: Any?) {
                super.onSuccess(extra)
                // `extra == true` holds only for a Boolean true, so a success with null or any
                // other value keeps the screen open.
                if (extra == true) {
                    setResult(RESULT_OK)
                    finish()
                }
            }
        })
    }

    /**
     * `also` keeps the base method's result and then adds the back icon, the title and the hidden
     * settings button.
     */
    override fun bindToolbarClicks() = super.bindToolbarClicks().also {
        toolbarBinding.back.setImageResource(DrawableRes.ic_action_back)
        toolbarBinding.title.setText(StringResources.hazard_maintain)
        toolbarBinding.settings.visibility = View.GONE
    }

    override fun initObservers() {
        binding.footerText.text = "${getString(StringResources.hazard_priority_level)} :"
        binding.titleText.text = "${getString(StringResources.hazard_due_date)} :"
        binding.subtitleText.text = "${getString(StringResources.date_logged)} :"

        binding.infoText7.text = log.issue
        binding.infoText1.text = log.dueDate
        binding.infoText3.text = log.location
        binding.infoText4.text = log.dateAdded?.format("yyyy-MM-dd")

        // Declared without a value, so every `when` branch must assign it before use. For example,
        // priority 4 gives the "high" text in ColorRes.high, while 0 or 6 fall to `else` and give
        // empty text in colorPrimary.
        val status: String
        val colorID = when (log.priority) {
            1 -> {
                status = getString(StringResources.very_low)
                ColorRes.very_low
            }
            2 -> {
                status = getString(StringResources.low)
                ColorRes.low
            }
            3 -> {
                status = getString(StringResources.medium)
                ColorRes.medium
            }
            4 -> {
                status = getString(StringResources.high)
                ColorRes.high
            }
            5 -> {
                status = getString(StringResources.very_high)
                ColorRes.very_high
            }
            else -> {
                status = ""
                ColorRes.colorPrimary
            }
        }
        binding.infoText5.text = status
        binding.infoText5.setTextColor(getColor(colorID))

        binding.infoText2.text = log.description
        // When the solution or the notes are empty, those views keep the visibility set in the
        // layout.
        if (log.solution.isNotEmpty()) {
            binding.infoText6.visibility = View.VISIBLE
            binding.endText.visibility = View.VISIBLE
            binding.infoText6.text = log.solution
        }
        if (log.progressNotes.isNotEmpty()) {
            binding.searchInput.visibility = View.VISIBLE
            binding.startText.visibility = View.VISIBLE
            binding.searchInput.setText(log.progressNotes)
        }
        // The match ignores case against the localized strings, so a stored "RESOLVED" checks
        // optionOther. Any other value, including an empty one, checks optionNo.
        when (log.status.lowercase()) {
            getString(StringResources.in_progress).lowercase() -> binding.optionYes
            getString(StringResources.resolved).lowercase() -> binding.optionOther
            else -> binding.optionNo
        }.isChecked = true
        if (log.mediaUrl.isNullOrEmpty().not()) {
            binding.bodyText.visibility = View.VISIBLE
            binding.mediaView.visibility = View.VISIBLE
            // `log.mediaUrl` is read again through `let` because the earlier check does not
            // smart-cast a property of another object.
            log.mediaUrl?.let { binding.mediaView.setMedia(this, it, null) }
        }
        log.teamMembers?.let { teamMembers ->
            if (teamMembers.isNotEmpty()) {
                binding.scrollView.visibility = View.VISIBLE
                // Clearing the container first keeps a repeated call from adding a second set of
                // avatars.
                binding.mediaContainer.removeAllViews()
                val inflater = LayoutInflater.from(this)
                teamMembers.forEach {
                    ProgramAvatarItemBinding.inflate(inflater).apply {
                        ImageHelper.loadAvatar(this@ElteRexDetailsActivity, avatar, it, "staff", false)
                    }.also { event ->
                        binding.mediaContainer.addView(event.root)
                    }
                }
            }
        }
        // Sends the checked status and the progress notes (ClickHandler kind 21).
        binding.actionText.setOnClickListener(ClickHandler(21, this))
    }
}
