/*
 * Builds one Gson from the constructor flags and uses it for every call. encode writes to the
 * writer without flushing, so finish must follow it.
 */
package app.encoding

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.io.Writer

/** Writes an object as JSON to [writer] (Gson), with the given settings. */
class RequestJsonEncoder(
    @JvmField val writer: Writer,
    indentText: Boolean,
    writeNulls: Boolean,
    private val sortKeys: Boolean,
    strict: Boolean
) {
    private val gson = GsonBuilder().apply {
        if (indentText) setPrettyPrinting()
        if (writeNulls) serializeNulls()
        if (!strict) setLenient()
    }.create()

    fun encode(value: Any?): RequestJsonEncoder {
        if (sortKeys) gson.toJson(sorted(gson.toJsonTree(value)), writer) else gson.toJson(value, writer)
        return this
    }

    /**
     * Only object keys are reordered. Arrays keep their order but are walked, so
     * {"b":1,"a":[{"d":0,"c":0}]} becomes {"a":[{"c":0,"d":0}],"b":1}.
     */
    private fun sorted(e: JsonElement): JsonElement = when {
        e.isJsonObject -> JsonObject().also { o ->
            e.asJsonObject.entrySet().sortedBy { it.key }.forEach { (k, v) -> o.add(k, sorted(v)) }
        }
        e.isJsonArray -> JsonArray().also { a -> e.asJsonArray.forEach { a.add(sorted(it)) } }
        else -> e
    }

    fun finish() {
        writer.flush()
    }
}
