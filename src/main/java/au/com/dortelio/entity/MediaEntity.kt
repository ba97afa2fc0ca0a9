/*
 * Gson-mapped record shared by posts, messages and media items, so a payload need not fill every
 * field; the rest keep their defaults: null for text and lists, 0 for counts and sizes, false for
 * flags. Several concepts come as separate id and label lists, such as nqsId and nqs or staffIds
 * and staffNames, and nothing here keeps each pair aligned. Most boolean keys lack the is prefix
 * that the Kotlin names carry, so each needs @SerializedName.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

/**
 * A timeline post, message-board message or media item as the server sends it. The screens read it
 * through PostModel, MediaModel or MessageModel; smartLink, when present, points the post at a
 * screen of the app.
 */
class MediaEntity : BaseEntity() {

    @SerializedName("userid")
    var userId: String? = null

    @SerializedName("mediatype")
    var mediaType: String? = null

    @SerializedName("mediaurl")
    var mediaUrl: String? = null

    var username: String? = null

    var title: String? = null

    @SerializedName("uploadedurl")
    var uploadedUrl: String? = null

    var url: String? = null

    /**
     * post, grid and children are plain strings; children is distinct from childrenIds, which is a
     * list.
     */
    var post: String? = null

    var grid: String? = null

    var children: String? = null

    @SerializedName("programid")
    var programId: String? = null

    var portfolio: String? = null

    @SerializedName("linkto")
    var linkTo: String? = null

    @SerializedName("linktotitle")
    var linkToTitle: String? = null

    var evaluation: String? = null

    var observation: String? = null

    @SerializedName("followupdate")
    var followUpDate: String? = null

    @SerializedName("obdate")
    var obDate: String? = null

    @SerializedName("obstart")
    var obStart: String? = null

    @SerializedName("obend")
    var obEnd: String? = null

    @SerializedName("wheretonext")
    var whereToNext: String? = null

    /**
     * likes and comments are Int counts, separate from the likedBy, allComments, feedback and
     * message lists below; nothing here keeps a count equal to its list's size.
     */
    var likes: Int = 0

    var comments: Int = 0

    /**
     * Key private maps to isPrivate; false when the key is absent.
     */
    @SerializedName("private")
    var isPrivate: Boolean = false

    @SerializedName("customprogram")
    var customProgram: Boolean = false

    @SerializedName("parent")
    var isParent: Boolean = false

    @SerializedName("draft")
    var isDraft: Boolean = false

    @SerializedName("pinned")
    var isPinned: Boolean = false

    @SerializedName("review")
    var isReview: Boolean = false

    @SerializedName("announcement")
    var isAnnouncement: Boolean = false

    @SerializedName("custom")
    var isCustom: Boolean = false

    @SerializedName("nocommenting")
    var isNoCommenting: Boolean = false

    var nqs: List<String>? = null

    var koolkidz: List<String>? = null

    var theorists: List<String>? = null

    @SerializedName("devmilestones")
    var devMilestones: List<String>? = null

    var principles: List<String>? = null

    @SerializedName("sevenpillars")
    var sevenPillars: List<String>? = null

    @SerializedName("mtopoutcomesid")
    var mtopOutcomesId: List<String>? = null

    @SerializedName("kindyoutcomes")
    var kindyOutcomes: List<String>? = null

    /**
     * veyldf and montessori hold OutcomeEntity objects, unlike the other framework lists here,
     * which hold strings.
     */
    var veyldf: List<OutcomeEntity>? = null

    var montessori: List<OutcomeEntity>? = null

    @SerializedName("unrightsofchildid")
    var unRightsOfChildId: List<String>? = null

    @SerializedName("unrightsofchild")
    var unRightsOfChild: List<String>? = null

    @SerializedName("customtags")
    var customTags: List<String>? = null

    @SerializedName("phoenixcups")
    var phoenixCups: List<String>? = null

    var outcomes: List<String>? = null

    @SerializedName("aboriginalway")
    var aboriginalWay: List<String>? = null

    @SerializedName("likedby")
    var likedBy: List<String>? = null

    @SerializedName("childrengoals")
    var childrenGoals: List<String>? = null

    @SerializedName("childrenids")
    var childrenIds: List<String>? = null

    @SerializedName("mtopoutcomes")
    var mtopOutcomes: List<String>? = null

    /**
     * staffId is a list despite its singular name and is bound to key staffid; staffIds below is a
     * separate list from key staffids.
     */
    @SerializedName("staffid")
    var staffId: List<String>? = null

    @SerializedName("devmilestonesid")
    var devMilestonesId: List<String>? = null

    @SerializedName("theoristsid")
    var theoristsId: List<String>? = null

    @SerializedName("nqsid")
    var nqsId: List<String>? = null

    @SerializedName("outcomeids")
    var outcomeIds: List<String>? = null

    var tracks: List<UserEntity>? = null

    @SerializedName("programlist")
    var programList: List<DiaryEntity>? = null

    var feedback: List<CommentEntity>? = null

    @SerializedName("allcomments")
    var allComments: List<CommentEntity>? = null

    @SerializedName("pollresults")
    var pollResults: List<PollResultEntity>? = null

    @SerializedName("dateadded")
    var dateAdded: DateEntity? = null

    var extension: String? = null

    var data: String? = null

    var thumbnail: String? = null

    /**
     * date and size are Long values, 0 when absent; dateAdded above is a DateEntity, so one record
     * can carry a time in two forms.
     */
    var date: Long = 0L

    // The centre the post belongs to.
    @SerializedName("centreid")
    var centreId: String? = null

    var size: Long = 0L

    @SerializedName("fromgallery")
    var isFromGallery: Boolean = false

    @SerializedName("staffids")
    var staffIds: List<String>? = null

    @SerializedName("staffnames")
    var staffNames: List<String>? = null

    @SerializedName("messagelikes")
    var messageLikes: List<CommentEntity>? = null

    @SerializedName("readconfirmation")
    var readConfirmation: List<UserEntity>? = null

    @SerializedName("messagecomments")
    var messageComments: List<CommentEntity>? = null

    /**
     * Null when the key is absent; pollResults is a separate list, so a poll and its results are
     * read independently.
     */
    var poll: PollEntity? = null

    @SerializedName("smartlink")
    var smartLink: SmartLink? = null

    /**
     * A link from a post to a screen of the app: screen names the screen, id the record it opens.
     */
    class SmartLink {
        /**
         * SmartLink does not extend BaseEntity, unlike MediaEntity; its vals start null and Gson
         * fills them by reflection.
         */
        val id: String? = null
        val screen: String? = null
    }
}
