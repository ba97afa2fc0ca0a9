/*
 * Gson model in which one recursive type stands for a YouTube feed, its entries and its nested
 * media elements. SerializedName maps the colon-prefixed namespaced keys onto the Kotlin
 * properties.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

data class YoutubeFeed(
    val entry: List<YoutubeFeed>,
    val title: String, val views: Int,
    val average: Double, val url: String,
    @SerializedName("yt:videoId")
    val videoId: String,
    @SerializedName("media:group")
    val group: YoutubeFeed?,
    @SerializedName("media:community")
    val community: YoutubeFeed?,
    @SerializedName("media:statistics")
    val statistics: YoutubeFeed?,
    @SerializedName("media:starRating")
    val starRating: YoutubeFeed?,
    @SerializedName("media:thumbnail")
    val thumbnail: YoutubeFeed?,
    val feed: YoutubeFeed?
) : BaseEntity()
