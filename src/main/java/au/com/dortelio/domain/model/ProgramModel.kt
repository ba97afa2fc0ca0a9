/*
 * Describes a program with text fields, five day lists of BaseModel items, an optional list of
 * nested reflection programs and a list of staff ids, and flattens it into a Parcel for the shared
 * creator keyed by index 16. Because ProgramModel itself extends BaseModel, a program can sit
 * inside another program's day lists. writeToParcel emits the strings first, then each day list,
 * then the reflection block, then the staff ids, and the reading side must consume them in that
 * exact order.
 */
package au.com.dortelio.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.model.ModelParcelCreator

data class ProgramModel(
    val id                  : String                            ,
    val title               : String                            ,
    val programPdf          : String                            ,
    val room                : String                            ,
    val staff               : String                            ,
    val summary             : String                            ,
    val weekCommencing      : String                            ,
    val goals               : String                            ,
    var programEvaluation   : String                            ,
    val programType         : String                            ,
    var reflection          : String                            ,
    val monday              : MutableList<BaseModel>            ,
    val thursday            : MutableList<BaseModel>            ,
    val wednesday           : MutableList<BaseModel>            ,
    val tuesday             : MutableList<BaseModel>            ,
    val friday              : MutableList<BaseModel>            ,
    val programReflection   : MutableList<ProgramModel>?        ,
    val staffIds            : MutableList<String>
) : BaseModel(), Parcelable   {

    /**
     * Builds an empty program with fresh lists. programReflection starts as an empty list rather
     * than null, so it parcels as flag 1 followed by size 0.
     */
    constructor() : this(
    id                  = ""                   ,
    title               = ""                   ,
    programPdf          = ""                   ,
    room                = ""                   ,
    staff               = ""                   ,
    summary             = ""                   ,
    weekCommencing      = ""                   ,
    goals               = ""                   ,
    programEvaluation   = ""                   ,
    programType         = ""                   ,
    reflection          = ""                   ,
    monday              = mutableListOf()                      ,
    thursday            = mutableListOf()                      ,
    wednesday           = mutableListOf()                      ,
    tuesday             = mutableListOf()                      ,
    friday              = mutableListOf()                      ,
    programReflection   = mutableListOf()                      ,
    staffIds            = mutableListOf()

    )

    override fun describeContents() : Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {

        writeString(id)
        writeString(title)
        writeString(programPdf)
        writeString(room)
        writeString(staff)
        writeString(summary)
        writeString(weekCommencing)
        writeString(goals)
        writeString(programEvaluation)
        writeString(programType)
        writeString(reflection)

        // each day list is written as its size followed by its items
        writeInt(monday.size)
        // writeParcelable records each item's class ahead of its data, so one day list can mix
        // different BaseModel subtypes and still be rebuilt. The lists go out in declaration
        // order: Monday, Thursday, Wednesday, Tuesday, Friday.
        monday              .forEach { writeParcelable(it, flags)   }
        writeInt(thursday.size)
        thursday            .forEach { writeParcelable(it, flags)   }
        writeInt(wednesday.size)
        wednesday           .forEach { writeParcelable(it, flags)   }
        writeInt(tuesday.size)
        tuesday             .forEach { writeParcelable(it, flags)   }
        writeInt(friday.size)
        friday              .forEach { writeParcelable(it, flags)   }

        // A leading 0 marks null and 1 marks a present list, which keeps null and empty distinct.
        // For example, null writes just 0, while an empty list writes 1 then 0.
        if (programReflection == null)
            writeInt(0)
        else {
            writeInt(1)
            // Nested programs are written inline by calling writeToParcel directly, with no class
            // name, so the reader must rebuild them as ProgramModel. Each one recursively writes
            // its own days, reflections and staff ids.
            writeInt(programReflection!!.size)
            (programReflection as MutableList<ProgramModel>).forEach { it.writeToParcel(this, flags) }
        }
        // writeStringList writes the list size and then each string.
        writeStringList(staffIds)

    }

    companion object {
        // the shared creator picks the model type by this index
        @JvmField
        val CREATOR = ModelParcelCreator<ProgramModel>(16)
    }
}
