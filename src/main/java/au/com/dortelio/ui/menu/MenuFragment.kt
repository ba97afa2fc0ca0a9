/*
 * Shows the home menu as a pull-to-refresh list and opens a different screen depending on which
 * entry is tapped. Reloading goes through onBack. For a parent, or when no user type is stored, it
 * reads many preference flags and passes them to saveUserDetails. For any other user type it calls
 * syncCentreData with only the centre, user and token values. The view model's events and state
 * flows both feed updateList, which builds the adapter on the first call and only swaps its items
 * after that. onItemClick then routes taps by item type and by the entry's flags or title.
 */
package au.com.dortelio.ui.menu

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import au.com.dortelio.domain.model.DiaryModel
import au.com.dortelio.domain.model.FormBuilderModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.base.viewmodel.TrackViewModel
import au.com.dortelio.ui.curriculum.CurriculumActivity
import au.com.dortelio.ui.documents.list.DocumentActivity
import au.com.dortelio.ui.excursion.ExcursionActivity
import au.com.dortelio.ui.forms.details.FormDetailsActivity
import au.com.dortelio.ui.alrilia.AlriLiaActivity
import au.com.dortelio.ui.invitefamilymembers.InviteMembersActivity
import au.com.dortelio.ui.library.listing.LibraryActivity
import au.com.dortelio.ui.parentnews.ParentNewsActivity
import au.com.dortelio.ui.programdetails.ProgramDetailActivity
import au.com.dortelio.ui.qip.QIPActivity
import au.com.dortelio.ui.reenrolments.list.SubmittedWelteRexActivity
import au.com.dortelio.ui.roster.RosterActivity
import au.com.dortelio.ui.statementinvoices.StatementInvoicesActivity
import databinding.FragmentMenuBinding
import java.util.Calendar
import app.ui.ItemClickListener
import menu.BaseFragment
import app.menu.MenuAdapter
import au.com.dortelio.R
import app.dortelio.helper.AppUtils
import app.dortelio.helper.FeatureFlags
import app.dortelio.helper.AppHelper
import app.dortelio.helper.AppHelper as appUtils
import app.menu.filterChildData
import app.menu.saveUserDetails
import app.menu.syncCentreData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import au.com.dortelio.domain.model.BaseModel
import expandable.ExpandableItem

class MenuFragment : BaseFragment<FragmentMenuBinding>(),
    ItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Its events and state flows supply the list; saveUserDetails, syncCentreData and
     * filterChildData are extension functions imported from app.menu, not members.
     */
    val menuViewModel by viewModels<MenuViewModel>()

    /**
     * Used only to record that a diary document was opened.
     */
    private val trackViewModel by viewModels<TrackViewModel>()

    /**
     * Stays null until the first updateList call, and that null check decides whether updateList
     * creates or updates.
     */
    var adapter: MenuAdapter? = null

    /**
     * Dispatches on the runtime type of the tapped item; any item that is neither a UserModel nor
     * a FormBuilderModel must be a DiaryModel, or the cast in the else branch throws
     * ClassCastException.
     */
    override fun onItemClick(item: Any?, view: View, position: Int) {
        when {
            item is UserModel -> AppUtils.openChildDetail(
                baseActivity,
                item.id,
                true
            )

            item is FormBuilderModel -> {
                val intent = Intent(baseActivity, FormDetailsActivity::class.java)
                intent.putExtra("intent_program_detail", item.id)
                baseActivity.startActivity(intent)
            }

            else -> {
                val model = item as DiaryModel
                val url = model.mediaUrl
                // Branches are tried in order, so the flags come before the titleResId matches; an
                // entry that is both highlighted and has a document opens ParentNewsActivity.
                when {
                    model.highlighted -> startActivity(Intent(baseActivity, ParentNewsActivity::class.java))

                    model.hasDocument -> model.run {
                        var title = getDisplayTitle(baseActivity)
                        // A loyalty entry's title becomes the loyalty_points text, which matches
                        // neither comparison below, so it ends in the generic viewer.
                        if (isLoyalty) title = getString(R.string.loyalty_points)

                        // Only diary documents are reported, and this happens before any screen
                        // opens.
                        if (isDiary) trackViewModel.updateUserDocument(id)

                        // The target is chosen by comparing the localized title text, so these
                        // checks depend on the display title equalling the resource string
                        // exactly.
                        if (title == getString(R.string.ccs_calculator)) {
                            appUtils.openWebView(
                                baseActivity, document, title, "",
                                title == getString(R.string.statement_invoices)
                            )
                        } else if (title == getString(R.string.statement_invoices)) {
                            startActivity(Intent(baseActivity, StatementInvoicesActivity::class.java))
                        } else {
                            AppUtils.openUrlInViewer(
                                baseActivity, document, title
                            )
                        }
                    }

                    model.isExcursion -> {
                        val intent = Intent(baseActivity, ExcursionActivity::class.java)
                        intent.putExtra("intent_program_detail", model.id)
                        baseActivity.startActivity(intent)
                    }

                    // Fixed menu entries are recognised by their string resource id rather than by
                    // a flag.
                    model.titleResId == R.string.library -> startActivity(Intent(baseActivity, LibraryActivity::class.java))

                    model.titleResId == R.string.useful_document -> startActivity(Intent(baseActivity, DocumentActivity::class.java))

                    model.titleResId == R.string.helpful_websites -> {
                        baseActivity.startActivity(Intent(baseActivity, AlriLiaActivity::class.java))
                    }

                    model.titleResId == R.string.view_centre_qip -> baseActivity.startActivity(
                        Intent(baseActivity, QIPActivity::class.java)
                    )

                    model.titleResId == R.string.view_centre_roster -> {
                        val intent = Intent(baseActivity, RosterActivity::class.java)
                        intent.putExtra("intent_event_details", "")
                        baseActivity.startActivity(intent)
                    }

                    // The re-enrolment entry is recognised by its title for next year
                    model.title == String.format(
                        "%s %s",
                        getString(R.string.re_enrol_for),
                        Calendar.getInstance().apply { add(Calendar.YEAR, 1) }.get(Calendar.YEAR)
                            .toString()
                    ) -> baseActivity.startActivity(Intent(baseActivity, SubmittedWelteRexActivity::class.java))

                    model.titleResId == R.string.invite_family_members -> startActivity(Intent(baseActivity, InviteMembersActivity::class.java))

                    // Tries the Facebook app's deep link with the entry's mediaUrl embedded. If
                    // startActivity throws, for example ActivityNotFoundException when nothing
                    // handles the fb scheme, the same url opens in the in-app viewer with an empty
                    // title.
                    model.titleResId == R.string.facebook_url -> try {
                        val uri = "fb://facewebmodal/f?href=$url"
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(uri)
                        )
                        startActivity(intent)
                    } catch (e: Exception) {
                        AppUtils.openUrlInViewer(
                            baseActivity, url, ""
                        )
                    }

                    // The "show more" entry opens the curriculum list with both program flags set
                    // to false.
                    model.titleResId == R.string.show_more -> {
                        val intent = Intent(baseActivity, CurriculumActivity::class.java)
                        intent.putExtra("intent_program_show_check", false)
                        intent.putExtra("intent_program_from_public_mode", false)
                        baseActivity.startActivity(intent)
                    }

                    // Custom programs open a summary, while any other remaining entry is treated
                    // as a standard program and opens the detail screen by id.
                    model.customProgram -> {
                        appUtils.openProgramSummary(
                            model.id,
                            false, baseActivity
                        )
                    }

                    else -> {
                        val intent = Intent(baseActivity, ProgramDetailActivity::class.java)
                        intent.putExtra("intent_program_detail", model.id)
                        intent.putExtra("intent_program_show_check", false)
                        intent.putExtra("intent_program_from_public_mode", false)
                        baseActivity.startActivity(intent)
                    }
                }
            }
        }
    }

    /** Loads the menu for the signed-in user's role. */
    override fun onBack(isRefresh: Boolean) {
        // A missing preference store or an unset key gives an empty string, which is then handled
        // like "parent".
        val userType = AppHelper.prefs?.getString("pref_user_type", "").orEmpty()
        if (userType.isEmpty() || userType.equals("parent", ignoreCase = true)) {
            // Joins the two strings with a slash; for example, "News" and "Newsletters" give
            // "News/Newsletters".
            val titleNewsAndNewsLetter = String.format(
                "%s/%s",
                baseActivity.getString(R.string.news),
                baseActivity.getString(
                    R.string.newsletters
                )
            )
            // Only the prefix is passed here; no year is appended at this point.
            val titleReEnrol = getString(R.string.re_enrol_for)
            val centreId = AppHelper.prefs?.getString("pref_centre_id", "").orEmpty()
            val userId = AppHelper.prefs?.getString("pref_user_id", "").orEmpty()
            val userToken = AppHelper.prefs?.getString("pref_user_tkn", "").orEmpty()
            // Each flag falls back to false when the preference store is null or the key is
            // absent.
            val isLoyaltyProgramEnabled =
                AppHelper.prefs?.getBoolean("PREF_CONFIG_LOYALTY_PROGRAM", false) ?: false
            // Either premium package turns excursions on, whatever the stored excursion preference
            // says.
            val isExcursionEnabled = FeatureFlags.isPremiumPackage() ||
                FeatureFlags.isPremiumPlusPackage() ||
                (AppHelper.prefs?.getBoolean("PREF_CONFIG_FEATURE_EXCURSION", false) ?: false)
            val isFormBuilderEnabled = FeatureFlags.isFormBuilderEnabled()
            val isCurriculumEnabled =
                AppHelper.prefs?.getBoolean("PREF_CONFIG_CURRICULUM_PROGRAM_FEATURE", false) ?: false
            val isDailyDiaryEnabled = AppHelper.prefs?.getBoolean("PREF_CONFIG_DAILY_DIARY", false) ?: false
            val isHideInvoices = AppHelper.prefs?.getBoolean("PREF_CONFIG_HIDE_INVOICES", false) ?: false
            val isHideCCSCalculator =
                AppHelper.prefs?.getBoolean("PREF_CONFIG_HIDE_SUBSIDY_CALCULATOR", false) ?: false
            val isHideParentNews =
                AppHelper.prefs?.getBoolean("PREF_CONFIG_HIDE_PARENTING_NEWS", false) ?: false
            val isWelteRexVisible = AppHelper.prefs?.getBoolean("PREF_CONFIG_RE_ENROLMENT", false) ?: false
            val isRostersVisible = FeatureFlags.isRosteringEnabled()
            val isHideRosterForParent =
                AppHelper.prefs?.getBoolean("PREF_CONFIG_HIDE_ROSTER_FOR_PARENT", false) ?: false
            // Empty when no Facebook page is configured.
            val facebook = AppHelper.prefs?.getString("PREF_CONFIG_CENTRE_FACEBOOK_URL", "").orEmpty()

            // The arguments are positional and most are Booleans, so their order must match
            // saveUserDetails exactly; a swapped pair would still compile and would silently flip
            // the wrong feature.
            menuViewModel.saveUserDetails(
                isLoyaltyProgramEnabled,
                isExcursionEnabled,
                isFormBuilderEnabled,
                isCurriculumEnabled,
                isDailyDiaryEnabled,
                isHideInvoices,
                centreId,
                userId,
                userToken,
                isHideCCSCalculator,
                isHideParentNews,
                titleNewsAndNewsLetter,
                isWelteRexVisible,
                titleReEnrol,
                isRostersVisible,
                isHideRosterForParent,
                facebook
            )
        } else {
            // Any user type other than parent only needs the centre id, user id and token; each is
            // an empty string when unset.
            menuViewModel.syncCentreData(
                AppHelper.prefs?.getString("pref_centre_id", "").orEmpty(),
                AppHelper.prefs?.getString("pref_user_id", "").orEmpty(),
                AppHelper.prefs?.getString("pref_user_tkn", "").orEmpty()
            )
        }
    }

    /**
     * attachToParent is false, so the fragment framework adds the returned root view itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMenuBinding {
        return FragmentMenuBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun onInitFlows() {
        menuViewModel.apply {
            // Both flows go to the same updateList, with this fragment as the lifecycle owner
            // rather than its view lifecycle owner.
            events.asLiveData().observe(this@MenuFragment) { updateList(it as List<Any>?) }
            state.asLiveData().observe(this@MenuFragment) { updateList(it as List<Any>?) }
        }
    }

    override fun onInitView() {
        binding.apply {
            // A pull gesture calls onRefresh, which reloads through onBack.
            menuRefreshLayout.setOnRefreshListener(this@MenuFragment)
            AppUtils.setupRecyclerView(baseActivity, menuRecyclerView, true, true, 0)
            // Here the button only toggles its own selected state.
            menuBtnCollapse.setOnClickListener {
                menuBtnCollapse.isSelected = !menuBtnCollapse.isSelected
            }
            // Parents see the centre name. All other users get a search box whose callback passes
            // each term to filterChildData.
            if (AppUtils.isParentUser()) {
                menuTvParentName.visibility = View.VISIBLE
                menuTvParentName.text = AppHelper.prefs?.getString("pref_centre_name", "").orEmpty()
            } else {
                // Starts in the unselected (expanded) state for non-parent users.
                menuBtnCollapse.isSelected = false
                menuVTopStaff.visibility = View.VISIBLE
                menuSearchView.visibility = View.VISIBLE
                menuSearchView.setSearchHint(getString(R.string.search_child))
                menuSearchView.setCallback { term ->
                    menuViewModel.filterChildData(term)
                }
            }
        }
    }

    /** Pull to refresh loads the menu again. */
    override fun onRefresh() = onBack(true)

    /**
     * The reload is skipped while a search term is present, so returning to the screen keeps a
     * filtered child list instead of replacing it with the full menu.
     */
    override fun onResume() {
        super.onResume()
        if (binding.menuSearchView.getSearchText().isEmpty()) {
            onBack(false)
        }
    }

    /**
     * Stops the refresh spinner first, on both the create and the update path.
     */
    fun updateList(data: List<Any>?) {
        binding.menuRefreshLayout.isRefreshing = false
        // On the first data a null list becomes an empty one. prepareItems runs before
        // refreshItems, and only on this path.
        if (adapter == null) {
            adapter = MenuAdapter(
                baseActivity,
                (data ?: arrayListOf()) as List<ExpandableItem>, this
            )
            binding.menuRecyclerView.adapter = adapter
            adapter?.prepareItems()
            adapter?.refreshItems()
        } else {
            // On later calls the items are replaced in place, and a null list clears them.
            adapter?.apply {
                filteredItems = if (data == null) {
                    arrayListOf()
                } else {
                    data as ArrayList<BaseModel>
                }
                updateItems(filteredItems)
            }
        }
    }
}
