/*
 * Stand-in for com.prof18.rssparser.model.RssItem (RSS-Parser 6; the registry serves only the old
 * 5.0.2 release, whose classes live elsewhere): one item of a feed.
 */
package com.prof18.rssparser.model

data class RssItem(
    val guid: String? = null,
    val title: String? = null,
    val author: String? = null,
    val link: String? = null,
    val pubDate: String? = null,
    val description: String? = null,
    val content: String? = null,
    val image: String? = null,
    val categories: List<String> = emptyList()
)
