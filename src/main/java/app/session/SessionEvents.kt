package app.session

import com.google.gson.Gson

/** Encodes session events as JSON. */
object SessionEvents {
    /** The JSON encoder of session events. */
    class Encoder {
        private val gson = Gson()

        fun encode(event: SessionEvent): String = gson.toJson(event)
    }

    @JvmField
    val encoder = Encoder()
}
