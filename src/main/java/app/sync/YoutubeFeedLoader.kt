/*
 * Fetches a feed through the API and turns its XML body into JSON through the converter object.
 * Gson then maps that JSON to YoutubeFeed, and the feed's entries are emitted as models. A loading
 * state comes first. A failed call emits its message with code 1.
 */
package app.sync

import au.com.dortelio.domain.model.YouTubeFeedModel

import okhttp3.ResponseBody
import app.remote.runNoArgCall
import au.com.dortelio.entity.YoutubeFeed
import com.google.android.gms.internal.ads.na_2
import com.google.gson.Gson
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import kotlinx.coroutines.flow.FlowCollector
import app.ui.click.EntityMapper
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory
import xml.XmlTag
import java.io.IOException
import java.io.StringReader

/**
 * Fetches the YouTube feed, converts its XML to JSON and emits the mapped feed entries.
 */
internal suspend fun FlowCollector<ApiError>.youtubeFeedLoader(apiInterface: FragmentComponent) {
    emit(DefaultApiError())
    val api = apiInterface.apiClient.api
    when (val apiResponse =
        api.runSafely { api.runNoArgCall() }) {
        is ApiPayloadError -> {
            // string() consumes the response body, so it can be read only once. A null body is
            // read as an empty string.
            val xmlStr = (apiResponse.payload as ResponseBody?)?.string() ?: ""

            // Fresh empty sets and maps are handed to the converter's fields before parsing
            // starts.
            val setL = HashSet<String>()
            val setM = HashSet<String>()
            val mapX = HashMap<String, String>()
            val mapY = HashMap<String, String>()
            val mapZ = HashMap<String, String>()
            val setC0 = HashSet<String>()
            val setD0 = HashSet<String>()
            val reader = StringReader(xmlStr)
            val converter = na_2(4)
            converter.M = HashSet<String>()
            converter.C0 = HashSet<String>()
            HashSet<String>()
            converter.L = setL
            converter.M = setM
            converter.X = mapX
            converter.Y = mapY
            converter.Z = mapZ
            converter.C0 = setC0
            converter.D0 = setD0

            // Reads the XML tags and converts them to JSON
            val json: JSONObject? = try {
                val tag = XmlTag("", "xml")
                val factory = XmlPullParserFactory.newInstance()
                factory.isNamespaceAware = false
                val parser = factory.newPullParser()
                // A setInput failure is only logged, and parsing then goes on with the same
                // parser.
                try {
                    parser.setInput(reader)
                } catch (e: XmlPullParserException) {
                    e.printStackTrace()
                }
                // A parser that was just given its input reports START_DOCUMENT, so this loop
                // normally exits at once.
                var eventType = parser.eventType
                while (eventType != XmlPullParser.START_DOCUMENT) {
                    eventType = parser.next()
                }
                converter.k(tag, parser)
                reader.close()
                converter.c(tag)
            } catch (e: XmlPullParserException) {
                e.printStackTrace()
                null
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
            // The result is assigned even when null, so a parse failure still reaches the Gson
            // step below.
            converter.E0 = json

            // Gson reads the converter's toString output as YoutubeFeed JSON.
            val feeds = Gson().fromJson(converter.toString(), YoutubeFeed::class.java)
            // A missing feed or entry list gives an empty list as the payload rather than null.
            emit(ApiPayloadError(feeds.feed?.entry?.map { EntityMapper.mapFeed(it) }.orEmpty<YouTubeFeedModel>()))
        }

        else -> emit(ApiMessageError(1, apiResponse.message, null))
    }
}
