/*
 * Holds one marketplace listing read from JSON, where Gson's SerializedName maps each lowercase
 * key onto a camel-cased Kotlin property.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

/**
 * Text fields default to empty strings for Kotlin callers, while the date, comment list and viewed
 * list are nullable and have no defaults, so callers must always pass them.
 */
data class MarketEntity(
    @SerializedName("username") val userName: String = "",
    @SerializedName("userid") val userId: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("category") val category: String = "",
    @SerializedName("description") val description: String = "",
    @SerializedName("price") val price: String = "",
    @SerializedName("mediaurl") val mediaurl: String = "",
    @SerializedName("status") val status: String = "",
    @SerializedName("dateadded") val dateAdded: BaseEntity.DateEntity?,
    @SerializedName("messagecomments") val messageComments: List<BaseEntity>?,
    @SerializedName("viewed") val viewed: List<BaseEntity>?,
) : BaseEntity()
