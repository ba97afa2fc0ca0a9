package app.medication

import androidx.fragment.app.Fragment

/**
 * The outcome of saving an administration or a parent's signature on a medication record: an
 * error text, or a success message after which the record's screen closes.
 */
sealed class MedicationDetailEvent {

    class Error(val message: String) : MedicationDetailEvent()

    class Success(val message: String?) : MedicationDetailEvent()

    /**
     * Closes the screen that shows the record, so the caller's list reloads with its result.
     */
    fun closeFragment(fragment: Fragment) {
        fragment.activity?.finish()
    }
}
