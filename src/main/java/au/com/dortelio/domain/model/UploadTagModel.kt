/*
 * Groups twelve lists of OutComeModel tags and writes them into a Parcel one after another. Each
 * OutComeModel writes its own contents through its writeToParcel, so this class only fixes the
 * order of the lists. The creator on the reading side must rebuild the lists in exactly the same
 * sequence.
 */
package au.com.dortelio.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.model.CreatorFactory

data class UploadTagModel(
        var aboriginalWays: List<OutComeModel>,
        var phoenixCups: List<OutComeModel>,
        val nqs: List<OutComeModel>,
        val theorists: List<OutComeModel>,
        val learningOutcomes: List<OutComeModel>,
        val principlesPractices: List<OutComeModel>,
        val developmentalMilestones: List<OutComeModel>,
        val mtopOutcome: List<OutComeModel>,
        val qldKindergartenOutcomes: List<OutComeModel>,
        val veyldfs: List<OutComeModel>,
        val montessori: List<OutComeModel>,
        var unRights: ArrayList<OutComeModel>) : Parcelable {

    override fun describeContents() = 0
    /**
     * The flags passed in are handed on to every item. For example, a list of three outcomes adds
     * one int (3) and then three OutComeModel records, while an empty list adds only the int 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        // Each list is written as its size followed by its items
        writeInt(aboriginalWays.size)
        aboriginalWays.forEach { it.writeToParcel(this, flags) }
        writeInt(phoenixCups.size)
        phoenixCups.forEach { it.writeToParcel(this, flags) }
        writeInt(nqs.size)
        nqs.forEach { it.writeToParcel(this, flags) }
        writeInt(theorists.size)
        theorists.forEach { it.writeToParcel(this, flags) }
        writeInt(learningOutcomes.size)
        learningOutcomes.forEach { it.writeToParcel(this, flags) }
        writeInt(principlesPractices.size)
        principlesPractices.forEach { it.writeToParcel(this, flags) }
        writeInt(developmentalMilestones.size)
        developmentalMilestones.forEach { it.writeToParcel(this, flags) }
        writeInt(mtopOutcome.size)
        mtopOutcome.forEach { it.writeToParcel(this, flags) }
        writeInt(qldKindergartenOutcomes.size)
        qldKindergartenOutcomes.forEach { it.writeToParcel(this, flags) }
        writeInt(veyldfs.size)
        veyldfs.forEach { it.writeToParcel(this, flags) }
        writeInt(montessori.size)
        montessori.forEach { it.writeToParcel(this, flags) }
        // unRights comes last. Adding or moving a list anywhere in this sequence shifts every
        // later field and needs the same change where the parcel is read.
        writeInt(unRights.size)
        unRights.forEach { it.writeToParcel(this, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UploadTagModel> = CreatorFactory(14)
    }
}
