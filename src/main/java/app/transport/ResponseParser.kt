package app.transport

import com.google.gson.JsonParser
import java.io.Reader

/** Reads the transport backend's response: how long to wait before the next request. */
object ResponseParser {
    /** The parsed wait, in milliseconds ([value]). */
    class WaitTime(@JvmField val value: Long)

    @JvmStatic
    fun parse(reader: Reader): WaitTime {
        val json = JsonParser.parseReader(reader)
        val wait = if (json.isJsonObject && json.asJsonObject.has("nextRequestWaitMillis")) {
            json.asJsonObject.get("nextRequestWaitMillis").asLong
        } else 0L
        return WaitTime(wait)
    }
}
