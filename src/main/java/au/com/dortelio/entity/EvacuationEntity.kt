package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

/**
 * Everyone on the premises for an evacuation roll call: children, staff and visitors.
 */
class EvacuationEntity : BaseEntity() {

    var children: List<UserEntity>? = null

    var staff: List<UserEntity>? = null

    var visitors: List<UserEntity>? = null
}
