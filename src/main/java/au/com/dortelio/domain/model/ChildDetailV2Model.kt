/*
 * Carries one id with an optional menu, child and daily report, plus seven lists (parents of
 * users, six of reports), and flattens them into an Android Parcel. writeToParcel emits the fields
 * in declaration order, and the Parcel constructor reads them back in that same order, so the two
 * must change together. CREATOR routes framework unparceling into that constructor. Nested models
 * are written by their own writeToParcel and read by their own CREATOR, so each of those formats
 * must also stay symmetric.
 */
package au.com.dortelio.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The Parcel constructor reads id with orEmpty, so a null string comes back as an empty id. Each
 * list is rebuilt by List(size) calling the element CREATOR size times, so a size of 0 yields an
 * empty list.
 */
data class ChildDetailV2Model(
    val id: String,
    val menu: MealModel?,
    val child: UserModel?,
    val dailyInformation: ReportModel?,
    val parents: List<UserModel>,
    val notes: List<ReportModel>,
    val calvoTor: List<ReportModel>,
    val sunscreens: List<ReportModel>,
    val nappyChanges: List<ReportModel>,
    val temperature: List<ReportModel>,
    val attendance: List<ReportModel>,
) : Parcelable {
    // Nullable models are prefixed with a presence flag, lists with their size
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        if (parcel.readInt() == 0) null else MealModel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else UserModel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ReportModel.CREATOR.createFromParcel(parcel),
        List(parcel.readInt()) { UserModel.CREATOR.createFromParcel(parcel) },
        List(parcel.readInt()) { ReportModel.CREATOR.createFromParcel(parcel) },
        List(parcel.readInt()) { ReportModel.CREATOR.createFromParcel(parcel) },
        List(parcel.readInt()) { ReportModel.CREATOR.createFromParcel(parcel) },
        List(parcel.readInt()) { ReportModel.CREATOR.createFromParcel(parcel) },
        List(parcel.readInt()) { ReportModel.CREATOR.createFromParcel(parcel) },
        List(parcel.readInt()) { ReportModel.CREATOR.createFromParcel(parcel) }
    )

    /**
     * Writes in exactly the order the Parcel constructor reads, so swapping any two steps shifts
     * every later read. For example, a null menu writes only 0, so the reader's next readInt is
     * the child flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The reader treats any nonzero flag as present, so only 0 yields null on the way back.
        if (menu == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            menu.writeToParcel(parcel, flags)
        }
        if (child == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            child.writeToParcel(parcel, flags)
        }
        if (dailyInformation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dailyInformation.writeToParcel(parcel, flags)
        }
        // Two parents write 2 followed by two UserModel bodies; an empty list writes just 0 and no
        // elements.
        parcel.writeInt(parents.size)
        for (parent in parents) parent.writeToParcel(parcel, flags)
        parcel.writeInt(notes.size)
        for (note in notes) note.writeToParcel(parcel, flags)
        parcel.writeInt(calvoTor.size)
        for (report in calvoTor) report.writeToParcel(parcel, flags)
        parcel.writeInt(sunscreens.size)
        for (report in sunscreens) report.writeToParcel(parcel, flags)
        parcel.writeInt(nappyChanges.size)
        for (report in nappyChanges) report.writeToParcel(parcel, flags)
        parcel.writeInt(temperature.size)
        for (report in temperature) report.writeToParcel(parcel, flags)
        parcel.writeInt(attendance.size)
        for (report in attendance) report.writeToParcel(parcel, flags)
    }

    /**
     * Nothing here needs special content flags, so 0 is returned.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * It must be named CREATOR so the framework finds it as the static Parcelable.Creator.
     * newArray hands back null slots for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<ChildDetailV2Model> {
        override fun createFromParcel(parcel: Parcel): ChildDetailV2Model {
            return ChildDetailV2Model(parcel)
        }

        override fun newArray(size: Int): Array<ChildDetailV2Model?> {
            return arrayOfNulls(size)
        }
    }
}
