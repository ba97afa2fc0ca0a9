package app.log

import android.util.JsonWriter

/** Writes its parameters into a JSON writer. */
interface JsonWritable {
    @Throws(java.io.IOException::class)
    fun writeParams(writer: JsonWriter)
}
