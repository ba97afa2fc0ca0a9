package app.encoding

import com.google.gson.GsonBuilder
import java.io.Writer

/** Writes an object as JSON to [writer] (Gson), with the given settings. */
class RequestJsonEncoder(
    @JvmField val writer: Writer,
    indentText: Boolean,
    writeNulls: Boolean,
    sortKeys: Boolean,
    strict: Boolean
) {
    private val gson = GsonBuilder().apply {
        if (indentText) setPrettyPrinting()
        if (writeNulls) serializeNulls()
        if (!strict) setLenient()
    }.create()

    fun encode(value: Any?): RequestJsonEncoder {
        gson.toJson(value, writer)
        return this
    }

    fun finish() {
        writer.flush()
    }
}
