package au.com.dortelio.ui.parentsignchildrenin

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import app.dortelio.helper.AppUtils
import app.error.ApiError
import app.error.ApiPayloadError
import app.mibeno.SignChildSubmitJob
import app.mibeno.collectChildren
import app.mibeno.collectDate
import app.mibeno.collectMessage
import app.sync.CheckUnsignedAttendance
import app.sync.ReportRepository
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.domain.model.UserModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/*
 * The parent sign in/out screen's requests. The results reach the page through the view model's
 * flows (MibeNoChildResultObserver): unsigned injuries on children, an unsigned earlier
 * attendance on message, the sign in/out result on selection, the permissions on date.
 */

/**
 * Loads the signed-in parent's account for date; a parent without children gets the
 * EMPTY_CHILD_DATA message (the screen then closes).
 */
fun MibeNoChildViewModel.fetchChildren(date: String) {
    parentRepository.loadParent(AppUtils.getCentreId(), AppUtils.getUserId(), AppUtils.getUserToken())
        .onEach { result ->
            if (result is ApiPayloadError) {
                mutableLoading.emit(false)
                val parent = result.payload as UserModel?
                if (parent == null || parent.children.isEmpty()) {
                    mutableMessage.emit(MibeNoChildrenInActivity.EMPTY_CHILD_DATA)
                } else {
                    // The children go to the screen, which starts the sign page with them (ReportCallback 2).
                    collectChildren(this, ApiPayloadError(parent.children))
                }
            } else if (result !is app.error.DefaultApiError) {
                mutableLoading.emit(false)
                mutableError.emit(result.message.orEmpty())
            }
        }.launchIn(viewModelScope)
}

/** Checks every child for an injury report the parent has not signed yet. */
fun MibeNoChildViewModel.getChildReports(children: List<ReportModel>) {
    children.forEach { child ->
        reportRepository.loadChildReports(
            false,
            AppUtils.getCentreId(),
            AppUtils.getUserId(),
            AppUtils.getUserToken(),
            AppUtils.getUserId(),
            child.childId,
            child.childName
        ).onEach { collectChildren(this, it as ApiError) }
            .launchIn(viewModelScope)
    }
}

/**
 * Before signing the child in (isLogin) or out, looks for an earlier attendance that still needs
 * the parent's signature; without one the child is signed straight away.
 */
fun MibeNoChildViewModel.checkSignOut(childId: String, childName: String, isLogin: Boolean) {
    flow<ApiError> {
        // The check answers with the child in its id slot, so the child's id goes there.
        CheckUnsignedAttendance(
            ReportRepository(apiService),
            AppUtils.getUserToken(),
            childId,
            AppUtils.getCentreId(),
            childId,
            childName,
            !isLogin
        )(this)
    }.flowOn(Dispatchers.IO)
        .onEach { collectMessage(this, it) }
        .launchIn(viewModelScope)
}

/** Signs the child in (or out, isSignOut) for the parent, with the parent's signature when drawn; the result goes to selection. */
fun MibeNoChildViewModel.signInOut(childId: String, childName: String, parentId: String, isSignOut: Boolean, signature: Bitmap? = null) {
    // The record names the children by id only.
    val child = ReportModel().apply { this.childId = childId }
    viewModelScope.launch(Dispatchers.IO) {
        SignChildSubmitJob(
            this@signInOut, signature, arrayListOf(child), null, null, isSignOut, false,
            parentId, AppUtils.getFullName(), null, null, false
        ).run()
    }
}

/** Loads the parent's permissions on the children, for the medication form. */
fun MibeNoChildViewModel.loadChildPermissions() {
    parentRepository.loadParent(AppUtils.getCentreId(), AppUtils.getUserId(), AppUtils.getUserToken())
        .onEach { result ->
            collectDate(this, if (result is ApiPayloadError) ApiPayloadError((result.payload as UserModel?)?.permissions) else result)
        }.launchIn(viewModelScope)
}
