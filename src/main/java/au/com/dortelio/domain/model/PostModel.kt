/*
 * Holds one post's content, tags, counts and attachments as a Parcelable data class, so it can be
 * passed between Android components. Every constructor parameter has a default, so an instance can
 * be built with no arguments and only the supplied fields are set. Parcelize writes and restores
 * only the constructor properties, and the two properties declared in the body are left out of the
 * parcel. The lists are mutable, and copy() reuses the same list instances, so changing a list on
 * a copy also changes it on the original.
 */
package au.com.dortelio.domain.model

import android.os.Parcelable
import com.google.android.gms.internal.ads.ln_2
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * equals, hashCode, toString and copy are generated from the constructor properties only, so two
 * posts that differ only in ad or isFlagged compare equal.
 */
@Parcelize
data class PostModel(
	val id: String = "",
	val userId: String = "",
	val mediaType: String = "",
	val mediaUrl: String = "",
	val userName: String = "",
	val title: String = "",
	val uploadedUrl: String = "",
	val url: String = "",
	val post: String = "",
	val grid: String = "",
	val children: String = "",
	val programId: String = "",
	val portfolio: String = "",
	val linkTo: String = "",
	val linkToTitle: String = "",
	val evaluation: String = "",
	val observation: String = "",
	val followUpDate: String = "",
	val obDate: String = "",
	val obStart: String = "",
	val obEnd: String = "",
	val whereToNext: String = "",
	var likes: Int = 0,
	var comments: Int = 0,
	val isPrivate: Boolean = false,
	val customProgram: Boolean = false,
	val isParent: Boolean = false,
	var isDraft: Boolean = false,
	val isPinned: Boolean = false,
	val isReview: Boolean = false,
	val isAnnouncement: Boolean = false,
	val isCustom: Boolean = false,
	val isNoCommenting: Boolean = false,
	val nqs: MutableList<String> = mutableListOf(),
	val koolKidz: MutableList<String> = mutableListOf(),
	val theorists: MutableList<String> = mutableListOf(),
	val devMilestones: MutableList<String> = mutableListOf(),
	val principles: MutableList<String> = mutableListOf(),
	val sevenPillars: MutableList<String> = mutableListOf(),
	val mtopOutcomesId: MutableList<String> = mutableListOf(),
	val kindyOutcomes: MutableList<String> = mutableListOf(),
	val veyldf: List<OutComeModel> = mutableListOf(),
	val montessori: List<OutComeModel> = mutableListOf(),
	val unRightsOfChildId: MutableList<String> = mutableListOf(),
	val unRightsOfChild: MutableList<String> = mutableListOf(),
	val customTags: MutableList<String> = mutableListOf(),
	val phoenixCups: MutableList<String> = mutableListOf(),
	val outcomes: MutableList<String> = mutableListOf(),
	val aboriginalWay: MutableList<String> = mutableListOf(),
	var likedBy: MutableList<String> = mutableListOf(),
	val childrenGoals: MutableList<String> = mutableListOf(),
	val childrenIds: MutableList<String> = mutableListOf(),
	val mtopOutcomes: MutableList<String> = mutableListOf(),
	val staffId: MutableList<String>? = mutableListOf(),
	val devMilestonesId: MutableList<String> = mutableListOf(),
	val theoristsId: MutableList<String> = mutableListOf(),
	val nqsId: MutableList<String> = mutableListOf(),
	val outcomeIds: MutableList<String> = mutableListOf(),
	val tracks: MutableList<UserModel> = mutableListOf(),
	val programs: MutableList<DiaryModel> = mutableListOf(),
	val feedback: MutableList<CommentModel> = mutableListOf(),
	val allComments: MutableList<CommentModel> = mutableListOf(),
	val pollResults: MutableList<PollResultModel> = mutableListOf(),
	val dateAdded: Date? = null,
	val poll: PollModel? = null,
	val smartLink: SmartLinkModel? = null
) : Parcelable {
	// Kept only in memory: after the post is restored from a parcel this is null again, so any
	// ln_2 attached to it must be set anew.
	@IgnoredOnParcel
	var ad: ln_2? = null

	// Like ad, this is not parcelled and not part of equals, so a flag set here reads false on a
	// post rebuilt from a parcel.
	@IgnoredOnParcel
	var isFlagged = false
}
