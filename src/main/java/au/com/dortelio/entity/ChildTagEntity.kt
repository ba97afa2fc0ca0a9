package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

/**
 * A tag of a child, as the child tag list gives it.
 */
class ChildTagEntity : BaseEntity() {

    var tag: String? = null
}
