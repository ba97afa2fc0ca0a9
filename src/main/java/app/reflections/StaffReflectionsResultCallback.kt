/*
 * Handles results returned to ReflectionDetailFragment from a launched activity; only RESULT_OK is
 * acted on, and any other result code is ignored.
 */
package app.reflections

import android.app.Activity
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import au.com.dortelio.domain.model.ReflectionModel
import au.com.dortelio.ui.reflections.staffreflections.StaffReflectionsActivity
import app.ui.ActionListener

class StaffReflectionsResultCallback(
    val fragment: ReflectionDetailFragment,
    val type: Int
) : ActionListener<ActivityResult> {

    override fun onResult(result: ActivityResult) {
        when (type) {
            0 -> {
                // Type 0 marks the host as needing a refresh; the host must be a
                // StaffReflectionsActivity or the cast throws. It then rebinds from a
                // ReflectionModel under "intent_program_detail" when one is present.
                if (result.resultCode == Activity.RESULT_OK) {
                    (fragment.requireBaseActivity() as StaffReflectionsActivity).needsRefresh = true
                    val parcelableExtra = result.data?.getParcelableExtra<Parcelable>("intent_program_detail")
                    if (parcelableExtra is ReflectionModel) {
                        fragment.bindReflection(parcelableExtra)
                    }
                }
            }
            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    // Other types reload the selected reflection; with none selected an empty id
                    // is passed.
                    fragment.viewModel.loadReflectionDetail(fragment.selectedReflection?.id ?: "")
                }
            }
        }
    }
}
