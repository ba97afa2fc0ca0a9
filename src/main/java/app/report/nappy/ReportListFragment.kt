/*
 * Abstract base for report list screens built on FragmentReportBinding. onInitView must run first:
 * it binds the lateinit views, turns pull-to-refresh off, hides the filter spinner on phones and
 * wires both nappy-time clicks to NappyTimeClickListener. populateRooms later fills the room
 * spinner. The many accessors return the same few views and the room list under the names
 * subclasses use. Subclasses react to a refresh by overriding onLoadingChanged.
 */
package app.report.nappy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.R
import au.com.dortelio.databinding.FragmentReportBinding
import au.com.dortelio.ui.view.CustomImageButton
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.swipelistview.SwipeListView
import app.ui.BaseFragment
import app.dortelio.helper.AppUtils.isTablet
import app.dortelio.helper.setupRecyclerView
import app.dortelio.helper.setupRoomSpinner
import app.adapter.SpinnerItemSelectedListener

abstract class ReportListFragment : BaseFragment<FragmentReportBinding>(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Every lateinit view throws UninitializedPropertyAccessException if it is read before
     * onInitView assigns it.
     */
    lateinit var recyclerView: SwipeListView
    lateinit var refreshLayout: SwipeRefreshLayout
    lateinit var tvNappy: CustomTextView
    lateinit var imvNappyTime: CustomImageButton
    lateinit var spnRoom: Spinner
    lateinit var llFilter: LinearLayout
    lateinit var llNappyTime: LinearLayout
    /**
     * Lets callers test rooms before reading it, since reading it before populateRooms throws.
     */
    val isRoomsInitialized get() = this::rooms.isInitialized
    lateinit var spnFilter: Spinner

    lateinit var rooms: List<RoomModel>
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentReportBinding.inflate(inflater, container, false)

    override fun onInitView() {
        // Initialize UI components using ViewBinding
        recyclerView = binding!!.reportListRecyclerView
        refreshLayout = binding!!.reportListRefreshLayout
        tvNappy = binding!!.reportListEdtNappy
        imvNappyTime = binding!!.reportListBtnNappyTime
        llNappyTime = binding!!.reportListLlNappyTime
        
        // Access spinners and filter layout from layoutSpinners
        val spinnersBinding = binding!!.layoutSpinners
        // The spinner layout's views are cast to their widget types, so a view of another type
        // there throws ClassCastException.
        spnRoom = spinnersBinding.H0 as Spinner
        spnFilter = spinnersBinding.G0 as Spinner
        llFilter = spinnersBinding.F0 as LinearLayout
        
        // Pull-to-refresh starts disabled and not spinning. populateRooms also clears
        // isRefreshing.
        refreshLayout.isEnabled = false
        refreshLayout.isRefreshing = false
        // Only tablets keep the filter spinner; the row holding it is shown either way.
        if (!isTablet(requireBaseActivity())) {
            spnFilter.visibility = View.GONE
        }
        llFilter.visibility = View.VISIBLE
        requireBaseActivity().setupRecyclerView(recyclerView, true, true, R.color.screen_bg)
        imvNappyTime.setOnClickListener(NappyTimeClickListener(this, 0))
        tvNappy.setOnClickListener(NappyTimeClickListener(this, 1))
    }

    /**
     * Empty by default, so onRefresh does nothing unless a subclass overrides this.
     */
    open fun onLoadingChanged(isLoading: Boolean) {
    }

    fun populateRooms(page: Int, results: List<Any?>?) {
        refreshLayout.isRefreshing = false
        // Null results become an empty list. The cast to RoomModel is unchecked, so a wrong
        // element type only fails when a room is read.
        this.rooms = (results ?: emptyList()) as List<RoomModel>
        // Selections on the room spinner are handled by SpinnerItemSelectedListener with code 12,
        // and page is passed along with the rooms.
        requireBaseActivity().setupRoomSpinner(
            spnRoom,
            rooms,
            page,
            SpinnerItemSelectedListener(12, this)
        )
    }

    /**
     * A pull-to-refresh reloads the list for the selected room.
     */
    override fun onRefresh() = onLoadingChanged(false)

    // The base views and rooms under the names the report fragments read them by.
    fun swipeRefresh() = refreshLayout
    fun getSwipeRefreshLayout() = refreshLayout
    fun roomSpinner() = spnRoom
    val roomSpinner: Spinner get() = spnRoom
    fun filterSpinner() = spnFilter
    fun getSortSpinner() = spnFilter
    /**
     * The sort, meal, category and filter accessors all return the one filter spinner.
     */
    fun getMealSpinner() = spnFilter
    fun nappyText() = tvNappy
    fun getNappyText() = tvNappy
    fun refreshLayout() = refreshLayout
    fun listView() = recyclerView
    fun swipeList() = recyclerView
    fun recyclerView() = recyclerView
    fun categorySpinner() = spnFilter
    fun getNappyTimeLayout() = llNappyTime
    /**
     * The footer and the nappy time layout are the same view.
     */
    fun getFooter() = llNappyTime
    fun getTimeText() = tvNappy

    // JVM names apart from the properties' own getters.
    @JvmName("roomsOf")
    fun getRooms() = rooms
    @JvmName("refreshLayoutOf")
    fun getRefreshLayout() = refreshLayout
    @JvmName("recyclerViewOf")
    fun getRecyclerView() = recyclerView
    /**
     * Returns the same list as roomsOf. It needs no JvmName, since no property getter shares its
     * name.
     */
    fun getRoomList() = rooms

    /**
     * True once populateRooms has given a non-empty room list, so a spinner position indexes it.
     */
    fun hasRooms() = isRoomsInitialized && rooms.isNotEmpty()
    fun isRoomExists() = hasRooms()
    fun isRoomFilterEnabled() = hasRooms()
}
