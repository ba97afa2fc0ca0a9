/*
 * Mirrors one wait-list application as Gson reads it: centre and parent contact fields, then two
 * fixed slots of child fields (child1 and child2) rather than a list, so there is no place for a
 * third child. Every field is a nullable String that stays null when its key is absent.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

/**
 * A wait-list application of a family: the parent's contact details and up to two children.
 */
class WaitListEntity : BaseEntity() {

    var centre: String? = null

    @SerializedName("centreid")
    var centreId: String? = null

    var phone: String? = null

    var email: String? = null

    @SerializedName("parentsurname")
    var parentSurName: String? = null

    @SerializedName("parentfirstname")
    var parentFirstName: String? = null

    var relationship: String? = null

    @SerializedName("child1days")
    var child1Days: String? = null

    @SerializedName("child1age")
    var child1Age: String? = null

    @SerializedName("child1surname")
    var child1SurName: String? = null

    @SerializedName("child1firstname")
    var child1FirstName: String? = null

    @SerializedName("child1gender")
    var child1Gender: String? = null

    /**
     * The second child's slot; each of its fields stays null when the reply omits it.
     */
    @SerializedName("child2days")
    var child2Days: String? = null

    @SerializedName("child2age")
    var child2Age: String? = null

    @SerializedName("child2surname")
    var child2SurName: String? = null

    @SerializedName("child2firstname")
    var child2FirstName: String? = null

    @SerializedName("child2gender")
    var child2Gender: String? = null

    @SerializedName("additionalinformation")
    var additionalInformation: String? = null
}
