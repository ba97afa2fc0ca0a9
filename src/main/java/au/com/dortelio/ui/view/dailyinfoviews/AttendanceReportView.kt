/*
 * Builds a weekly attendance grid with a column of child names and avatars, a matching column of
 * Monday-to-Friday status rows, weekday labels with per-day totals, and a room selector. Every
 * constructor runs initView through the init block, so mBinding is set before any public method
 * can be called. setDetails rebuilds both columns from the report list and recounts the totals,
 * handing each day cell to bindAttendanceStatus. findRequiredView turns any missing layout child
 * into an immediate exception.
 */
package au.com.dortelio.ui.view.dailyinfoviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding2.DailyDetailChildBinding
import app.dortelio.helper.AppHelper
import au.com.dortelio.R
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.ui.view.CircularImageView
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomImageButton
import au.com.dortelio.ui.view.CustomTextView
import com.google.android.gms.internal.ads.j10

class AttendanceReportView : RelativeLayout {

    /**
     * Assigned once in initView. setDetails and setRooms reach the layout's containers, spinner
     * and texts only through it.
     */
    lateinit var mBinding: j10

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    constructor(context: Context?) : super(context)

    init {
        initView()
    }

    private fun initView() {
        // The layout is inflated with attachToRoot false and then added explicitly, so its root
        // becomes this view's child and can be cast to ConstraintLayout for the binding.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_attendance_report, this, false)
        addView(view)
        // Required child views are looked up in layout order; the first missing one fails.
        val headerFri = findRequiredView(view, R.id.item_view_attendance_header_fri) as CustomTextView
        val headerFriNo = findRequiredView(view, R.id.item_view_attendance_header_fri_no) as CustomTextView
        val headerMon = findRequiredView(view, R.id.item_view_attendance_header_mon) as CustomTextView
        val headerMonNo = findRequiredView(view, R.id.item_view_attendance_header_mon_no) as CustomTextView
        val headerThu = findRequiredView(view, R.id.item_view_attendance_header_thu) as CustomTextView
        val headerThuNo = findRequiredView(view, R.id.item_view_attendance_header_thu_no) as CustomTextView
        val headerTue = findRequiredView(view, R.id.item_view_attendance_header_tue) as CustomTextView
        val headerTueNo = findRequiredView(view, R.id.item_view_attendance_header_tue_no) as CustomTextView
        val headerWed = findRequiredView(view, R.id.item_view_attendance_header_wed) as CustomTextView
        val headerWedNo = findRequiredView(view, R.id.item_view_attendance_header_wed_no) as CustomTextView
        // The result is discarded. The call only makes a missing or wrongly typed header container
        // fail here.
        findRequiredView(view, R.id.view_daily_cl_header) as ConstraintLayout
        val childLayout = findRequiredView(view, R.id.view_daily_detail_ll_child) as LinearLayout
        val infoLayout = findRequiredView(view, R.id.view_daily_detail_ll_info) as LinearLayout
        val roomSpinner = findRequiredView(view, R.id.view_daily_detail_spn_room) as Spinner
        val childScroll = findRequiredView(view, R.id.view_daily_sv_child) as DailyScrollView
        val infoScroll = findRequiredView(view, R.id.view_daily_sv_info) as DailyScrollView
        mBinding = j10(
            view as ConstraintLayout, headerFri, headerFriNo, headerMon, headerMonNo,
            headerThu, headerThuNo, headerTue, headerTueNo, headerWed, headerWedNo,
            childLayout, infoLayout, roomSpinner, childScroll, infoScroll, 2
        )
        // Pairs the child scroll view with the info scroll view through relatedScrollView.
        childScroll.relatedScrollView = infoScroll
        (mBinding.M0 as DailyScrollView).relatedScrollView = mBinding.L0 as DailyScrollView
        // The tablet variant of layout_tablet contains the layout_tablet view, so full day names fit.
        val tabletView = LayoutInflater.from(context)
            .inflate(R.layout.layout_tablet, null, false)
        // findChildViewById searches only below the view it is given, so the marker is found only
        // when layout_tablet is a descendant of the inflated root, not the root itself.
        val tabletMarker: View? = ViewBindings.findChildViewById(tabletView, R.id.layout_tablet)
        val hasTablet = tabletMarker != null
        // Short labels are single letters, so Tuesday and Thursday both show "T" when the tablet
        // marker is absent.
        val twoDayString = (if (hasTablet) "Tue" else "T")
        val fiveDayString = (if (hasTablet) "Mon" else "M")
        val wedDayString = (if (hasTablet) "Wed" else "W")
        val thursDayString
                = (if (hasTablet) "Thu" else "T")
        val friDayString = (if (hasTablet) "Fri" else "F")
        (mBinding.Y as CustomTextView).text = fiveDayString
        (mBinding.E0 as CustomTextView).text = twoDayString
        (mBinding.G0 as CustomTextView).text = wedDayString
        (mBinding.C0 as CustomTextView).text = thursDayString
        (mBinding.M as CustomTextView).text = friDayString
    }

    /**
     * Both columns are cleared first, so a repeated call replaces the rows rather than appending
     * to them. Each report adds one name row and one status row at the same position. Totals are
     * written afterwards, for example "#3".
     */
    fun setDetails(details: MutableList<ReportModel>) {
        (mBinding.J0 as LinearLayout).removeAllViews()
        (mBinding.I0 as LinearLayout).removeAllViews()
        val inflater = LayoutInflater.from(context)
        var countMon = 0
        var countTue = 0
        var countWed = 0
        var countThu = 0
        var countFri = 0
        details.forEach {
            val childHeader = DailyDetailChildBinding.inflate(inflater)
            (childHeader.nameText as CustomClickTextView).text = it.childName.replace("*", "")
            AppHelper.loadAvatar(
                context,
                childHeader.avatarView as CircularImageView,
                it.childId,
                "children",
                false
            )
            // Inflated without a parent, so its layout params are set explicitly after the height
            // is measured.
            val infoView = inflater.inflate(R.layout.item_view_attendance_report, null, false)
            val imvFri = findRequiredView(infoView, R.id.item_view_attendance_imv_fri) as CustomImageButton
            val imvMon = findRequiredView(infoView, R.id.item_view_attendance_imv_mon) as CustomImageButton
            val imvThu = findRequiredView(infoView, R.id.item_view_attendance_imv_thu) as CustomImageButton
            val imvTue = findRequiredView(infoView, R.id.item_view_attendance_imv_tue) as CustomImageButton
            val imvWed = findRequiredView(infoView, R.id.item_view_attendance_imv_wed) as CustomImageButton
            val tvFri = findRequiredView(infoView, R.id.item_view_attendance_tv_fri) as CustomTextView
            val tvMon = findRequiredView(infoView, R.id.item_view_attendance_tv_mon) as CustomTextView
            val tvThu = findRequiredView(infoView, R.id.item_view_attendance_tv_thu) as CustomTextView
            val tvTue = findRequiredView(infoView, R.id.item_view_attendance_tv_tue) as CustomTextView
            val tvWed = findRequiredView(infoView, R.id.item_view_attendance_tv_wed) as CustomTextView
            val infoRoot = infoView as ConstraintLayout
            val items = it.attendanceReport
            // A day is counted whenever its status string is non-empty, whether the child was
            // present or absent. For Monday statuses "true", "false" and "", the total is 2.
            // Entries 0 to 4 map to Monday through Friday, so attendanceReport needs at least five
            // entries.
            if (bindAttendanceStatus(
                    imvMon,
                    tvMon,
                    items[0]
                )
            ) countMon++
            if (bindAttendanceStatus(
                    imvTue,
                    tvTue,
                    items[1]
                )
            ) countTue++
            if (bindAttendanceStatus(
                    imvWed,
                    tvWed,
                    items[2]
                )
            ) countWed++
            if (bindAttendanceStatus(
                    imvThu,
                    tvThu,
                    items[3]
                )
            ) countThu++
            if (bindAttendanceStatus(
                    imvFri,
                    tvFri,
                    items[4]
                )
            ) countFri++
            (mBinding.I0 as LinearLayout).addView(childHeader.root)
            (mBinding.J0 as LinearLayout).addView(infoRoot)
            // measure(0, 0) passes UNSPECIFIED specs, which gives the name row's natural height.
            // The status row takes that height so both columns line up row for row.
            childHeader.root.measure(0, 0)
            val height = childHeader.root.measuredHeight
            infoRoot.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, height
            )
        }
        (mBinding.Z as CustomTextView).text = "#%s".format(countMon)
        (mBinding.F0 as CustomTextView).text = "#%s".format(countTue)
        (mBinding.H0 as CustomTextView).text = "#%s".format(countWed)
        (mBinding.D0 as CustomTextView).text = "#%s".format(countThu)
        (mBinding.X as CustomTextView).text = "#%s".format(countFri)
    }

    /**
     * A null or empty list returns early and leaves the spinner as it was. Otherwise AppHelper
     * sets up the spinner with the rooms and the listener.
     */
    fun setRooms(
        roomsInput: MutableList<RoomModel>?,
        listener: AdapterView.OnItemSelectedListener?
    ) {
        val rooms = roomsInput
        if (rooms.isNullOrEmpty()) return
        AppHelper.setupRoomSpinner(
            context, mBinding.K0 as Spinner, rooms, -1, listener
        )
    }

    // The status string holds a presence flag, optionally followed by a label.
    private fun bindAttendanceStatus(
        imv: CustomImageButton,
        tv: CustomTextView, string: String
    ): Boolean {
        // An empty string hides both views with INVISIBLE, which keeps their space so the row
        // stays aligned, and returns false so the day is not counted.
        if (!string.isNotEmpty()) {
            imv.visibility = View.INVISIBLE
            tv.visibility = View.INVISIBLE
            return false
        }
        // Splits on single spaces. "true Late" gives the flag "true" and the label "Late". For
        // "true Half day" only "Half" is shown.
        val items = string.split(" ")
        // toBoolean is true only for "true", ignoring case, so any other flag shows the cross
        // icon.
        val isPresent = items[0].toBoolean()
        imv.setImageResource(
            if (isPresent) R.drawable.ic_across_service_green
            else R.drawable.ic_across_service_x
        )
        // Without a label, the text view keeps whatever text it was inflated with.
        if (items.size > 1) {
            tv.text = items[1]
        }
        return true
    }

    /**
     * Returns the descendant with the given id, or throws NullPointerException naming the
     * resource, so a layout mismatch fails during inflation rather than later.
     */
    private fun findRequiredView(root: View, id: Int): View {
        val found: View? = ViewBindings.findChildViewById(root, id)
        return found ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(id)
        )
    }
}
