package au.com.dortelio.domain.model

import android.content.Context
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class DiaryModel(
	val id: String,
	val title: String,
	val type: String,
	val cost: String,
	val excursionTitle: String,
	val document: String,
	val parentId: String,
	val mediaUrl: String,
	val description: String,
	val excursionDate: String,
	val emergencyContact: String,
	val emergencyContactNo: String,
	val relationship: String,
	val parentContactNo: String,
	val children: String,
	val parentName: String,
	val signature: String,
	val colour: String,
	val postId: String,
	val rooms: String,

	val completed: Float,
	val titleResId: Int,
	val groupTitleResId: Int,
	val isExcursion: Boolean,
	val isDiary: Boolean,
	val isLoyalty: Boolean,
	val customProgram: Boolean,
	var isTaskCompleted: Boolean,
	val dateAdded: Date?,
	val startDateTime: Date?,
	val endDateTime: Date?,
	val staffIds: List<String>?,
	val parentPermission: List<DiaryModel>,
	val childrenId: List<String>,
	// Menu rows: a notice listed in bold, a newsletter with a view-more link.
	val isBold: Boolean = false,
	val isViewMore: Boolean = false
) : BaseModel(), Parcelable {

	/**
	 * No-argument form: every string empty, dates null, lists empty; the -1 resource ids make
	 * getDisplayTitle fall back to the empty title.
	 */
	constructor() : this(
		"", "", "", "", "", "", "", "",
		"", "", "", "", "", "", "", "", "",
		"", "", "", 0f, -1, -1, false,
		false, false, false, false, null,
		null, null, mutableListOf(),
		mutableListOf(), mutableListOf()
	)

	/**
	 * Declared in the body, so it is not parcelled but recomputed from document each time an
	 * instance is built.
	 */
	val hasDocument: Boolean = document.isNotEmpty()

	/** Whether the diary is ticked in a selection list; copied from the entity, not parcelled. */
	var isChecked: Boolean = false

	// Uses the string resource when one is set, otherwise the plain title
	fun getDisplayTitle(context: Context) = if (titleResId >= 0)
		context.getString(titleResId)
	else title
}
