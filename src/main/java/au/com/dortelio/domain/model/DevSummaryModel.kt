package au.com.dortelio.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A child's developmental summary as the list and detail screens show it, mapped from
 * BranoTorEntity: who completed it and when, the educators' notes, the done flags of the five
 * learning outcomes (four, four, two, four and five flags) with a note each, milestones and goals.
 */
@Parcelize
data class DevSummaryModel(
    val id: String,
    val completedBy: String,
    val childId: String,
    val childName: String,
    val dobAge: String,
    val roomName: String,
    val title: String,
    val reportDate: String,
    val experiences: String,
    val friends: String,
    val educator: String,
    val education: String,
    val goals: String,
    val media: String,
    val lo1Done1: Boolean,
    val lo1Done2: Boolean,
    val lo1Done3: Boolean,
    val lo1Done4: Boolean,
    val lo2Done1: Boolean,
    val lo2Done2: Boolean,
    val lo2Done3: Boolean,
    val lo2Done4: Boolean,
    val lo3Done1: Boolean,
    val lo3Done2: Boolean,
    val lo4Done1: Boolean,
    val lo4Done2: Boolean,
    val lo4Done3: Boolean,
    val lo4Done4: Boolean,
    val lo5Done1: Boolean,
    val lo5Done2: Boolean,
    val lo5Done3: Boolean,
    val lo5Done4: Boolean,
    val lo5Done5: Boolean,
    val lo1Notes: String,
    val lo2Notes: String,
    val lo3Notes: String,
    val lo4Notes: String,
    val lo5Notes: String,
    val milestones: List<String>,
    val childGoals: List<GarnoToModel>
) : Parcelable
