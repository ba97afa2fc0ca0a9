/*
 * Stand-in for com.prof18.rssparser.RssParser (RSS-Parser 6; the registry serves only the old 5.0.2
 * release, whose classes live elsewhere): fetches a feed with OkHttp and reads its channel and items
 * (RSS 2.0 tags) with Android's XmlPullParser.
 */
package com.prof18.rssparser

import android.util.Xml
import com.prof18.rssparser.model.RssChannel
import com.prof18.rssparser.model.RssItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.xmlpull.v1.XmlPullParser
import java.io.IOException
import java.io.StringReader

class RssParser(private val client: OkHttpClient = OkHttpClient()) {

    /** Downloads the feed at url and parses it. */
    suspend fun getRssChannel(url: String): RssChannel = withContext(Dispatchers.IO) {
        val response = client.newCall(Request.Builder().url(url).build()).execute()
        response.use {
            if (!it.isSuccessful) throw IOException("HTTP ${it.code} for $url")
            parse(it.body?.string().orEmpty())
        }
    }

    /** Parses the text of a feed. */
    suspend fun parse(rawRssFeed: String): RssChannel = withContext(Dispatchers.Default) { read(rawRssFeed) }

    private fun read(text: String): RssChannel {
        val parser = Xml.newPullParser()
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
        parser.setInput(StringReader(text))
        val channel = HashMap<String, String>()
        val items = ArrayList<RssItem>()
        var item: HashMap<String, String>? = null
        val categories = ArrayList<String>()
        val textBuffer = StringBuilder()
        var depth = 0
        var itemDepth = -1
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            val name = parser.name?.lowercase()
            when (parser.eventType) {
                XmlPullParser.START_TAG -> {
                    depth++
                    textBuffer.setLength(0)
                    if (name == "item" || name == "entry") {
                        item = HashMap()
                        itemDepth = depth
                        categories.clear()
                    } else if (item != null && name == "enclosure") {
                        // Only an enclosure's url fills image here, while RSS-Parser also takes it
                        // from media:content, media:thumbnail, itunes:image or an img tag in the
                        // description.
                        parser.getAttributeValue(null, "url")?.let { item["image"] = it }
                    }
                }
                XmlPullParser.TEXT, XmlPullParser.CDSECT -> textBuffer.append(parser.text)
                XmlPullParser.END_TAG -> {
                    val value = textBuffer.toString().trim()
                    textBuffer.setLength(0)
                    if ((name == "item" || name == "entry") && item != null) {
                        items.add(
                            RssItem(
                                guid = item["guid"],
                                title = item["title"],
                                author = item["author"] ?: item["dc:creator"],
                                link = item["link"],
                                pubDate = item["pubdate"],
                                description = item["description"],
                                content = item["content:encoded"],
                                image = item["image"],
                                categories = categories.toList()
                            )
                        )
                        item = null
                        itemDepth = -1
                    } else if (name != null && value.isNotEmpty()) {
                        if (item != null && depth == itemDepth + 1) {
                            if (name == "category") categories.add(value) else item.putIfAbsent(name, value)
                        } else if (item == null && depth == 3) {
                            channel.putIfAbsent(name, value)
                        }
                    }
                    depth--
                }
            }
        }
        return RssChannel(channel["title"], channel["link"], channel["description"], channel["lastbuilddate"], items)
    }
}
