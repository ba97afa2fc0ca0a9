/*
 * Implements one spinner item-selected listener whose integer type, fixed at construction, picks
 * both the host object and the action a selection triggers. The init block casts the host into
 * exactly one typed field, and onItemSelected branches on the same type to use that field.
 * Branches variously read the spinner's current selection, reload data through the host's view
 * model, toggle view visibility, refresh an adapter, or switch the app language and restart the
 * screen. Clearing the selection does nothing.
 */
package app.adapter

import app.calvotor.onLoadCalvoTorDetail
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import androidx.appcompat.widget.ListPopupWindow
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.selectSuggestion
import androidx.appcompat.widget.showListSelection
import au.com.dortelio.R
import app.account.SettingFragment
import app.binding2.ProfileFormLayout as ActivityAddDalveLixBinding
import app.binding2.RecyclerWithHeaderBinding as ActivityDietaryBinding
import app.binding2.FormDetailBinding as ActivityEvacuationBinding
import databinding.ActivityNotAttendingBinding as ActivityQuasaDexBinding
import au.com.dortelio.databinding.FragmentReportBinding as FragmentDailyInfoBinding
import app.binding2.SearchListBinding
import app.calendar.HighlightFirstAdapter
import app.dortelio.helper.AppHelper
import app.dortelio.helper.AppUtils
import app.logging.LoggerHolder
import app.login2.LoginFragment
import app.report.daily.DailyInfoFragment
import app.report.daily.DailyReportViewHolder
import app.report.nappy.ReportListFragment
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.ui.bottlesdetail.LanreZaActivity
import app.norrotia.listeners.ChildSpinnerAdapter as ChildSpnAdapter
import au.com.dortelio.ui.dietaryrequirement.onLoadSearchData
import au.com.dortelio.ui.dietaryrequirement.DietaryActivity
import au.com.dortelio.ui.evacuation.EvacuationActivity
import au.com.dortelio.ui.evacuation.EvacuationActivity.Companion.applyHeadCountFilter
import au.com.dortelio.ui.learningoutcome.LearningOutcomeActivity
import au.com.dortelio.ui.medicationform.MedicationFormActivity
import au.com.dortelio.ui.medicationform.getParents
import au.com.dortelio.ui.telrifen.NappyDetailActivity
import au.com.dortelio.ui.quasadex.QuasaDexActivity
import au.com.dortelio.ui.report.attendances.AttendancesFragment
import au.com.dortelio.ui.sleepcheckdetails.CalvoTorDetailsActivity
import au.com.dortelio.ui.staffcommunications.diaryadd.AddDalveLixActivity
import au.com.dortelio.ui.sunscreendetail.SunscreenDetailActivity
import au.com.dortelio.ui.temperaturedetails.CybeVikActivity

/**
 * Item-selected listener shared by several screens; [type] selects the host and what a selection does.
 */
class SpinnerItemSelectedListener(val type: Int, host: Any?) :
    AdapterView.OnItemSelectedListener {

    /**
     * Only the field matching type is assigned in init, and the rest stay null. onItemSelected
     * dereferences only the field for its own type with !!, so type and host must agree.
     */
    private var loginFragment: LoginFragment? = null
    private var settingFragment: SettingFragment? = null
    private var sleepActivity: CalvoTorDetailsActivity? = null
    private var popupWindow: ListPopupWindow? = null
    private var quasaDexActivity: QuasaDexActivity? = null
    private var evacuationActivity: EvacuationActivity? = null
    private var temperatureActivity: CybeVikActivity? = null
    private var dietaryActivity: DietaryActivity? = null
    private var reportViewHolder: DailyReportViewHolder? = null
    private var searchView: SearchView? = null
    private var bottleActivity: LanreZaActivity? = null
    private var medicationActivity: MedicationFormActivity? = null
    private var dailyInfoFragment: DailyInfoFragment? = null
    private var dalveLixActivity: AddDalveLixActivity? = null
    private var attendancesFragment: AttendancesFragment? = null
    private var reportListFragment: ReportListFragment? = null
    private var outcomeActivity: LearningOutcomeActivity? = null
    private var nappyActivity: NappyDetailActivity? = null
    private var sunscreenActivity: SunscreenDetailActivity? = null

    /**
     * A type not listed here, including a negative one, is taken as a CybeVikActivity
     * host. A null or mismatched host fails its cast right here, at construction.
     */
    init {
        // The order of the branches does not matter, because each type value matches one branch.
        // Type 6 is listed last among the numbered cases but behaves like the others.
        when (type) {
            0 -> outcomeActivity = host as LearningOutcomeActivity
            1 -> popupWindow = host as ListPopupWindow
            2 -> searchView = host as SearchView
            3 -> loginFragment = host as LoginFragment
            4 -> settingFragment = host as SettingFragment
            5 -> sleepActivity = host as CalvoTorDetailsActivity
            7 -> dalveLixActivity = host as AddDalveLixActivity
            8 -> dietaryActivity = host as DietaryActivity
            9 -> nappyActivity = host as NappyDetailActivity
            10 -> bottleActivity = host as LanreZaActivity
            11 -> quasaDexActivity = host as QuasaDexActivity
            12 -> reportListFragment = host as ReportListFragment
            13 -> attendancesFragment = host as AttendancesFragment
            14 -> sunscreenActivity = host as SunscreenDetailActivity
            15 -> reportViewHolder = host as DailyReportViewHolder
            16 -> dailyInfoFragment = host as DailyInfoFragment
            17 -> evacuationActivity = host as EvacuationActivity
            6 -> medicationActivity = host as MedicationFormActivity
            else -> temperatureActivity = host as CybeVikActivity
        }
    }

    /**
     * Each branch uses the host field assigned in init for the same type. Some branches read the
     * position argument, and others re-read the spinner's selection from the host binding.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (type) {
            0 -> {
                // The selected label text, not its position, decides which outcome list is shown.
                // It is compared with localized string resources, so labels must match those
                // strings exactly.
                val groups = ((outcomeActivity!!.binding as SearchListBinding).contentView.spinner as Spinner)
                    .selectedItem.toString()
                // Each label picks one list from uploadTag, which must already be set on the
                // activity, or the !! throws. Any label that matches no case, such as a group name
                // outside this set, falls back to learningOutcomes.
                when (groups) {
                    outcomeActivity!!.getString(R.string.tagging_theorists) -> outcomeActivity!!.showOutcomes(
                        outcomeActivity!!.uploadTag!!.theorists
                    )

                    outcomeActivity!!.getString(R.string.tagging_nqs) -> outcomeActivity!!.showOutcomes(
                        outcomeActivity!!.uploadTag!!.nqs
                    )

                    outcomeActivity!!.getString(R.string.tagging_milestones) -> {
                        outcomeActivity!!.showOutcomes(outcomeActivity!!.uploadTag!!.developmentalMilestones)
                        val size = outcomeActivity!!.uploadTag!!.developmentalMilestones.size
                        // The loop scrolls to the first milestone that is pending and whose
                        // monthRange exceeds the activity's monthCount. For example, with
                        // monthCount 10 and pending milestones at ranges 6 and 12, index 1 is
                        // chosen, and break stops the search there.
                        for (x in 0 until size) {
                            val outCome = outcomeActivity!!.uploadTag!!
                                .developmentalMilestones[x]
                            if (outCome.pending && outcomeActivity!!.monthCount < outCome.monthRange) {
                                (outcomeActivity!!.binding as SearchListBinding).recyclerView.scrollToPosition(x)
                                break
                            }
                        }
                    }

                    outcomeActivity!!.getString(R.string.tagging_principles) -> outcomeActivity!!.showOutcomes(
                        outcomeActivity!!.uploadTag!!.principlesPractices
                    )

                    outcomeActivity!!.getString(R.string.mtop_outcomes) -> outcomeActivity!!.showOutcomes(
                        outcomeActivity!!.uploadTag!!.mtopOutcome
                    )

                    outcomeActivity!!.getString(R.string.qld_kindergarten_outcome) -> outcomeActivity!!.showOutcomes(
                        outcomeActivity!!.uploadTag!!.qldKindergartenOutcomes
                    )

                    outcomeActivity!!.getString(R.string.boomerang_title) -> outcomeActivity!!.showOutcomes(
                        outcomeActivity!!.uploadTag!!.aboriginalWays
                    )

                    // Unlike the other labels, this one skips showOutcomes. It assigns outcomes
                    // directly, clears the search field, then builds the adapter with the extra
                    // true flag.
                    outcomeActivity!!.getString(R.string.phoenix_cups) -> {
                        outcomeActivity!!.outcomes = outcomeActivity!!.uploadTag!!.phoenixCups
                        (outcomeActivity!!.binding as SearchListBinding).searchView.clearSearch()
                        outcomeActivity!!.setupAdapter(outcomeActivity!!.outcomes, true)
                    }

                    outcomeActivity!!.getString(R.string.veyldf) -> outcomeActivity!!.showOutcomes(
                        outcomeActivity!!.uploadTag!!.veyldfs
                    )

                    outcomeActivity!!.getString(R.string.montessori) -> outcomeActivity!!.showOutcomes(
                        outcomeActivity!!.uploadTag!!.montessori
                    )

                    outcomeActivity!!.getString(R.string.un_rights) -> outcomeActivity!!.showOutcomes(
                        outcomeActivity!!.uploadTag!!.unRights
                    )

                    else -> outcomeActivity!!.showOutcomes(outcomeActivity!!.uploadTag!!.learningOutcomes)
                }
            }

            // Position -1 means no row, so the list selection is shown only for a real row.
            1 -> if (position != -1) popupWindow!!.showListSelection()

            2 -> {
                searchView!!.selectSuggestion(position)
            }

            3 -> {
                val language = loginFragment!!.binding.spinner.selectedItem.toString()
                // The language changes only when the selection differs from currentLang, ignoring
                // case, and currentLang is non-empty. With currentLang "English", picking
                // "english" does nothing. While currentLang is still empty, no selection triggers
                // a change.
                if (!language.equals(loginFragment!!.currentLang, ignoreCase = true)
                    && loginFragment!!.currentLang.isNotEmpty()
                ) {
                    loginFragment!!.currentLang = language
                    AppUtils.setAppLanguage(loginFragment!!.requireActivity(), language)
                    // The activity is recreated so the new language takes effect on screen.
                    loginFragment!!.requireActivity().recreate()
                }
            }

            4 -> {

                val language = settingFragment!!.binding.spinner.selectedItem.toString()
                if (!language.equals(settingFragment!!.currentLang, ignoreCase = true)
                    && settingFragment!!.currentLang.isNotEmpty()
                ) {
                    settingFragment!!.currentLang = language
                    AppUtils.setAppLanguage(settingFragment!!.requireActivity(), language)
                    // Unlike the login branch, this one restarts the main activity with the
                    // arguments false and 1 instead of recreating the current activity.
                    AppHelper.startMainActivity(settingFragment!!.requireActivity(), false, 1)
                }
            }

            5 -> {

                // Position 0 stands for every room and sends the literal "all". Any other position
                // indexes rooms directly, so position 2 loads rooms[2].id, which assumes rooms
                // lines up with the spinner rows.
                val roomId = if (position != 0) sleepActivity!!.rooms[position].id else "all"
                sleepActivity!!.viewModel.onLoadCalvoTorDetail(roomId)
            }

            6 -> {
                val children = medicationActivity!!.injuryChildren
                // The selected position indexes injuryChildren directly. A null or empty list
                // skips the branch.
                if (!children.isNullOrEmpty()) {
                    // The child's parents load only for a known user type other than parent. Missing
                    // preferences give "" and skip the load.
                    val userType = AppHelper.sharedPreferences?.getString("pref_user_type", "") ?: ""
                    if (userType.isNotEmpty() && !userType.equals("parent", ignoreCase = true)) {
                        // This loads parents for the child at the selected position.
                        medicationActivity!!.viewModel.getParents(children[position])
                    }
                }
            }

            7 -> {
                val binding = dalveLixActivity!!.binding as ActivityAddDalveLixBinding
                val absenceType = binding.spinner.selectedItem.toString()
                if (absenceType == dalveLixActivity!!.getString(R.string.annual_leave)) {
                    binding.textA.visibility = View.VISIBLE
                    binding.textB.visibility = View.VISIBLE
                    binding.layoutB.visibility = View.VISIBLE
                } else {
                    binding.textA.visibility = View.GONE
                    binding.textB.visibility = View.GONE
                    binding.layoutB.visibility = View.GONE
                }
                if (absenceType == dalveLixActivity!!.getString(R.string.task)) {
                    binding.textC.visibility = View.VISIBLE
                    binding.recycler.visibility = View.VISIBLE
                } else {
                    binding.textC.visibility = View.GONE
                    binding.recycler.visibility = View.GONE
                }
            }

            8 -> {
                val room = ((dietaryActivity!!.binding as ActivityDietaryBinding).headerBinding.spinner as Spinner)
                    .selectedItemPosition
                // The first row, position 0, maps to a null room id, and every other row is looked
                // up in rooms by the same index.
                val roomId = if (room == 0) null else dietaryActivity!!.rooms[room].id
                dietaryActivity!!.viewModel.onLoadSearchData(roomId)
            }

            9 -> nappyActivity!!.updateAdapter()

            10 -> bottleActivity!!.loadBottles()

            11 -> {
                val binding = quasaDexActivity!!.binding as ActivityQuasaDexBinding
                // The child list comes from the first spinner's own adapter, so the position
                // indexes the same items the user saw.
                val children = (binding.spinnerA.adapter as ChildSpnAdapter).items!!

                val child = children[position]
                quasaDexActivity!!.selectedDate = child.id
                val rooms = child.rooms
                // distinctBy keeps the first room for each roomId. The placeholder added next has
                // an empty id and the generic room label, so roomIds [a, a, b] become
                // [placeholder, a, b].
                val roomList = rooms.distinctBy { it.roomId }.toCollection(ArrayList())
                val nullRoom = RoomModel().copy(
                    id = "",
                    roomName = quasaDexActivity!!.getString(R.string.room)
                )
                roomList.add(0, nullRoom)
                // The new adapter is stored on the activity as well as set on the second spinner,
                // so the activity can read it later.
                quasaDexActivity!!.roomAdapter = HighlightFirstAdapter(
                    R.layout.item_spn_daily,
                    quasaDexActivity!!,
                    roomList
                )
                binding.spinnerB.adapter = quasaDexActivity!!.roomAdapter
                // When the child has exactly one room, index 1 is selected, which is that room
                // after the placeholder.
                if (rooms.size == 1) binding.spinnerB.setSelection(1)
            }

            12 -> {
                LoggerHolder.logger.logInfo()
                // Every selection logs and then turns the fragment's loading state off.
                reportListFragment!!.onLoadingChanged(false)
            }

            // Every selection only turns the fragment's loading state on.
            13 -> attendancesFragment!!.setLoading(true)
            14 -> sunscreenActivity!!.applyFilters()
            15 -> reportViewHolder!!.savePortions()
            16 -> {
                // The checkbox is unchecked on every selection before its visibility is decided.
                val binding = dailyInfoFragment!!.binding!! as FragmentDailyInfoBinding
                binding.checkBox.isChecked = false
                val selectedType = dailyInfoFragment!!.getMealSpinner().selectedItem.toString()
                val showPortions =
                    AppHelper.sharedPreferences?.getBoolean("PREF_CONFIG_DAILY_SHOW_PORTIONS", false) ?: false
                // Without the portions preference, the checkbox shows only for the listed meal
                // labels. With it, the checkbox shows only for the morning or afternoon sunscreen
                // labels. For example, "Lunch" with the preference off is visible. With the
                // preference on, any meal label hides it.
                if (!showPortions) {
                    if (selectedType != dailyInfoFragment!!.getString(R.string.breakfast)
                        && selectedType != dailyInfoFragment!!.getString(R.string.morning_tea)
                        && selectedType != dailyInfoFragment!!.getString(R.string.lunch_1)
                        && selectedType != dailyInfoFragment!!.getString(R.string.lunch)
                        && selectedType != dailyInfoFragment!!.getString(R.string.lunch_2)
                        && selectedType != dailyInfoFragment!!.getString(R.string.afternoon_tea)
                        && selectedType != dailyInfoFragment!!.getString(R.string.late_snack)
                        && selectedType != dailyInfoFragment!!.getString(R.string.dinner)
                    ) {
                        binding.checkBox.visibility = View.GONE
                    } else {
                        binding.checkBox.visibility = View.VISIBLE
                    }
                } else if (selectedType != dailyInfoFragment!!.getString(R.string.daily_sunscreen_am)
                    && selectedType != dailyInfoFragment!!.getString(R.string.daily_sunscreen_pm)
                ) {
                    binding.checkBox.visibility = View.GONE
                } else {
                    binding.checkBox.visibility = View.VISIBLE
                }
                // The adapter is read as a property that may not be set yet. Reading it before
                // then throws UninitializedPropertyAccessException, which is caught here so the
                // refresh is skipped.
                val adapter = try { dailyInfoFragment!!.adapter } catch (e: UninitializedPropertyAccessException) { null }
                if (adapter != null) {
                    // The adapter receives the selected label and then redraws every row.
                    adapter.inflaterOrType = dailyInfoFragment!!.getMealSpinner().selectedItem.toString()
                    adapter.notifyDataSetChanged()
                }
            }

            17 -> {
                // clickText is enabled only after the head-count filter has been applied.
                evacuationActivity!!.applyHeadCountFilter()
                (evacuationActivity!!.binding as ActivityEvacuationBinding).clickText.isEnabled = true
            }

            else -> CybeVikActivity.refreshAdapter(temperatureActivity!!)
        }
    }

    /**
     * Clearing the selection triggers nothing for any type.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
