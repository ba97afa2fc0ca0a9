/*
 * Builds a daily grid of meal and drink cells. It has a header row of column labels, a left column
 * with one name-and-avatar row per report, and a right block with one row of cells per report,
 * plus a room spinner. initViews inflates the layout, builds the column labels from boolean
 * preferences and pairs the scroll views so that they move together. Callers then call setAct to
 * add the header cells and set the grid width, and then call setDetails for each list of reports.
 * setDetails reuses that width, so calling it before setAct gives rows of zero width. The same
 * preference keys decide which headers exist and which cells setDetails shows, so both places must
 * change together.
 */
package au.com.dortelio.ui.view.dailyinfoviews

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.DetailFoodView
import au.com.dortelio.ui.view.DetailWatterView
import app.binding2.DailyDetailChildBinding
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.ads.uf_2
import app.format.DecimalFormatter
import au.com.dortelio.ui.view.CircularImageView
import au.com.dortelio.ui.view.CustomClickTextView
import app.dortelio.helper.AppHelper
import au.com.dortelio.R

class DailyInfoView : RelativeLayout {
    /**
     * Built in initViews from the inflated root and its looked-up children. Each later cast of a
     * binding member to LinearLayout, Spinner or a scroll view depends on the order of the
     * arguments passed there.
     */
    private lateinit var mBinding: uf_2
    /**
     * Column labels in display order, fixed when the view is built. Its size is the column count
     * used for every width calculation.
     */
    private lateinit var mHeaders: ArrayList<String>
    /**
     * Total pixel width of the cell grid, set in setAct as the per-column dimension times the
     * column count. It stays zero until setAct runs.
     */
    private var contentWidth: Long = 0L
    /**
     * Every constructor ends in initViews, so the binding and the labels exist before any public
     * method is called.
     */
    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initViews()
    }

    /**
     * Inflates and binds the layout, decides the columns once from preferences, and links the
     * scroll views. Later preference changes have no effect on an existing instance.
     */
    private fun initViews() {
        // Inflating against this parent with attachToRoot false gives the root layout params
        // suited to this RelativeLayout. addView then attaches the root exactly once.
        val view = LayoutInflater.from(context).inflate(R.layout.view_daily_detail, this, false)
        addView(view)
        // Each lookup throws with the resource name when the layout lacks the ID, so a broken
        // layout fails here instead of as a later null.
        val llChild = ViewBindings.findChildViewById(view, R.id.view_daily_detail_ll_child) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.view_daily_detail_ll_child)
            )
        val llHeader = ViewBindings.findChildViewById(view, R.id.view_daily_detail_ll_header) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.view_daily_detail_ll_header)
            )
        val llInfo = ViewBindings.findChildViewById(view, R.id.view_daily_detail_ll_info) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.view_daily_detail_ll_info)
            )
        val spnRoom = ViewBindings.findChildViewById(view, R.id.view_daily_detail_spn_room) as Spinner?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.view_daily_detail_spn_room)
            )
        val hsvHeader = ViewBindings.findChildViewById(view, R.id.view_daily_hsv_header) as DailyHorizontalScrollView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.view_daily_hsv_header)
            )
        val hsvInfo = ViewBindings.findChildViewById(view, R.id.view_daily_hsv_info) as DailyHorizontalScrollView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.view_daily_hsv_info)
            )
        val svChild = ViewBindings.findChildViewById(view, R.id.view_daily_sv_child) as DailyScrollView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.view_daily_sv_child)
            )
        val svInfo = ViewBindings.findChildViewById(view, R.id.view_daily_sv_info) as DailyScrollView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.view_daily_sv_info)
            )
        mBinding = uf_2(
            view as RelativeLayout, llChild, llHeader, llInfo, spnRoom, hsvHeader, hsvInfo, svChild, svInfo, 19
        )
        mHeaders = arrayListOf()
        // A null prefs makes every check false, which leaves only the single Lunch label. For
        // example, with only breakfast and water enabled the labels are B/Fast, Lunch, Water.
        if (AppHelper.prefs?.getBoolean("PREF_CONFIG_DAILY_SHOW_BREAKFAST", false) == true)
            mHeaders.add("B/Fast")
        if (AppHelper.prefs?.getBoolean("PREF_CONFIG_DAILY_SHOW_MORNING_TEA", false) == true)
            mHeaders.add("M/Tea")
        // A lunch column always exists; enabling the second lunch replaces the one Lunch label
        // with Lunch 1 and Lunch 2.
        if (AppHelper.prefs?.getBoolean("PREF_CONFIG_DAILY_SHOW_LUNCH2", false) == true) {
            mHeaders.add("Lunch 1")
            mHeaders.add("Lunch 2")
        } else mHeaders.add("Lunch")
        if (AppHelper.prefs?.getBoolean("PREF_CONFIG_SHOW_AFTERNOON_TEA", false) == true)
            mHeaders.add("A/Tea")
        if (AppHelper.prefs?.getBoolean("PREF_CONFIG_SHOW_LATE_SNACK", false) == true)
            mHeaders.add("L/Snack")
        if (AppHelper.prefs?.getBoolean("PREF_CONFIG_SHOW_DINNER", false) == true)
            mHeaders.add("Dinner")
        if (AppHelper.prefs?.getBoolean("PREF_CONFIG_DAILY_SHOW_WATER", false) == true)
            mHeaders.add("Water")
        if (AppHelper.prefs?.getBoolean("PREF_CONFIG_DAILY_SHOW_MILK", false) == true)
            mHeaders.add("Milk")
        // Keep the header/info and child/info scroll positions in sync
        (mBinding.C0 as DailyHorizontalScrollView).relatedScrollView = mBinding.D0 as DailyHorizontalScrollView
        (mBinding.D0 as DailyHorizontalScrollView).relatedScrollView = mBinding.C0 as DailyHorizontalScrollView
        (mBinding.E0 as DailyScrollView).relatedScrollView = mBinding.F0 as DailyScrollView
        (mBinding.F0 as DailyScrollView).relatedScrollView = mBinding.E0 as DailyScrollView
    }

    @SuppressLint("InflateParams")
    fun setAct() {
        // toInt truncates the dimension before the multiplication. With an 80.6px column and 9
        // labels, the width is 80 times 9 = 720.
        contentWidth = resources.getDimension(R.dimen.detail_view_right_column).toInt() * mHeaders.size.toLong()
        // Adds one header cell per label to the header row, in the same order as the labels.
        mHeaders.forEach {
            val headerView = LayoutInflater.from(context).inflate(
                R.layout.item_detail_view_header, null, false
            )
            val headerLabel = ViewBindings.findChildViewById(headerView, R.id.item_detail_view_lb) as CustomTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + headerView.resources.getResourceName(R.id.item_detail_view_lb)
                )
            val headerRoot = headerView as LinearLayout
            headerLabel.text = it
            // Dividing the total by the count gives back the per-column width, 720 / 9 = 80, so
            // each header matches one cell column.
            headerRoot.layoutParams = LinearLayout.LayoutParams(
                contentWidth.toInt() / mHeaders.size, LinearLayout.LayoutParams.MATCH_PARENT
            )
            (mBinding.X as LinearLayout).addView(headerRoot)
        }
    }

    @SuppressLint("InflateParams")
    fun setDetails(details: List<ReportModel>) {
        (mBinding.Y as LinearLayout).removeAllViews()
        (mBinding.M as LinearLayout).removeAllViews()
        // One inflater is shared by every row in the loop.
        val inflater = LayoutInflater.from(context)
        details.forEach { report ->
            val childBinding = DailyDetailChildBinding.inflate(inflater)
            (childBinding.nameText as CustomClickTextView).text = report.childName.replace("*", "").replace("#", "")
            // The avatar is fetched by the report's child id under the "children" group.
            AppHelper.loadAvatar(context, childBinding.avatarView as CircularImageView, report.childId, "children", false)
            val itemView = inflater.inflate(R.layout.item_view_daily_detail_info, null, false)
            // Each row inflates its own cell layout. A missing cell ID throws with its resource
            // name, as in initViews.
            val fvAt = ViewBindings.findChildViewById(itemView, R.id.item_view_daily_fv_at) as DetailFoodView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(R.id.item_view_daily_fv_at)
                )
            val fvBf = ViewBindings.findChildViewById(itemView, R.id.item_view_daily_fv_bf) as DetailFoodView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(R.id.item_view_daily_fv_bf)
                )
            val fvDn = ViewBindings.findChildViewById(itemView, R.id.item_view_daily_fv_dn) as DetailFoodView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(R.id.item_view_daily_fv_dn)
                )
            val fvL1 = ViewBindings.findChildViewById(itemView, R.id.item_view_daily_fv_l1) as DetailFoodView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(R.id.item_view_daily_fv_l1)
                )
            val fvL2 = ViewBindings.findChildViewById(itemView, R.id.item_view_daily_fv_l2) as DetailFoodView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(R.id.item_view_daily_fv_l2)
                )
            val fvLs = ViewBindings.findChildViewById(itemView, R.id.item_view_daily_fv_ls) as DetailFoodView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(R.id.item_view_daily_fv_ls)
                )
            val fvMt = ViewBindings.findChildViewById(itemView, R.id.item_view_daily_fv_mt) as DetailFoodView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(R.id.item_view_daily_fv_mt)
                )
            val wvMilk = ViewBindings.findChildViewById(itemView, R.id.item_view_daily_wv_milk) as DetailWatterView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(R.id.item_view_daily_wv_milk)
                )
            val wvWater = ViewBindings.findChildViewById(itemView, R.id.item_view_daily_wv_water) as DetailWatterView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(R.id.item_view_daily_wv_water)
                )
            val itemRoot = itemView as LinearLayout
            // A cell is shown and filled only when its preference is on, using the same keys that
            // built the header list, so visible cells match the headers.
            if (AppHelper.prefs?.getBoolean("PREF_CONFIG_DAILY_SHOW_BREAKFAST", false) == true) {
                fvBf.visibility = View.VISIBLE
                fvBf.setNumOfMeal(
                    DecimalFormatter.parseNumOfMeal(report.breakfastText), report.breakfastNote
                )
            }
            if (AppHelper.prefs?.getBoolean("PREF_CONFIG_DAILY_SHOW_MORNING_TEA", false) == true) {
                fvMt.visibility = View.VISIBLE
                fvMt.setNumOfMeal(
                    DecimalFormatter.parseNumOfMeal(report.morningTeaText), report.morningTeaNote
                )
            }
            if (AppHelper.prefs?.getBoolean("PREF_CONFIG_SHOW_AFTERNOON_TEA", false) == true) {
                fvAt.visibility = View.VISIBLE
                fvAt.setNumOfMeal(
                    DecimalFormatter.parseNumOfMeal(report.afternoonTeaText), report.afternoonTeaNote
                )
            }
            if (AppHelper.prefs?.getBoolean("PREF_CONFIG_SHOW_LATE_SNACK", false) == true) {
                fvLs.visibility = View.VISIBLE
                fvLs.setNumOfMeal(
                    DecimalFormatter.parseNumOfMeal(report.lateSnakeText), report.lateSnackNote
                )
            }
            if (AppHelper.prefs?.getBoolean("PREF_CONFIG_SHOW_DINNER", false) == true) {
                fvDn.visibility = View.VISIBLE
                fvDn.setNumOfMeal(
                    DecimalFormatter.parseNumOfMeal(report.dinnerText), report.dinnerNote
                )
            }
            if (AppHelper.prefs?.getBoolean("PREF_CONFIG_DAILY_SHOW_WATER", false) == true) {
                wvWater.visibility = View.VISIBLE
                // Water and milk pass the raw report values, while the food cells go through
                // DecimalFormatter.parseNumOfMeal first.
                wvWater.setNumOfMeal(report.water)
            }
            if (AppHelper.prefs?.getBoolean("PREF_CONFIG_DAILY_SHOW_MILK", false) == true) {
                wvMilk.visibility = View.VISIBLE
                wvMilk.setNumOfMeal(report.milk)
            }
            // The first lunch cell is filled on every row without changing its visibility, which
            // matches the lunch column that always exists.
            fvL1.setNumOfMeal(DecimalFormatter.parseNumOfMeal(report.lunch1Text), report.lunch1Note)
            if (AppHelper.prefs?.getBoolean("PREF_CONFIG_DAILY_SHOW_LUNCH2", false) == true) {
                fvL2.visibility = View.VISIBLE
                fvL2.setNumOfMeal(DecimalFormatter.parseNumOfMeal(report.lunch2Text), report.lunch2Note)
            }
            (mBinding.M as LinearLayout).addView(childBinding.root)
            (mBinding.Y as LinearLayout).addView(itemRoot)
            // A spec of 0 is UNSPECIFIED with size 0, so the left row measures to its natural
            // height.
            childBinding.root.measure(0, 0)
            val height = childBinding.root.measuredHeight
            // Gives the cell row the left row's height so the two columns line up row by row, and
            // the full grid width from setAct.
            itemRoot.layoutParams = LinearLayout.LayoutParams(contentWidth.toInt(), height)
        }

    }

    /**
     * Fills the room spinner through AppHelper and passes the optional selection listener through.
     */
    fun setRooms(rooms: List<RoomModel>, listener: AdapterView.OnItemSelectedListener?) {
        AppHelper.setupRoomSpinner(context, mBinding.Z as Spinner, rooms, -1, listener)
    }
}
