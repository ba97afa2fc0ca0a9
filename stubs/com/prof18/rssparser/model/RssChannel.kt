/*
 * Stand-in for com.prof18.rssparser.model.RssChannel (RSS-Parser 6; the registry serves only the old
 * 5.0.2 release, whose classes live elsewhere): a feed's channel and its items.
 */
package com.prof18.rssparser.model

data class RssChannel(
    val title: String? = null,
    val link: String? = null,
    val description: String? = null,
    val lastBuildDate: String? = null,
    val items: List<RssItem> = emptyList()
)
