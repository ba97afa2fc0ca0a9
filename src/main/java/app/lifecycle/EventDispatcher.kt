/*
 * Adapts ViewPager2 page-change events to one of several targets, and kind chooses both how
 * payload is cast and what each event does. Kind 1 fans every event out to a list of callbacks and
 * turns a change to that list during the fan-out into IllegalStateException. The other kinds cast
 * payload to a single screen, fragment or helper and update its views or state. A kind with no
 * branch in a given method ignores that event, so kind 2, for instance, reacts only to page
 * selection. If payload does not match kind, the cast throws ClassCastException on the first
 * handled event.
 */
package app.lifecycle

import app.dispatch2.ActionRunnable
import au.com.dortelio.domain.model.UIProduct
import au.com.dortelio.domain.model.UIProductVariant
import au.com.dortelio.ui.norrotia.NorroTiaActivity
import au.com.dortelio.ui.garnoto.goals.GarnoToActivity
import au.com.dortelio.ui.evvelin.preview.PreviewActivity
import au.com.dortelio.ui.medicationdetail.MedicationDetailActivity
import au.com.dortelio.ui.roster.RosterActivity
import app.binding2.CalendarBinding2
import app.binding2.DrawerPagerBinding
import app.binding2.PagerTabBinding
import app.binding2.ProfileBinding3
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import childdetail.ChildDetailFragment
import com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper
import app.shop.ShopFragment
import android.os.Handler
import android.os.Looper
import android.view.View
import java.util.ArrayList
import java.util.ConcurrentModificationException
import app.format.DecimalFormatter

/**
 * Generic listener adapter responsible for forwarding page change events, selected by [kind].
 */
class EventDispatcher(
    @JvmField val kind: Int,
    @JvmField val payload: Any
) : OnPageChangeCallback() {

    /**
     * Capacity 3 is only an initial size: the list starts empty, so events reach no one until
     * callbacks are added to payload.
     */
    constructor() : this(1, ArrayList<OnPageChangeCallback>(3)) // Default to a list of callbacks

    override fun onPageScrollStateChanged(state: Int) {
        // Only kinds 0 and 1 react to scroll-state changes, and kind 0 ignores state and calls the
        // enforcer with false.
        when (kind) {
            0 -> { // FragmentMaxLifecycleEnforcer
                (payload as FragmentMaxLifecycleEnforcer).updateFragmentMaxLifecycle(false)
            }
            1 -> { // List of callbacks
                // If a callback adds or removes entries during iteration, the ArrayList iterator
                // throws ConcurrentModificationException. That exception is rethrown here, and in
                // the two dispatch loops below, as IllegalStateException with the original kept as
                // its cause.
                try {
                    for (callback in payload as ArrayList<OnPageChangeCallback>) {
                        callback.onPageScrollStateChanged(state)
                    }
                } catch (exception: ConcurrentModificationException) {
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported",
                        exception
                    )
                }
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (kind) {
            1 -> { // List of callbacks
                try {
                    for (callback in payload as ArrayList<OnPageChangeCallback>) {
                        callback.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    }
                } catch (exception: ConcurrentModificationException) {
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported",
                        exception
                    )
                }
            }
            // Kind 8 ignores all three arguments and refreshes the button visibility on every
            // scroll frame.
            8 -> { // MedicationDetailActivity
                (payload as MedicationDetailActivity).updateButtonVisibility()
            }
            // The helper gets only the position and the fraction, and the pixel offset is dropped.
            6 -> { // OnPageChangeListenerHelper
                (payload as OnPageChangeListenerHelper).onPageScrolled(position, positionOffset)
            }
        }
    }

    override fun onPageSelected(position: Int) {
        when (kind) {
            0 -> { // FragmentMaxLifecycleEnforcer
                (payload as FragmentMaxLifecycleEnforcer).updateFragmentMaxLifecycle(false)
            }
            1 -> { // List of callbacks
                try {
                    for (callback in payload as ArrayList<OnPageChangeCallback>) {
                        callback.onPageSelected(position)
                    }
                } catch (exception: ConcurrentModificationException) {
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported",
                        exception
                    )
                }
            }
            2 -> { // ChildDetailFragment
                val childDetailFragment = payload as ChildDetailFragment

                val binding = childDetailFragment.binding as ProfileBinding3

                // The pager's current item, not the position argument, chooses the icons. Item 0
                // hides image3 and item 41 hides image6, and any other item shows both. On item 0
                // image6 keeps its old visibility, and on item 41 image3 does.
                when (binding.pager.currentItem) {
                    0 -> {
                        val binding = childDetailFragment.binding as ProfileBinding3

                        binding.image3.visibility = View.INVISIBLE
                    }
                    41 -> {
                        val binding = childDetailFragment.binding as ProfileBinding3

                        binding.image6.visibility = View.INVISIBLE
                    }
                    else -> {

                        val binding = childDetailFragment.binding as ProfileBinding3

                        binding.image3.visibility = View.VISIBLE

                        val binding2 = childDetailFragment.binding as ProfileBinding3

                        binding2.image6.visibility = View.VISIBLE
                    }
                }
            }
            3 -> { // RosterActivity
                val currentPosition = RosterActivity.FIRST_PAGE

                val activity = payload as RosterActivity

                // The runnable runs on the main looper 200 ms later with the selected position, so
                // a quick run of selections queues one runnable per selection.
                Handler(Looper.getMainLooper()).postDelayed(ActionRunnable(activity, position, 4), 200)
            }
            4 -> { // GarnoToActivity
                // Kind 4 ignores the position and has the activity recompute its navigation
                // buttons.
                GarnoToActivity.updateNavigationButtons(payload as GarnoToActivity)
            }
            5 -> { // ShopFragment
                val activity = payload as ShopFragment

                val productList = activity.viewModel.items

                // With no items loaded nothing changes. Otherwise position indexes the list
                // directly and must be below its size.
                if (productList != null) {

                    val binding = activity.binding as DrawerPagerBinding

                    binding.titleTextView.visibility = View.VISIBLE

                    val data = productList[position]

                    val binding2 = activity.binding as DrawerPagerBinding

                    binding2.subtitleTextView.text = (data as UIProduct).title

                    // An empty variants list, where first() throws NoSuchElementException, or an
                    // unparsable price falls back to 0f. For example, "12.5" gives 12.5f and "abc"
                    // gives 0f, and the title shows "$" before the formatted value.
                    val doubleValue: Float = try {
                        (data.variants.first() as UIProductVariant).price.toFloat()
                    } catch (exception: Exception) {
                        0f
                    }

                    val binding3 = activity.binding as DrawerPagerBinding

                    binding3.titleTextView.text = "$" + DecimalFormatter.formatDecimal(doubleValue)
                }
            }
            7 -> { // PreviewActivity
                val activity = payload as PreviewActivity

                val binding = activity.binding as PagerTabBinding

                // A null mediaList throws NullPointerException here. The counter is one-based, so
                // position 0 of 5 items reads "1 / 5".
                val mediaList = activity.mediaList!!

                binding.subtitleText.text = "${position + 1} / ${mediaList.size}"
            }
            9 -> { // NorroTiaActivity
                val activity = payload as NorroTiaActivity

                // The last-page test runs first, so a one-item pager, with itemCount 1 and last
                // index 0, takes this branch and hides image2. A missing adapter throws at the !!.
                // Page 0 of several swaps the two icons, and middle pages show both.
                if ((activity.binding as CalendarBinding2).pager.currentItem == (activity.binding as CalendarBinding2).pager.adapter!!.itemCount - 1) {

                    (activity.binding as CalendarBinding2).image2.visibility = View.INVISIBLE

                    (activity.binding as CalendarBinding2).image1.visibility = View.VISIBLE
                }

                else if ((activity.binding as CalendarBinding2).pager.currentItem == 0) {

                    (activity.binding as CalendarBinding2).image2.visibility = View.VISIBLE

                    (activity.binding as CalendarBinding2).image1.visibility = View.INVISIBLE
                }

                else {

                    (activity.binding as CalendarBinding2).image1.visibility = View.VISIBLE

                    (activity.binding as CalendarBinding2).image2.visibility = View.VISIBLE
                }

                // Availability reloads on every selection, whichever branch ran above.
                activity.loadAvailability()
            }
        }
    }
}
