/*
 * Drives a re-enrolment form screen: it builds its view binding by looking up each child view,
 * fills option labels and toolbar text with next year's number, and starts the view model's
 * session and centre fetches with ids and a token read from AppHelper.prefs. Three checkable
 * options behave as one choice through handleOptionChecked. That method sets which inputs are
 * visible and then calls updateLastDayVisibility, which decides whether the year spinner and
 * footer show. Clicks and text changes go to WelteRexClickHandler and WelteRexTextWatcher with one
 * index per view, and the view model's three flows go to WelteRexObserver the same way.
 */
package au.com.dortelio.ui.reenrolments.add

import android.view.View
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.lifecycle.asLiveData
import androidx.viewbinding.ViewBindings
import au.com.dortelio.ui.view.CustomCheckbox
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomEditText
import au.com.dortelio.ui.view.CustomImageButton
import au.com.dortelio.ui.view.CustomTextView
import com.google.android.gms.internal.ads.na_2
import app.binding2.FilterFormBinding
import app.dortelio.helper.AppHelper
import app.welterex.WelteRexClickHandler
import app.welterex.WelteRexObserver
import welterex.WelteRexTextWatcher
import app.di.ColorRes
import app.di.DrawableRes
import app.di.LayoutRes
import app.di.StringResources
import app.di.ViewIds
import org.joda.time.LocalDate
import org.joda.time.Period
import org.joda.time.PeriodType
import app.view.ViewProvider
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class WelteRexActivity :
    Hilt_WelteRexActivity<FilterFormBinding>() {
    /**
     * Created lazily on first access and scoped to this activity, so the same instance survives
     * configuration changes.
     */
    val viewModel: WelteRexViewModel by viewModels()
    var checkedCount = INITIAL_STATE
    /**
     * Maps a question title to a count; a title whose count is above INITIAL_STATE counts as
     * selected, and toggleQuestion keeps the number of selected titles at two or fewer.
     */
    val checkCounts = HashMap<String, Int>()

    override fun inflateBinding(): FilterFormBinding {
        // Inflated without a parent, so the root comes back detached and becomes the binding's
        // root view as is.
        val root = layoutInflater.inflate(
            LayoutRes.activity_re_enrolment, null, false
        )
        // id is reassigned just before each lookup, so when any lookup returns null and the nested
        // ifs fall through, id still holds the missing view's id for the exception below. Lookups
        // run in a fixed order, so only the first missing view is reported.
        var id = ViewIds.layout_toolbar
        val layoutToolbar = ViewBindings.findChildViewById<View>(root, id)
        if (layoutToolbar != null) {
            na_2.b(layoutToolbar)
            id = ViewIds.re_enrolment_btn_submit
            val welteRexBtnSubmit = ViewBindings.findChildViewById(root, id) as CustomClickTextView?
            if (welteRexBtnSubmit != null) {
                id = ViewIds.re_enrolment_cb_do_not_require
                val welteRexCbDoNotRequire = ViewBindings.findChildViewById(root, id) as CustomCheckbox?
                if (welteRexCbDoNotRequire != null) {
                    id = ViewIds.re_enrolment_cb_question_1
                    val welteRexCbQuestion1 =
                        ViewBindings.findChildViewById(root, id) as CustomCheckbox?
                    if (welteRexCbQuestion1 != null) {
                        id = ViewIds.re_enrolment_cb_question_2
                        val welteRexCbQuestion2 =
                            ViewBindings.findChildViewById(root, id) as CustomCheckbox?
                        if (welteRexCbQuestion2 != null) {
                            id = ViewIds.re_enrolment_cb_question_3
                            val welteRexCbQuestion3 =
                                ViewBindings.findChildViewById(root, id) as CustomCheckbox?
                            if (welteRexCbQuestion3 != null) {
                                id = ViewIds.re_enrolment_cb_question_4
                                val welteRexCbQuestion4 =
                                    ViewBindings.findChildViewById(root, id) as CustomCheckbox?
                                if (welteRexCbQuestion4 != null) {
                                    id = ViewIds.re_enrolment_cb_question_5
                                    val welteRexCbQuestion5 =
                                        ViewBindings.findChildViewById(root, id) as CustomCheckbox?
                                    if (welteRexCbQuestion5 != null) {
                                        id = ViewIds.re_enrolment_cb_require
                                        val welteRexCbRequire =
                                            ViewBindings.findChildViewById(root, id) as CustomCheckbox?
                                        if (welteRexCbRequire != null) {
                                            id = ViewIds.re_enrolment_cb_return
                                            val welteRexCbReturn =
                                                ViewBindings.findChildViewById(root, id) as CustomCheckbox?
                                            if (welteRexCbReturn != null) {
                                                id = ViewIds.re_enrolment_edt_dob
                                                val welteRexEdtDob =
                                                    ViewBindings.findChildViewById(root, id) as CustomEditText?
                                                if (welteRexEdtDob != null) {
                                                    id = ViewIds.re_enrolment_edt_last_day
                                                    val welteRexEdtLastDay =
                                                        ViewBindings.findChildViewById(root, id) as CustomEditText?
                                                    if (welteRexEdtLastDay != null) {
                                                        id = ViewIds.re_enrolment_edt_note
                                                        val welteRexEdtNote =
                                                            ViewBindings.findChildViewById(root, id) as CustomEditText?
                                                        if (welteRexEdtNote != null) {
                                                            id = ViewIds.re_enrolment_edt_reason
                                                            val welteRexEdtReason =
                                                                ViewBindings.findChildViewById(root, id) as CustomEditText?
                                                            if (welteRexEdtReason != null) {
                                                                id = ViewIds.re_enrolment_imv_last_day_clear
                                                                val welteRexImvLastDayClear =
                                                                    ViewBindings.findChildViewById(root, id) as ImageView?
                                                                if (welteRexImvLastDayClear != null) {
                                                                    id = ViewIds.re_enrolment_imv_logo
                                                                    val welteRexImvLogo =
                                                                        ViewBindings.findChildViewById(root, id) as CustomImageButton?
                                                                    if (welteRexImvLogo != null) {
                                                                        id = ViewIds.re_enrolment_lb_child
                                                                        val welteRexLbChild =
                                                                            ViewBindings.findChildViewById(root, id) as CustomTextView?
                                                                        if (welteRexLbChild != null) {
                                                                            id = ViewIds.re_enrolment_lb_intro
                                                                            val welteRexLbIntro =
                                                                                ViewBindings.findChildViewById(root, id) as CustomTextView?
                                                                            if (welteRexLbIntro != null) {
                                                                                id = ViewIds.re_enrolment_lb_options
                                                                                val welteRexLbOptions =
                                                                                    ViewBindings.findChildViewById(root, id) as CustomTextView?
                                                                                if (welteRexLbOptions != null) {
                                                                                    id = ViewIds.re_enrolment_lb_pick_session
                                                                                    val welteRexLbPickSession =
                                                                                        ViewBindings.findChildViewById(root, id) as CustomTextView?
                                                                                    if (welteRexLbPickSession != null) {
                                                                                        id = ViewIds.re_enrolment_lb_session
                                                                                        val welteRexLbSession =
                                                                                            ViewBindings.findChildViewById(root, id) as CustomTextView?
                                                                                        if (welteRexLbSession != null) {
                                                                                            id =
                                                                                                ViewIds.re_enrolment_ll_additional_questions
                                                                                            val welteRexLlAdditionalQuestions =
                                                                                                ViewBindings.findChildViewById(root, id) as LinearLayout?
                                                                                            if (welteRexLlAdditionalQuestions != null) {
                                                                                                id =
                                                                                                    ViewIds.re_enrolment_ll_day_require
                                                                                                val welteRexLlDayRequire =
                                                                                                    ViewBindings.findChildViewById(root, id) as LinearLayout?
                                                                                                if (welteRexLlDayRequire != null) {
                                                                                                    id =
                                                                                                        ViewIds.re_enrolment_ll_session
                                                                                                    val welteRexLlSession =
                                                                                                        ViewBindings.findChildViewById(root, id) as LinearLayout?
                                                                                                    if (welteRexLlSession != null) {
                                                                                                        id =
                                                                                                            ViewIds.re_enrolment_spn_child_name
                                                                                                        val welteRexSpnChildName =
                                                                                                            ViewBindings.findChildViewById(root, id) as Spinner?
                                                                                                        if (welteRexSpnChildName != null) {
                                                                                                            id =
                                                                                                                ViewIds.re_enrolment_spn_year
                                                                                                            val welteRexSpnYear =
                                                                                                                ViewBindings.findChildViewById(root, id) as Spinner?
                                                                                                            if (welteRexSpnYear != null) {
                                                                                                                id =
                                                                                                                    ViewIds.re_enrolment_tv_in_what_year
                                                                                                                val welteRexTvInWhatYear =
                                                                                                                    ViewBindings.findChildViewById(root, id) as CustomTextView?
                                                                                                                if (welteRexTvInWhatYear != null) {
                                                                                                                    // Reached only when every lookup found its view. The
                                                                                                                    // root must be a LinearLayout or this cast throws
                                                                                                                    // ClassCastException, and the arguments must stay in
                                                                                                                    // the order of FilterFormBinding's constructor.
                                                                                                                    return FilterFormBinding(
                                                                                                                        root as LinearLayout,
                                                                                                                        welteRexBtnSubmit,
                                                                                                                        welteRexCbDoNotRequire,
                                                                                                                        welteRexCbQuestion1,
                                                                                                                        welteRexCbQuestion2,
                                                                                                                        welteRexCbQuestion3,
                                                                                                                        welteRexCbQuestion4,
                                                                                                                        welteRexCbQuestion5,
                                                                                                                        welteRexCbRequire,
                                                                                                                        welteRexCbReturn,
                                                                                                                        welteRexEdtDob,
                                                                                                                        welteRexEdtLastDay,
                                                                                                                        welteRexEdtNote,
                                                                                                                        welteRexEdtReason,
                                                                                                                        welteRexImvLastDayClear,
                                                                                                                        welteRexImvLogo,
                                                                                                                        welteRexLbIntro,
                                                                                                                        welteRexLlAdditionalQuestions,
                                                                                                                        welteRexLlDayRequire,
                                                                                                                        welteRexLlSession,
                                                                                                                        welteRexSpnChildName,
                                                                                                                        welteRexSpnYear,
                                                                                                                        welteRexTvInWhatYear
                                                                                                                    )
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form so the message is
        // readable; an id unknown to the resources would throw Resources.NotFoundException here
        // instead.
        val id2 = root.resources.getResourceName(id)
        val missingId = NullPointerException(
            "Missing required view with ID: " +
                id2
        )
        // Any missing view ends inflation with this NullPointerException, so the layout and this
        // method have to be changed together.
        throw missingId
    }

    override fun bindToolbarClicks() {
        // The base setup runs first, and the lines below then override the toolbar views it
        // prepared.
        super.bindToolbarClicks()
        (toolbarBinding.Z as AppCompatImageButton).visibility =
            View.INVISIBLE
        (toolbarBinding.X as AppCompatImageButton).setImageResource(
            DrawableRes.ic_action_back
        )
        // Calendar starts at the current time in the default time zone; adding one year gives next
        // year's number, so in year Y the text reads the re_enrol_for string, a space, then Y+1.
        val c = Calendar.getInstance()
        c.add(Calendar.YEAR, 1)
        (toolbarBinding.E0 as CustomTextView).text = String.format(
            "%s %s", getString(StringResources.re_enrol_for),
            c.get(Calendar.YEAR).toString()
        )
    }

    override fun initListeners() {
        // Each flow becomes LiveData observed with this activity as lifecycle owner, so values
        // reach the observers only while the activity is active. The second argument, 0, 1 or 2,
        // is the only thing that differs between the three observers.
        viewModel.state.asLiveData().observe(this, WelteRexObserver(this, 0))
        viewModel.events.asLiveData().observe(this, WelteRexObserver(this, 1))
        viewModel.errors.asLiveData().observe(this, WelteRexObserver(this, 2))
    }

    override fun initObservers() {
        // Tints the spinner background with colorPrimary; SRC_ATOP keeps the drawable's shape and
        // replaces its colour.
        binding.sortSpinner.background.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(getColor(ColorRes.colorPrimary), BlendModeCompat.SRC_ATOP)
        )
        // Progress is shown before both requests are started.
        showProgress()
        // Each preference falls back to an empty string both when the key is absent and when
        // AppHelper.prefs is null, so the request still runs, with empty ids or token.
        viewModel.fetchSessionData(
            AppHelper.prefs?.getString(
                "pref_centre_id", ""
            ) ?: "", AppHelper.prefs?.getString(
                "pref_user_id", ""
            ) ?: "",
            AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
        )
        // Uses the same three values as the session fetch; the two requests are started back to
        // back and their results arrive independently of each other.
        viewModel.fetchCentreData(
            AppHelper.prefs?.getString(
                "pref_centre_id", ""
            ) ?: "", AppHelper.prefs?.getString(
                "pref_user_id", ""
            ) ?: "",
            AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
        )
        // The logo source is "-" when prefs is null, when the key is absent, or when the stored
        // value is empty; ifEmpty covers that last case, which the getString default alone would
        // not.
        AppHelper.loadImage(
            this,
            binding.clearButton,
            (AppHelper.prefs?.getString(
                "PREF_CONFIG_FEATURE_LOGO", "-"
            ) ?: "-").ifEmpty { "-" },
            null
        )
        // One calendar feeds all four labels below, so they always show the same year, next
        // year's.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.YEAR, 1)
        binding.optionSeven.text = String.format(
            getString(StringResources.i_require_care_for),
            calendar.get(Calendar.YEAR).toString()
        )
        binding.optionOne.text = String.format(
            getString(StringResources.i_do_not_require_care_for),
            calendar.get(Calendar.YEAR).toString()
        )
        binding.maxPriceInput.hint = String.format(
            getString(StringResources.i_do_not_require_care_for_reason),
            calendar.get(Calendar.YEAR).toString()
        )
        // This template receives next year's number twice, one value for each of its placeholders.
        binding.optionEight.text = String.format(
            getString(StringResources.my_child_will_return),
            calendar.get(Calendar.YEAR).toString(),
            calendar.get(Calendar.YEAR).toString()
        )

        // Six year strings starting at next year, shown through the app's language item layouts;
        // the spinner stays hidden until updateLastDayVisibility shows it.
        val optionsList = viewModel.getOptionsForLastYears()
        binding.categorySpinner.let { it ->
            val adapter = ArrayAdapter(
                this,
                LayoutRes.item_spn_language, optionsList
            )
            adapter.setDropDownViewResource(
                LayoutRes.item_spn_language_drop_down
            )
            it.adapter = adapter
            it.background.setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(getColor(ColorRes.colorPrimary), BlendModeCompat.SRC_ATOP)
            )
        }
        // Only a stored true hides optionEight; a missing key, false, or a null prefs leaves it
        // visible.
        if (AppHelper.prefs?.getBoolean(
                "PREF_CONFIG_WELTEREX_NO_JAN", false
            ) == true
        ) {
            binding.optionEight.visibility = View.GONE
        }

        // The integer given to each WelteRexClickHandler is the only argument that differs between
        // them, so indices 0 to 6 each stand for one view here.
        binding.optionSeven.setOnClickListener(
            WelteRexClickHandler(
                this, 0
            )
        )

        binding.optionEight.setOnClickListener(
            WelteRexClickHandler(
                this, 1
            )
        )

        binding.optionOne.setOnClickListener(
            WelteRexClickHandler(
                this, 2
            )
        )
        // minAgeInput and maxAgeInput each get both a text watcher, indices 0 and 1, and a click
        // handler further down, indices 5 and 4.
        binding.minAgeInput.addTextChangedListener(
            WelteRexTextWatcher(
                this, 0
            )
        )
        binding.maxAgeInput.addTextChangedListener(
            WelteRexTextWatcher(
                this, 1
            )
        )
        binding.iconView.setOnClickListener(
            WelteRexClickHandler(
                this, 3
            )
        )
        binding.maxAgeInput.setOnClickListener(
            WelteRexClickHandler(
                this, 4
            )
        )
        binding.minAgeInput.setOnClickListener(
            WelteRexClickHandler(
                this, 5
            )
        )
        binding.dateText.setOnClickListener(
            WelteRexClickHandler(
                this, 6
            )
        )
    }

    // Shows the year picker only when the entered date lies more than two years back
    fun updateLastDayVisibility() {
        // The spinner and footerText are hidden in three cases: optionSeven is unchecked,
        // minAgeInput is empty, or the date is not more than two years back.
        if (binding.optionSeven.isChecked) {
            val selectedDateTxt =
                binding.minAgeInput.text.toString()
            if (selectedDateTxt.isNotEmpty()) {
                val selectedDate =
                    try {
                        // Parsed as yyyy-MM-dd with Locale.US. SimpleDateFormat is lenient by
                        // default, so out-of-range fields roll over instead of failing. Text that
                        // does not parse at all falls back to now, which gives a zero period and
                        // hides the spinner.
                        SimpleDateFormat(
                            "yyyy-MM-dd", Locale.US
                        ).parse(
                            selectedDateTxt
                        )
                    } catch (e: Exception) {
                        Date()
                    }
                // The period from the date to today in years, months and days.
                val dateComparison = Period(
                    LocalDate.fromDateFields(selectedDate),
                    LocalDate(),
                    PeriodType.yearMonthDay()
                )
                val years = dateComparison.years
                val months = dateComparison.months
                val days = dateComparison.days

                val isYearTwo = years > 2

                // True only when the period is strictly over two years. For example, 2 years 0
                // months 1 day shows the spinner, exactly 2 years 0 months 0 days hides it, and 1
                // year 11 months hides it. A date in the future gives negative fields and also
                // hides it.
                val showSpinner = (isYearTwo || (years == 2 && months > 0)) ||
                    (years == 2 && months == 0 && days > 0)

                if (showSpinner) {
                    binding.categorySpinner.visibility = View.VISIBLE
                    binding.footerText.visibility = View.VISIBLE
                } else {
                    binding.categorySpinner.visibility = View.GONE
                    binding.footerText.visibility = View.GONE
                }
            } else {
                binding.categorySpinner.visibility = View.GONE
                binding.footerText.visibility = View.GONE
            }
        } else {
            binding.categorySpinner.visibility = View.GONE
            binding.footerText.visibility = View.GONE
        }
    }

    /**
     * Precondition: title must already be a key in checkCounts, since each branch uses !! on its
     * value and a missing key throws NullPointerException.
     */
    fun toggleQuestion(
        checkBox: CustomCheckbox, title: String
    ) {
        val isChecked = checkBox.isChecked
        if (isChecked) {
            // The number of titles currently selected, found by counting entries above
            // INITIAL_STATE, not by summing the counts.
            val current = checkCounts.values.count {
                it > INITIAL_STATE
            }
            // once two entries are selected, only already selected ones may be added to
            if (current >= 2 && checkCounts[title]!! <= INITIAL_STATE) {
                // For example, with A and B at 1 and C at 0, checking C finds two selected and C
                // not among them, so C is unchecked again and its count stays 0. Checking while
                // fewer than two are selected just increments.
                checkBox.setChecked(false, false)
            } else checkCounts[title] = checkCounts[title]!! + 1
        } else checkCounts[title] = checkCounts[title]!! - 1
    }

    fun handleOptionChecked(checkBox: CheckBox) {
        // Read before the three lines below clear every option, because checkBox is one of them
        // and its new state would otherwise be lost.
        val isChecked = checkBox.isChecked
        // All three options are cleared and only the clicked one gets its state back, so at most
        // one of them is ever checked.
        binding.optionEight.isChecked = false
        binding.optionSeven.isChecked = false
        binding.optionOne.isChecked = false
        // A box that is none of the three leaves all options unchecked and every visibility
        // unchanged.
        when (checkBox) {
            binding.optionSeven -> {
                binding.optionSeven.isChecked = isChecked
                // optionSeven shows rowTwo only while checked and always hides maxAgeInput and
                // maxPriceInput.
                if (isChecked) binding.rowTwo.visibility = View.VISIBLE
                else binding.rowTwo.visibility = View.GONE
                binding.maxAgeInput.visibility = View.GONE
                binding.maxPriceInput.visibility = View.GONE
            }
            binding.optionEight -> {
                binding.optionEight.isChecked = isChecked
                // optionEight shows or hides rowTwo and maxAgeInput together with its own state
                // and always hides maxPriceInput.
                if (isChecked) {
                    binding.rowTwo.visibility = View.VISIBLE
                    binding.maxAgeInput.visibility = View.VISIBLE
                } else {
                    binding.rowTwo.visibility = View.GONE
                    binding.maxAgeInput.visibility = View.GONE
                }
                binding.maxPriceInput.visibility = View.GONE
            }
            binding.optionOne -> {
                binding.optionOne.isChecked = isChecked
                // optionOne always hides rowTwo and shows or hides maxAgeInput and maxPriceInput
                // together with its own state.
                binding.rowTwo.visibility = View.GONE
                if (isChecked) {
                    binding.maxAgeInput.visibility = View.VISIBLE
                    binding.maxPriceInput.visibility = View.VISIBLE
                } else {
                    binding.maxAgeInput.visibility = View.GONE
                    binding.maxPriceInput.visibility = View.GONE
                }
            }
        }
        // Runs last because it reads optionSeven.isChecked after this method has set it. For
        // example, moving from optionSeven to optionOne unchecks optionSeven, so the year spinner
        // is hidden.
        updateLastDayVisibility()
    }

    companion object {
        /**
         * The count that means "not selected" in checkCounts, and the starting value of
         * checkedCount.
         */
        const val INITIAL_STATE = 0
    }
}
