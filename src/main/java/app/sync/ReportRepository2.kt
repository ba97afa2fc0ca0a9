/*
 * Builds cold flows whose loaders run on Dispatchers.IO because of flowOn. No request starts until
 * a flow is collected, and each collection starts the request again.
 */
package app.sync

import app.media.upload.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ReportRepository2 constructor(
    val api: ApiClient
) {

    fun loadReports(
        username: String?,
        centreId: String?,
        userId: String?,
        token: String?
    ): Flow<Any?> =
        flow {
            // Null arguments become empty strings before LoadUser runs and emits into this flow.
            LoadUser(
                this@ReportRepository2,
                token = token.orEmpty(),
                centreId = centreId.orEmpty(),
                userId = userId.orEmpty(),
                username = username.orEmpty()
            ).run(this)
        }.flowOn(Dispatchers.IO)

    fun loadChildReports(
        isStaffSignature: Boolean,
        centreId: String?,
        userId: String?,
        token: String?,
        parentId: String,
        childId: String,
        child: String
    ): Flow<Any?> =
        flow {
            // A new ActivityHost wraps api on each collection. userId is passed as staffId,
            // parentId as userName and isStaffSignature as forParent.
            UnsignedInjuryLoader(
                ActivityHost(api),
                staffId = userId.orEmpty(),
                token = token.orEmpty(),
                centreId = centreId.orEmpty(),
                childId = childId,
                userName = parentId,
                childName = child,
                forParent = isStaffSignature
            ).load(this)
        }.flowOn(Dispatchers.IO)
}
