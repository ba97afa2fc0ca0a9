/*
 * Builds the public-mode home menu as icon and label pairs and emits it to uiState as a
 * DataSuccess. Five fixed entries are extended by a preference-gated waitlist entry and three
 * role-gated entries, then padded to an even count.
 */
package app.publicmode

import au.com.dortelio.domain.model.PublicModeListModel
import au.com.dortelio.ui.publicmode.PublicModeHomeViewModel
import app.dortelio.helper.AppHelper
import app.model.RequestOptions
import app.di.DrawableRes
import app.di.StringResources
import state.DataSuccess
import app.ui.emitState

suspend fun PublicModeHomeViewModel.loadPublicModeItems(
    isStaff: Boolean,
    isVisitor: Boolean
) {
    uiState.value = RequestOptions(enabled = true)
    val dataList = ArrayList<PublicModeListModel>()
    dataList.add(
        PublicModeListModel(
            drawableId = DrawableRes.ic_visitor_sign_in,
            nameResId = StringResources.attendance_visitor_sign_in
        )
    )
    dataList.add(
        PublicModeListModel(
            drawableId = DrawableRes.ic_visitor_sign_out,
            nameResId = StringResources.attendance_visitor_sign_out
        )
    )
    dataList.add(
        PublicModeListModel(
            drawableId = DrawableRes.ic_curriculum_program,
            nameResId = StringResources.curriculum_program
        )
    )
    dataList.add(
        PublicModeListModel(
            drawableId = DrawableRes.ic_public_mode_document,
            nameResId = StringResources.documents
        )
    )
    dataList.add(
        PublicModeListModel(
            drawableId = DrawableRes.ic_centre_qip,
            nameResId = StringResources.centre_qip
        )
    )
    // The waitlist entry needs a non-empty stored URL; a null prefs object or absent key both fall
    // back to the empty string.
    if ((AppHelper.prefs?.getString(
            "PREF_CONFIG_FEATURE_WAIT_LIST_URL",
            ""
        ) ?: "").length > 0
    ) {
        dataList.add(
            PublicModeListModel(
                drawableId = DrawableRes.ic_add_child_to_waitlist,
                nameResId = StringResources.add_child_to_waitlist
            )
        )
    }
    // Staff always get these three entries; non-staff get them only when not a visitor.
    if (isStaff || !isVisitor) {
        dataList.add(
            1,
            PublicModeListModel(
                drawableId = DrawableRes.ic_centre_in_out,
                nameResId = if (isStaff) {
                    StringResources.staff_centre_in_out
                } else {
                    StringResources.centre_in_out
                }
            )
        )
        // Index 5 is counted after the insert at 1, giving sign in, centre in/out, sign out,
        // curriculum, documents, responsible person, QIP, then any waitlist entry and room
        // check-in.
        dataList.add(
            5, PublicModeListModel(
                drawableId = DrawableRes.ic_responsible_person,
                nameResId = StringResources.responsible_person
            )
        )
        dataList.add(
            PublicModeListModel(
                drawableId = DrawableRes.ic_room_check_in,
                nameResId = StringResources.room_check_in
            )
        )
    }

    // Keep an even item count
    if (dataList.size.rem(2) != 0) {
        // A blank model is the filler: staff with a waitlist URL reach nine entries and become
        // ten, and a visitor without one goes from five to six.
        dataList.add(PublicModeListModel())
    }

    emitState(uiState, DataSuccess(dataList))
}
