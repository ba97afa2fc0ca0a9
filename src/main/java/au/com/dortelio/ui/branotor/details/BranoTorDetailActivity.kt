/*
 * Shows one developmental summary record that arrives as a parcelable intent extra. It asks the
 * view model to load the same record by id, loads the child's avatar, and fills the toolbar title
 * and header lines from the record's fields. Optional text sections, the media view and the
 * milestone and goal lists are switched to visible only when they have data. Learning-outcome
 * flags become check icons through the companion helper, and the toolbar is set up separately in
 * bindToolbarClicks.
 */
package au.com.dortelio.ui.branotor.details

import android.os.Bundle
import android.text.format.DateFormat
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.TextView
import androidx.activity.viewModels
import au.com.dortelio.R
import au.com.dortelio.domain.model.DevSummaryModel
import au.com.dortelio.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityDevSummaryDetailsBinding
import databinding.ItemDevSummaryMilestoneBinding
import app.adapter.IntentExtras
import app.dortelio.helper.AppHelper
import java.text.SimpleDateFormat
import java.util.Locale

@AndroidEntryPoint
class BranoTorDetailActivity :
    Hilt_BranoTorDetailActivity<ActivityDevSummaryDetailsBinding>() {

    /**
     * Created lazily by viewModels() and scoped to this activity, so it outlives configuration
     * changes; this class only calls loadDetail on it.
     */
    private val viewModel: JalleTecDetailViewModel by viewModels()

    companion object {
        // Exposes the helper as a static Java method, so callers outside Kotlin need no Companion
        // reference.
        @JvmStatic
        fun setCheckIcon(view: TextView, isChecked: Boolean) {
            // Sets only the right-hand drawable; passing 0 for the other slots clears any left,
            // top or bottom drawable the view had.
            view.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (isChecked) R.drawable.ic_dev_summary_check else R.drawable.ic_action_check,
                0
            )
        }
    }

    override fun inflateBinding(): ActivityDevSummaryDetailsBinding =
        ActivityDevSummaryDetailsBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        // If the extra is missing or not a DevSummaryModel, the whole block is skipped: nothing is
        // loaded and the layout keeps its default content.
        IntentExtras.getParcelable(intent, "intent_program_detail", DevSummaryModel::class.java)?.let {
            viewModel.loadDetail(it.id)
            AppHelper.loadAvatar(
                this,
                binding.devSummaryImvProfile,
                it.childId,
                "children",
                false
            )

            // Keeps the first four characters, which is the year for a yyyy-MM-dd value; a
            // reportDate shorter than four characters throws StringIndexOutOfBoundsException.
            val date = it.reportDate.substring(0, 4)

            // The title reads as the child's name, a space, then that year.
            toolbarBinding.titleView.setText(
                StringBuilder().append(it.childName).append(" ").append(date)
            )

            binding.devSummaryTvName.text =
                "%s - %s".format(getString(R.string.developmental_summary), it.childName)

            // Parses the same reportDate into a Date; a value not matching yyyy-MM-dd makes parse
            // throw ParseException.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val calendar = simpleDateFormat.parse(it.reportDate)
            // Reformats the parsed date as abbreviated month name, two-digit day and four-digit
            // year, with month names in the device's default locale.
            binding.devSummaryTvDate.text =
                "%s: %s".format(
                    getString(R.string.report_date),
                    DateFormat.format("MMM dd, yyyy", calendar).toString()
                )

            binding.devSummaryTvStaff.text =
                "%s: %s".format(getString(R.string.completed_by), it.completedBy)
            binding.devSummaryTvChild.text = it.childName
            binding.devSummaryTvDob.text = "%s: %s".format(getString(R.string.dob_age), it.dobAge)
            binding.devSummaryTvRoom.text = "%s: %s".format(getString(R.string.room), it.roomName)

            // Each optional section follows this pattern: label and value become visible only for
            // non-empty text, and with no else branch nothing here ever hides them.
            if (it.experiences.isNotEmpty()) {
                binding.devSummaryTvExperiences.visibility = VISIBLE
                binding.devSummaryLbExperiences.visibility = VISIBLE
                binding.devSummaryTvExperiences.text = it.experiences
            }

            if (it.friends.isNotEmpty()) {
                binding.devSummaryTvFriends.visibility = VISIBLE
                binding.devSummaryLbFriends.visibility = VISIBLE
                binding.devSummaryTvFriends.text = it.friends
            }

            if (it.educator.isNotEmpty()) {
                binding.devSummaryLbEducator.visibility = VISIBLE
                binding.devSummaryTvEducator.visibility = VISIBLE
                binding.devSummaryTvEducator.text = it.educator
            }

            if (it.education.isNotEmpty()) {
                binding.devSummaryLbEducation.visibility = VISIBLE
                binding.devSummaryTvEducation.visibility = VISIBLE
                binding.devSummaryTvEducation.text = it.education
            }

            if (it.goals.isNotEmpty()) {
                binding.devSummaryLbGoals.visibility = VISIBLE
                binding.devSummaryTvGoals.visibility = VISIBLE
                binding.devSummaryTvGoals.text = it.goals
            }

            // The media view gets the activity as its context along with the media list.
            if (it.media.isNotEmpty()) {
                binding.devSummaryLbMedia.visibility = VISIBLE
                binding.devSummaryMediaView.visibility = VISIBLE
                binding.devSummaryMediaView.setMedia(
                    this,
                    it.media
                )
            }

            // Outcome groups have different numbers of flags: groups one, two and four have four,
            // group three has two, group five has five.
            setCheckIcon(binding.devSummaryTvLo11, it.lo1Done1)
            setCheckIcon(binding.devSummaryTvLo12, it.lo1Done2)
            setCheckIcon(binding.devSummaryTvLo13, it.lo1Done3)
            setCheckIcon(binding.devSummaryTvLo14, it.lo1Done4)
            if (it.lo1Notes.isNotEmpty()) {
                binding.devSummaryTvLo1Notes.visibility = VISIBLE
                binding.devSummaryLbLo1Notes.visibility = VISIBLE
                binding.devSummaryTvLo1Notes.text = it.lo1Notes
            }

            setCheckIcon(binding.devSummaryTvLo21, it.lo2Done1)
            setCheckIcon(binding.devSummaryTvLo22, it.lo2Done2)
            setCheckIcon(binding.devSummaryTvLo23, it.lo2Done3)
            setCheckIcon(binding.devSummaryTvLo24, it.lo2Done4)

            if (it.lo2Notes.isNotEmpty()) {
                binding.devSummaryTvLo2Notes.visibility = VISIBLE
                binding.devSummaryLbLo2Notes.visibility = VISIBLE
                binding.devSummaryTvLo2Notes.text = it.lo2Notes
            }

            setCheckIcon(binding.devSummaryTvLo31, it.lo3Done1)
            setCheckIcon(binding.devSummaryTvLo32, it.lo3Done2)

            if (it.lo3Notes.isNotEmpty()) {
                binding.devSummaryTvLo3Notes.visibility = VISIBLE
                binding.devSummaryLbLo3Notes.visibility = VISIBLE
                binding.devSummaryTvLo3Notes.text = it.lo3Notes
            }

            setCheckIcon(binding.devSummaryTvLo41, it.lo4Done1)
            setCheckIcon(binding.devSummaryTvLo42, it.lo4Done2)
            setCheckIcon(binding.devSummaryTvLo43, it.lo4Done3)
            setCheckIcon(binding.devSummaryTvLo44, it.lo4Done4)

            if (it.lo4Notes.isNotEmpty()) {
                binding.devSummaryTvLo4Notes.visibility = VISIBLE
                binding.devSummaryLbLo4Notes.visibility = VISIBLE
                binding.devSummaryTvLo4Notes.text = it.lo4Notes
            }

            setCheckIcon(binding.devSummaryTvLo51, it.lo5Done1)
            setCheckIcon(binding.devSummaryTvLo52, it.lo5Done2)
            setCheckIcon(binding.devSummaryTvLo53, it.lo5Done3)
            setCheckIcon(binding.devSummaryTvLo54, it.lo5Done4)
            setCheckIcon(binding.devSummaryTvLo55, it.lo5Done5)

            if (it.lo5Notes.isNotEmpty()) {
                binding.devSummaryTvLo5Notes.visibility = VISIBLE
                binding.devSummaryLbLo5Notes.visibility = VISIBLE
                binding.devSummaryTvLo5Notes.text = it.lo5Notes
            }

            // The divider, container and label are shown together, and each milestone string gets
            // its own freshly inflated row in list order.
            if (it.milestones.isNotEmpty()) {
                binding.devSummaryVDevMilestones.visibility = VISIBLE
                binding.devSummaryLlDevMilestones.visibility = VISIBLE
                binding.devSummaryLbDevMilestones.visibility = VISIBLE
                for (item in it.milestones) {
                    // The item layout's root is used directly as the row view, and its text is set
                    // from the milestone string.
                    val milestoneView = ItemDevSummaryMilestoneBinding.inflate(layoutInflater).root
                    milestoneView.text = item
                    binding.devSummaryLlDevMilestones.addView(milestoneView)
                }
            }

            // Goals reuse the milestone row layout and show only each goal's title.
            if (it.childGoals.isNotEmpty()) {
                binding.devSummaryLbChildrenGoals.visibility = VISIBLE
                binding.devSummaryLlChildrenGoals.visibility = VISIBLE
                for (item in it.childGoals) {
                    val goalView = ItemDevSummaryMilestoneBinding.inflate(layoutInflater).root
                    goalView.text = item.title
                    binding.devSummaryLlChildrenGoals.addView(goalView)
                }
            }
        }

    }

    /**
     * The base implementation runs first, and the back icon and trailing button are then adjusted.
     * INVISIBLE, unlike GONE, keeps the trailing button's space in the toolbar layout.
     */
    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        toolbarBinding.backButton.setImageResource(R.drawable.ic_action_back)
        toolbarBinding.trailingButton.visibility = INVISIBLE
    }
}
