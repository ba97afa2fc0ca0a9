/*
 * Builds and sends a diary post. Any attached media is uploaded first. The form values, selected
 * outcome lists, staff, programs and child goals are then flattened into one JSON object, nested
 * under a "posts" key. That object is submitted as a new record, or sent as an update when an id
 * is given. The collector first receives a DefaultApiError, then either an ApiMessageError on
 * failure or an ApiPayloadError holding an UploadResult.
 */
package app.sync

import au.com.dortelio.domain.model.MediaModel

import app.remote.QueryJsonJob
import app.remote.submitJsonRecord

import au.com.dortelio.domain.model.DiaryModel
import au.com.dortelio.domain.model.OutComeModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.entity.BaseEntity
import app.di.StringResources
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.upload.UploadResult
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

/**
 * values is read by fixed index from 0 to 20, so it must hold at least 21 entries or building the
 * post throws before any request is made. A null or empty listFile selects the no-media path, and
 * a null or empty id selects the create path.
 */
internal suspend fun DiaryPostSaver(
    collector: FlowCollector<ApiError?>,
    componentBundle: ComponentBundle,
    listFile: ArrayList<MediaModel>?, fileType: String, caption: String?, id: String?, isParent: Boolean,
    centreId: String?, userId: String?, accessToken: String?, userName: String?, centre: String?,
    changeDate: String, privatePost: Boolean, announcement: Boolean, isDraft: Boolean,
    noCommenting: Boolean,
    selectedPhenixCups: MutableList<OutComeModel>?,
    selectedVeyldf: MutableList<OutComeModel>?,
    selectedMontessori: MutableList<OutComeModel>?,
    selectedUnrights: MutableList<OutComeModel>?,
    selectedAboriginalWay: MutableList<OutComeModel>?,
    customTb: MutableList<OutComeModel>?,
    sevenPillar: MutableList<OutComeModel>?,
    koolKidzList: MutableList<OutComeModel>?,
    staffCheckedList: ArrayList<UserModel>?,
    selectedProgram: MutableList<DiaryModel>?,
    selectedChildGoals: ArrayList<OutComeModel>, grid: String?,
    values: Array<String>
) {
    // This is emitted before the upload and the request; each normal return afterwards emits
    // exactly one more value.
    collector.emit(DefaultApiError())

    // Attached media is uploaded first; the post only carries its type and URL
    val mediaType: String
    val mediaUrl: String
    // With no files, both media fields are sent as empty strings and the post still goes ahead.
    if (listFile.isNullOrEmpty()) {
        mediaType = ""
        mediaUrl = ""
    } else {
        val upload = componentBundle.context.uploadMedia(fileType, true, "", listFile, caption ?: "")
        // An empty URL counts as a failed upload: code 2 is emitted with the upload_fails string
        // and no post request is made.
        if (upload.mediaUrl.isEmpty()) {
            collector.emit(ApiMessageError(2, null, StringResources.upload_fails))
            return
        }
        mediaType = upload.mediaType
        mediaUrl = upload.mediaUrl
    }

    // A non-empty id selects the update path. That path adds Id, always sends LinkTo, Announcement
    // and Draft, and uses a different call and success string.
    val isUpdate = !id.isNullOrEmpty()
    val source = values
    // The spread copies the elements into a new array c, which is then read by index.
    val c = arrayOf(*source)
    val mDiaryMedia = JsonObject().apply {
        addProperty("UserId", userId)
        addProperty("Token", accessToken)
        addProperty("Post", c[0])
        addProperty("Children", c[1])
        addProperty("ChildrenIds", c[2])
        addProperty("Portfolio", c[4])
        addProperty("LearningOutcomes", c[3])
        addProperty("Nqs", c[5])
        addProperty("CentreId", centreId)
        addProperty("PrivatePost", privatePost)
        // For Observation or Follow Up portfolios this Title is replaced below, because
        // addProperty with the same key overwrites it with c[6].
        addProperty("Title", c[19])
        addProperty("Grid", grid)
        addProperty("Theorists", c[14])
        addProperty("DevelopmentalMilestones", c[15])
        addProperty("PrinciplesPractices", c[16])
        addProperty("Mtop", c[17])
        addProperty("KindyOutcomes", c[18])
        // Ids and titles are joined with commas in the same order. For example, programs (4,
        // "Art") and (9, "Music") give ProgramId "4,9" and Program "Art,Music". A null or empty
        // list sends two empty strings.
        if (!selectedProgram.isNullOrEmpty()) {
            val stringBuilder1 = StringBuilder()
            val stringBuilder2 = StringBuilder()
            var coma = ""
            selectedProgram.forEach {
                stringBuilder1.append(coma).append(it.id)
                stringBuilder2.append(coma).append(it.title)
                coma = ","
            }
            addProperty("ProgramId", stringBuilder1.toString())
            addProperty("Program", stringBuilder2.toString())
        } else {
            addProperty("ProgramId", "")
            addProperty("Program", "")
        }

        val staffIds = arrayListOf<String?>()
        // A null staff list still sends StaffId as an empty JSON array; each outcome list below
        // behaves the same way.
        staffCheckedList?.forEach {
            staffIds.add(it.userId)
        }
        add("StaffId", Gson().toJsonTree(staffIds))

        val aboriginalWay = mutableListOf<String>()
        selectedAboriginalWay?.forEach {
            aboriginalWay.add(it.outcome)
        }
        add("AboriginalWay", Gson().toJsonTree(aboriginalWay))

        val phoenixOutcomes = mutableListOf<String>()
        selectedPhenixCups?.forEach {
            phoenixOutcomes.add(it.outcome)
        }
        add("PhoenixCups", Gson().toJsonTree(phoenixOutcomes))

        val veyldf = mutableListOf<String>()
        selectedVeyldf?.forEach {
            // Entries missing either the id or the text are skipped. An outcome with id "2.1" and
            // text "Play" is sent as "2.1:2.1 - Play".
            if (it.outcomeId.isNotEmpty() && it.outcome.isNotEmpty()) veyldf.add(
                "${it.outcomeId}:${it.outcomeId} - ${it.outcome}"
            )
        }
        add("Veyldf", Gson().toJsonTree(veyldf))

        val montessori = mutableListOf<String>()
        selectedMontessori?.forEach {
            if (it.outcomeId.isNotEmpty() && it.outcome.isNotEmpty()) montessori.add(
                "${it.outcomeId}:${it.outcomeId} - ${it.outcome}"
            )
        }
        add("Montessori", Gson().toJsonTree(montessori))

        val unrights = mutableListOf<String>()
        selectedUnrights?.forEach {
            // Each non-empty text appears on both sides of a colon, so "Rest" becomes "Rest:Rest".
            if (it.outcome.isNotEmpty()) unrights.add("${it.outcome}:${it.outcome}")
        }
        add("Unrights", Gson().toJsonTree(unrights))

        val sevenPillars = mutableListOf<String>()
        sevenPillar?.forEach {
            sevenPillars.add(it.outcome)
        }
        add("SevenPillars", Gson().toJsonTree(sevenPillars))

        val koolKidz = mutableListOf<String>()
        koolKidzList?.forEach {
            koolKidz.add(it.outcome)
        }
        add("KoolKidz", Gson().toJsonTree(koolKidz))

        val ctb = mutableListOf<String>()
        customTb?.forEach {
            ctb.add(it.tag)
        }
        add("CustomTags", Gson().toJsonTree(ctb))

        val childrenGoal = mutableListOf<String>()
        if (selectedChildGoals.isNotEmpty()) selectedChildGoals.forEach {
            childrenGoal.add(it.id)
        }
        add("ChildrenGoals", Gson().toJsonTree(childrenGoal))

        // Only these two portfolio values add the observation fields taken from c[6] to c[13].
        if (c[4] == "Observation" || c[4] == "Follow Up") {
            addProperty("Title", c[6])
            addProperty("ObDate", c[7])
            addProperty("ObStart", c[8])
            addProperty("ObEnd", c[9])
            addProperty("Observation", c[10])
            addProperty("Evaluation", c[11])
            addProperty("WhereToNext", c[12])
            addProperty("FollowUpDate", c[13])
        }

        if (isUpdate) {
            addProperty("Id", id)
            addProperty("LinkTo", c[20])
            addProperty("Announcement", announcement)
            if (changeDate.isNotEmpty()) addProperty("ChangeDate", changeDate)
        } else {
            // On create, LinkTo and Announcement are added only when set; the update branch sends
            // them even when empty or false.
            if (c[20].isNotEmpty()) addProperty("LinkTo", c[20])
            if (announcement) addProperty("Announcement", true)
        }

        if (noCommenting) addProperty("NoCommenting", "yes")
        addProperty("MediaType", mediaType)
        addProperty("IsParent", isParent)
        addProperty("Centre", centre)
        addProperty("MediaUrl", mediaUrl)
        addProperty("Username", userName)
        // A new non-draft post omits Draft entirely, while an update that is not a draft sends
        // "no".
        if (isUpdate || isDraft) addProperty("Draft", if (isDraft) "yes" else "no")
    }
    val jsonObject = JsonObject().apply { add("posts", mDiaryMedia) }
    // Both calls run inside runSafely, and the result is then checked for ApiPayloadError versus
    // another ApiError.
    val result = if (!isUpdate) {
        componentBundle.service.api.run { runSafely { submitJsonRecord(jsonObject) } }
    } else {
        componentBundle.service.api.run { runSafely { QueryJsonJob(this, jsonObject).execute() } }
    }

    // Any request failure is reported with code 1 and the message carried by the returned error.
    if (result !is ApiPayloadError) {
        collector.emit(ApiMessageError(1, (result as ApiError).message, null))
        return
    }
    if (isUpdate) {
        // Success requires a BaseEntity payload whose result is exactly "post_updated"; the
        // message is empty either way.
        val isSuccess =
            (result.payload as? BaseEntity)?.result != null && (result.payload as? BaseEntity)?.result == "post_updated"
        collector.emit(
            ApiPayloadError(
                UploadResult(
                    isSuccess, ""
                )
            )
        )
    } else {
        // For a create, the server's result string becomes the UploadResult message whether or not
        // it equals "media_posted".
        val error = (result.payload as? BaseEntity)?.result
        val isSuccess = error != null && error == "media_posted"
        collector.emit(
            ApiPayloadError(
                UploadResult(
                    isSuccess,
                    error
                )
            )
        )
    }
}
