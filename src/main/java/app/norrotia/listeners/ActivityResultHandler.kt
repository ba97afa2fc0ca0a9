/*
 * Handles activity results for NorroTiaActivity, acting only on RESULT_OK. Kind 0 clears booking
 * state and reloads availability. Every other kind reads an id from the "intent_program_detail"
 * extra and marks it true in programIds (kind 1) or formIds (any other kind), then continues the
 * flow.
 */
package app.norrotia.listeners

import androidx.activity.result.ActivityResult
import app.ui.ActionListener
import au.com.dortelio.ui.norrotia.NorroTiaActivity

class ActivityResultHandler(private val activity: NorroTiaActivity, private val kind: Int) : ActionListener<ActivityResult> {
    override fun onResult(result: ActivityResult) {
        val activity = activity
        when (kind) {
            0 -> {
                // -1 is Activity.RESULT_OK, so a cancelled result leaves the screen state
                // untouched.
                if (result.resultCode == -1) {
                    activity.resetBookingState(clearSelectedDays = true)
                    activity.loadAvailability()
                }
            }
            1 -> {
                if (result.resultCode == -1) {
                    // A missing intent or extra becomes "", and the empty check below then skips
                    // all further work.
                    val key = result.data?.getStringExtra("intent_program_detail") ?: ""
                    if (key.isNotEmpty()) {
                        // Only ids already in the map are set to true; unknown ids add no entry. A
                        // null map is skipped, but the flow still continues below.
                        activity.programIds?.let {
                            if (it.containsKey(key)) {
                                it[key] = true
                            }
                        }
                        // A true return means handlePendingExcursion took over the next step, so
                        // process() runs only when it returns false.
                        if (!activity.handlePendingExcursion(fromDialog = false)) {
                            activity.process()
                        }
                    }
                }
            }
            else -> {
                if (result.resultCode == -1) {
                    val key = result.data?.getStringExtra("intent_program_detail") ?: ""
                    if (key.isNotEmpty()) {
                        activity.formIds?.let {
                            if (it.containsKey(key)) {
                                it[key] = true
                            }
                        }
                        if (!activity.handlePendingExcursion(fromDialog = false)) {
                            activity.process()
                        }
                    }
                }
            }
        }
    }
}
