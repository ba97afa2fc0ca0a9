/*
 * Downloads an RSS feed through RssFeedFetcher and parses the response body with an Android pull
 * parser into StaffNewsModel entries. These are emitted as a list payload after a first
 * DefaultApiError. The parser walks events one by one: for each named start tag it reads the text
 * that follows and stores it in one of four slots. Once all four slots are filled, an entry is
 * added if the parser is inside an item. A failed fetch emits an ApiMessageError with code 1 and
 * the failure's message.
 */
package app.sync

import app.remote.RssFeedFetcher

import okhttp3.ResponseBody
import android.util.Xml
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import kotlinx.coroutines.flow.flow
import app.model.StaffNewsModel
import org.xmlpull.v1.XmlPullParser

fun RosterRepository.rssFeedLoader() = flow {
    emit(DefaultApiError())

    val result = api.runSafely { RssFeedFetcher(api).fetch() }
    if (result is ApiPayloadError) {
        val isr = (result.payload as ResponseBody?)?.byteStream()
        val list = ArrayList<StaffNewsModel>()

        // With no body the list stays empty, and an empty payload is still emitted.
        isr?.use { inputStream ->
            val parser = Xml.newPullParser()
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
            parser.setInput(inputStream, null)
            // nextTag moves onto the root element, so the loop starts from the events after it.
            parser.nextTag()
            var isItem = false
            var title: String? = null
            var link: String? = null
            var description: String? = null
            var publishDate: String? = null
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                val eventType = parser.eventType
                // Text and other nameless events are skipped here.
                val name = parser.name ?: continue
                if (eventType == XmlPullParser.END_TAG) {
                    if (name.equals("item", true)) {
                        isItem = false
                    }
                    continue
                }
                if (eventType == XmlPullParser.START_TAG) {
                    // Starting an item clears the slots, so values seen before it cannot leak into
                    // its entry.
                    if (name.equals("item", true)) {
                        isItem = true
                        title = null
                        link = null
                        description = null
                        publishDate = null
                        continue
                    }
                }
                // When the next event is text, it becomes the value and nextTag moves past it; any
                // other event gives an empty string.
                val result = when {
                    parser.next() == XmlPullParser.TEXT -> {
                        val text = parser.text
                        parser.nextTag()
                        text
                    }
                    else -> ""
                }
                when {
                    // A null text is stored as an empty string, so the slot still counts as
                    // filled.
                    name.equals("title", true) -> title = result ?: ""
                    name.equals("link", true) -> link = result ?: ""
                    name.equals("description", true) -> description = result ?: ""
                    // pubDate and lastBuildDate share the date slot, and lastBuildDate can fill it
                    // outside any item.
                    name.equals("pubDate", true) || name.equals("lastBuildDate", true) -> publishDate = result ?: ""
                }
                // Filling all four slots ends a record. Outside an item the values are discarded,
                // as with the channel's own title, link, description and lastBuildDate. Inside an
                // item an entry is added and isItem is cleared, so later tags in that item add
                // nothing until the next item starts.
                if (title != null && link != null && description != null && publishDate != null) {
                    if (isItem) {
                        list.add(StaffNewsModel(title, link, description, publishDate))
                    }
                    title = null
                    link = null
                    description = null
                    publishDate = null
                    isItem = false
                }
            }
        }
        emit(ApiPayloadError(list))
    } else {
        // Unlike the other loaders, the failure's own code is replaced by 1.
        emit(ApiMessageError(1, result.message, null))
    }
}
