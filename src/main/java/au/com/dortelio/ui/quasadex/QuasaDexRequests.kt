package au.com.dortelio.ui.quasadex

import android.graphics.Bitmap
import app.holder.MultiTypeHolder
import app.sync.submitAttendance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Uploads the signature and records the child as not attending the room on dates, signed by
 * userName with the reason: loading, then the result's message id, or the error.
 */
fun MultiTypeHolder.submitQuasaDex(
    isStaff: Boolean,
    centreId: String,
    userId: String,
    token: String,
    childIds: String,
    roomId: String,
    sessionsOfCare: String?,
    feesMatrix: String?,
    dates: String,
    signature: Bitmap,
    userName: String,
    reason: String
): Flow<Any?> = flow {
    submitAttendance(
        this@submitQuasaDex,
        "${centreId}_${childIds}_${System.currentTimeMillis()}",
        isStaff,
        userId,
        token,
        userName,
        childIds,
        roomId,
        sessionsOfCare,
        feesMatrix,
        dates,
        reason,
        signature
    )
}.flowOn(Dispatchers.IO)
